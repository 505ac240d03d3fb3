/*
 * Shows the partners list. On view creation it shows the loader, sets a secondary toolbar title
 * and builds an adapter whose callbacks either open a partner's URL or show a message popin. It
 * then asks the view model for partners and submits the result to the adapter. The view model's
 * loading flow drives the activity's progress indicator, and the toolbar is reset when the
 * fragment is destroyed.
 */
package com.brisavik.prinefen.aroundMe.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentPartnersBinding
import com.guerdons.prinefen.R
import com.brisavik.prinefen.aroundMe.presentation.viewmodels.AroundMePartnersViewModel
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.listing.PartnerListAdapter
import app.util.ExternalIntents

class PartnersFragment : BaseBrisavikFragment<FragmentPartnersBinding>() {

    /**
     * Set in onCreateView before partners are fetched, so the fetch callback normally finds it
     * present.
     */
    private var adapter: PartnerListAdapter? = null

    companion object

    @Inject
    lateinit var viewModel: AroundMePartnersViewModel

    override fun getLayoutResId(): Int {
        return R.layout.fragment_partners
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPartnersBinding =
        FragmentPartnersBinding::inflate

    /**
     * Each emitted loading value switches the activity's progress indicator on or off while the
     * scope supplied by the base class is active.
     */
    override fun initObservable(scope: CoroutineScope) {
        viewModel.isLoading.onEach { isLoading ->
            brisavikActivity?.showProgress(isLoading)
        }.launchIn(scope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The value returned by super is dropped; the view returned below comes from binding.
        super.onCreateView(inflater, container, savedInstanceState)

        // Show the loader
        brisavikActivity?.showProgress(true)

        // Set the title in the toolbar
        (requireActivity() as MainActivity).setToolbarAsSecondary(getString(R.string.partners_title))

        // Initialize the adapter
        adapter = PartnerListAdapter(
            { partner ->
                val context = context
                // A click that arrives while the fragment has no context is ignored, so neither
                // tracking nor URL opening happens.
                if (context != null) {
                    // Get the partner's title to do some tracking
                    partner?.title?.let { baseViewModel.trackButtonClick(it) }

                    // Open its URL
                    ExternalIntents.openUrl(context, partner?.buttonUrl)
                }
            },
            { message ->
                // Show popin dialog
                val popin = PopinDialogFragment.createPopin(
                    message = message,
                    buttonTextRes = R.string.button_ok
                )
                popin.show(childFragmentManager, "PopinDialogFragment")
            })
        binding?.orderList?.adapter = adapter

        // The list reaches the adapter only through this callback; the fragment keeps no copy of
        // it.
        viewModel.fetchPartners { partners ->
            // Submit the list
            adapter?.submitList(partners)
        }

        return binding?.root
    }

    /**
     * requireActivity still succeeds here because onDestroy runs before the fragment detaches from
     * its activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Restore the toolbar's default state
        (requireActivity() as MainActivity).apply {
            toolbar?.configure(true)
        }
    }

    /**
     * Tracking fires on every resume, including returns from other screens.
     */
    override fun onResume() {
        super.onResume()

        // On resume, track the partners screen
        baseViewModel.trackPage(activity, R.string.tag_pluxee_screen_partners)
    }
}
