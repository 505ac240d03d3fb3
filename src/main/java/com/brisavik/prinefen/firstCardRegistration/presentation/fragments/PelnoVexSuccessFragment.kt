/*
 * Shows the success screen after card registration. It gives the host activity a secondary toolbar
 * with a success title. It fills the card's short PAN and expiry date from the view model's card
 * stream, and tracks a page view on each resume. Its button opens the loading screen with two
 * boolean extras set.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.guerdons.prinefen.R
import com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory
import app.binding.FragmentPelnoVexSuccessBinding
import com.brisavik.prinefen.firstCardRegistration.presentation.FirstCardRegistrationActivity
import com.brisavik.prinefen.firstCardRegistration.presentation.viewModels.PelnoVexSuccessViewModel
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.loading.presentation.activites.LoadingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PelnoVexSuccessFragment :
    BaseBrisavikFragment<FragmentPelnoVexSuccessBinding>() {

    /**
     * This must be assigned before viewModel is first read, because the lazy delegate calls the
     * factory at that moment; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel by viewModels<PelnoVexSuccessViewModel> { viewModelFactory }

    override fun getLayoutResId() = R.layout.fragment_card_attachment_success
    override fun createBindingInflater() = { inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean ->
        FragmentPelnoVexSuccessBinding.inflate(inflater, parent, attach)
    }

    override fun initObservable(scope: CoroutineScope) {
        scope.launch {
            // Each emission rewrites both text fields, so a null card sets both texts to null; if
            // binding is null the update is skipped.
            viewModel.card.collect {
                binding?.card?.panText?.text = it?.obfuscatedShortPan
                binding?.card?.expirationText?.text = it?.expirationDate
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        (requireActivity() as FirstCardRegistrationActivity)
            .setToolbarAsSecondary(getString(R.string.card_attachment_success_toolbar_title))

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen records the page again.
        baseViewModel.trackPage(activity, R.string.tag_pluxee_screen_onboarding_success)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.successButton?.setOnClickListener {
            openLoadingScreen()
        }
    }

    private fun openLoadingScreen() {
        val intent = Intent(context, LoadingActivity::class.java)
        // Both extras are read by key, so any reader must use exactly these strings; each is set
        // to true.
        intent.putExtra("EXTRA_SKIP_PRE_LOADING_CHECKS", true)
        intent.putExtra("EXTRA_INIT_BRISAVIK_PAY", true)
        startActivity(intent)
    }
}
