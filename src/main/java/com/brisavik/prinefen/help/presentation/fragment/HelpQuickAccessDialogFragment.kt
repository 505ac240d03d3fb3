/*
 * Shows a full-screen help dialog whose shortcut list depends on the PIN state the view model
 * emits. In onCreateView, each value collected from getHasPin reconfigures the views and installs
 * a new adapter built from either the SOS items or the regular items. Most shortcuts open
 * HelpActivity with an initial-selection extra chosen from the item's string resource id. The SOS
 * card entry instead posts a fragment result and dismisses, and the SOS FAQ entry opens
 * FaqTopicsActivity directly.
 */
package com.brisavik.prinefen.help.presentation.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.guerdons.prinefen.R
import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment
import app.binding.HelpQuickAccessPopinBinding as FragmentHelpQuickAccessPopinBinding
import com.brisavik.prinefen.faq.presentation.activity.FaqTopicsActivity
import com.brisavik.prinefen.help.presentation.activity.HelpActivity
import com.brisavik.prinefen.help.presentation.viewModel.HelpQuickAccessDialogViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.quickaccess.QuickAccessAdapter
import app.ui.quickaccess.QuickAccessAdapter.Companion.QuickAccessItem

class HelpQuickAccessDialogFragment :
    BaseDialogFragment<FragmentHelpQuickAccessPopinBinding>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHelpQuickAccessPopinBinding = FragmentHelpQuickAccessPopinBinding::inflate

    /**
     * Read inside onCreateView's collector and the item lambdas, so it must be injected before the
     * view is created; reading a lateinit before assignment throws.
     */
    @Inject
    lateinit var viewModel: HelpQuickAccessDialogViewModel

    /**
     * Provides the list of SOS actions
     *
     * @return The SOS actions list
     */
    private val sosItems: List<QuickAccessItem>
        get() = mutableListOf(
            QuickAccessItem(R.string.help_center_subtitle_sos_card) {
                // This entry opens no help screen: the dialog closes and whoever listens for the
                // fragment result handles navigation.
                returnToCardDetails()
            },
            QuickAccessItem(R.string.help_quick_access_faq, R.color.ultra_green_3, {
                // Unlike the regular FAQ entry, this one opens the FAQ topics screen rather than
                // HelpActivity with the "faq" selection.
                baseFragmentViewModel.trackEvent(R.string.tag_pluxee_click_qa_faq) //TRACK
                openFaq()
            }))

    /**
     * Provides the list of actions, based on the user PIN state
     *
     * @return The actions list
     */
    private val regularItems: List<QuickAccessItem>
        get() {
            // A getter, so each read builds a new list ordered stolen, lost, payment problems,
            // FAQ.
            val items: MutableList<QuickAccessItem> = mutableListOf()
            items.add(QuickAccessItem(R.string.help_quick_access_stolen) {
                onQuickAccessItemClick(
                    R.string.help_quick_access_stolen
                )
            })
            items.add(QuickAccessItem(R.string.help_quick_access_lost) {
                onQuickAccessItemClick(
                    R.string.help_quick_access_lost
                )
            })
            items.add(QuickAccessItem(
                R.string.help_quick_access_payment_problems
            ) {
                baseFragmentViewModel.trackEvent(R.string.tag_pluxee_click_qa_pay_problems) //TRACK
                onQuickAccessItemClick(
                    R.string.help_quick_access_payment_problems
                )
            })
            items.add(QuickAccessItem(R.string.help_quick_access_faq, R.color.ultra_green_3, {
                baseFragmentViewModel.trackEvent(R.string.tag_pluxee_click_qa_faq) //TRACK
                onQuickAccessItemClick(R.string.help_quick_access_faq)
            }))

            // The list is returned before this collector runs, so a PIN entry is appended to the
            // already returned list later; every true emission appends one more, and each read of
            // this getter starts another collector.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.observeHasPin().collect {
                    if (it) {
                        items.add(QuickAccessItem(R.string.help_quick_access_pin) {
                            onQuickAccessItemClick(
                                R.string.help_quick_access_pin
                            )
                        })
                    }
                }
            }

            return items
        }

    /**
     * Open the help page when the user clicks on a quick access item
     * The item id selects the initial help category
     *
     * @param id The help category id
     */
    private fun onQuickAccessItemClick(id: Int?) {
        // Maps the clicked item's string resource id to the help category key, e.g.
        // help_quick_access_lost gives "lostCard"; null or an unlisted id gives no selection.
        val selection: String?
        when (id) {
            R.string.help_quick_access_lost -> {
                selection = "lostCard"
            }

            R.string.help_quick_access_stolen -> {
                selection = "stolenCard"
            }

            R.string.help_quick_access_payment_problems -> selection =
                "paymentProblems"

            R.string.help_quick_access_pin -> selection =
                "cardPin"

            R.string.card_details_support_params_not_received -> {
                selection = "unreceivedCard"
            }

            R.string.help_quick_access_faq -> {
                selection = "faq"
            }

            else -> {
                selection = null
            }
        }

        val intent = Intent(activity, HelpActivity::class.java)
        // With no selection, as from the all button, HelpActivity starts with neither extra, so
        // the quick-access flag is sent only together with a category.
        if (selection != null) {
            intent.putExtra("EXTRA_INITIAL_SELECTION", selection)
            intent.putExtra("EXTRA_IS_FROM_QUICK_ACCESS", true)
        }
        startActivity(intent)
    }

    /**
     * Return to the card details page by sending a fragment result and dismissing the dialog
     */
    private fun returnToCardDetails() {
        val result = Bundle().apply {
            putBoolean("EXTRA_TO_CARD_DETAILS", true)
        }
        // A listener must register under this exact key and read the "EXTRA_TO_CARD_DETAILS"
        // boolean.
        setFragmentResult("HelpQuickAccessDialogFragment", result)
        // Dismissed only after the result is set, so the result is posted before the dialog goes
        // away.
        dismiss()
    }


    private fun openFaq() {
        startActivity(Intent(activity, FaqTopicsActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the full-screen dialog theme applies.
        setStyle(STYLE_NORMAL, R.style.PluxeeTheme_Dialog_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Lets the back key cancel the dialog.
        dialog?.setCancelable(true)

        // Tied to the view lifecycle, so collection stops when the view is destroyed; each
        // emission rebuilds the layout manager, visibilities, adapter and listeners.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getHasPin().collect { hasPin ->
                // Update the views according to the PIN state
                binding?.also { HelpQuickAccessPopinBinding ->
                    HelpQuickAccessPopinBinding.recyclerView?.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                    // With a PIN, the law-and-order block shows and the subtitle and all button
                    // hide; without one, the reverse.
                    HelpQuickAccessPopinBinding.lawAndOrderLayout?.visibility =
                        if (hasPin) View.VISIBLE else View.GONE
                    HelpQuickAccessPopinBinding.subtitleLayout?.visibility =
                        if (hasPin) View.GONE else View.VISIBLE
                    HelpQuickAccessPopinBinding.allButton?.visibility =
                        if (hasPin) View.GONE else View.VISIBLE
                    HelpQuickAccessPopinBinding.phoneNumber?.text = viewModel.getAssistancePhone()

                    // true selects the two SOS items; false selects the regular list, which can
                    // later gain a PIN entry.
                    HelpQuickAccessPopinBinding.recyclerView?.adapter =
                        QuickAccessAdapter(if (hasPin) sosItems else regularItems)

                    // Dismiss the quick access dialog
                    HelpQuickAccessPopinBinding.closeImage?.setOnClickListener { dialog?.dismiss() }
                    // Open the full help center
                    HelpQuickAccessPopinBinding.allButton?.setOnClickListener {
                        baseFragmentViewModel.trackEvent(R.string.tag_pluxee_click_qa_help_center_overall) //TRACK
                        // Passing null opens the full help center with no preselected category.
                        onQuickAccessItemClick(null)
                    }
                }
            }
        }
        // May be null if no binding is available.
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning from HelpActivity or the FAQ screen logs the page
        // again.
        baseFragmentViewModel.trackPage(activity, R.string.tag_pluxee_screen_help_quickaccess) //TRACK
    }

    companion object
}
