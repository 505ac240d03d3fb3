/*
 * Runs the screen shown during first card registration while email verification is still pending.
 * A view model scoped to the host activity holds a loading flag, and that flag switches the layout
 * between the pending button and a manual section. Confirming checks for cards, then either
 * navigates to the success screen or sets loading so the manual section appears. Resending the
 * email clears loading, or navigates to an error screen if the resend fails.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.PelnoVexEmailCheckPendingBinding
import pelnovex.nav.PelnoVexCheckEmailPendingDirections
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory
import com.brisavik.prinefen.firstCardRegistration.presentation.FirstCardRegistrationActivity
import com.brisavik.prinefen.firstCardRegistration.presentation.viewModels.PelnoVexEmailCheckViewModel
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PelnoVexEmailCheckPendingFragment : BaseBrisavikFragment<PelnoVexEmailCheckPendingBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity rather than this fragment, so any other fragment of the same activity
     * that requests this view model shares its loading state.
     */
    private val viewModel by viewModels<PelnoVexEmailCheckViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory }
    )

    override fun getLayoutResId(): Int = R.layout.fragment_card_attachment_check_email_pending

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> PelnoVexEmailCheckPendingBinding {
        return PelnoVexEmailCheckPendingBinding::inflate
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Throws ClassCastException if this fragment is hosted by any activity other than
        // FirstCardRegistrationActivity.
        val activity = (this.requireActivity() as FirstCardRegistrationActivity)
        activity.setToolbarAsSecondary(getString(R.string.card_attachment_email_check_error_toolbar_title))
        return binding?.root
    }

    /**
     * A true loading value hides the pending button and shows the manual layout, and false does
     * the reverse. Collection runs in the view's lifecycle scope, so it stops when the view is
     * destroyed.
     */
    override fun initObservable(scope: CoroutineScope) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect { loading ->
                binding?.apply {
                    pendingButton?.isVisible = !loading
                    manualLayout?.isVisible = loading
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen records the page again.
        baseViewModel.trackPage(activity, R.string.tag_pluxee_screen_onboarding_pending)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            pendingButton?.setOnClickListener(this@PelnoVexEmailCheckPendingFragment::onConfirmClick)
            resendButton?.setOnClickListener(this@PelnoVexEmailCheckPendingFragment::onCheckEmailClick)
            manualButton?.setOnClickListener(this@PelnoVexEmailCheckPendingFragment::onAddCardClick)
        }
    }

    private fun onConfirmClick(view: View) {
        (activity as BaseBrisavikActivity<*>).showProgress(true)
        viewLifecycleOwner.lifecycleScope.launch {
            // The progress indicator is shown before the check and hidden on each emitted result.
            // A false result switches the layout to the manual section.
            viewModel.checkCards().collectLatest { checked ->
                (activity as BaseBrisavikActivity<*>).showProgress(false)
                if (checked) {
                    findNavController().navigate(PelnoVexCheckEmailPendingDirections.actionToSuccess())
                } else {
                   viewModel.setLoading(true)
                }
            }
        }
    }

    private fun onCheckEmailClick(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // A true result clears loading, which brings back the pending button after the manual
            // section was shown.
            viewModel.relaunchEmailVerification().collect { resend ->
                if(resend) {
                   viewModel.setLoading(false)
                } else {
                    findNavController().navigate(PelnoVexCheckEmailPendingDirections.actionToCheckEmailError())
                }
            }
        }
    }

    private fun onAddCardClick(view: View) {
        findNavController().navigate(PelnoVexCheckEmailPendingDirections.actionToAddCard())
    }
}
