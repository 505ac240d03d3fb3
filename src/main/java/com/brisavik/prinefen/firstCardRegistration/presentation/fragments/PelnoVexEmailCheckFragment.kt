/*
 * Collects an email address and submits it through a view model shared across
 * FirstCardRegistrationActivity. Tapping the verification button reports a click, shows the
 * activity's progress indicator and collects the verification flow in the view's lifecycle scope.
 * Each emitted boolean hides the progress and navigates to the pending screen on true or the error
 * screen on false. A help link reports its own click and goes straight to the add-card destination
 * without submitting anything. Creating the view sets the secondary toolbar title, and each resume
 * reports a page view.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.FragmentPelnoVexEmailVerificationBinding
import pelnovex.nav.PelnoVexEmailVerificationDirections
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory
import com.brisavik.prinefen.firstCardRegistration.presentation.FirstCardRegistrationActivity
import com.brisavik.prinefen.firstCardRegistration.presentation.viewModels.PelnoVexEmailCheckViewModel
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PelnoVexEmailCheckFragment :
    BaseBrisavikFragment<FragmentPelnoVexEmailVerificationBinding>() {

    /**
     * This must be injected before viewModel is first read, because the factory producer
     * dereferences this lateinit property and throws if it is still unset.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The view model is scoped to the activity rather than this fragment, so the same instance and
     * its state outlive the fragment and are shared with other fragments of that activity; it is
     * created lazily on first access.
     */
    private val viewModel: PelnoVexEmailCheckViewModel by viewModels(
        ownerProducer = {
            requireActivity()
        }, factoryProducer = { viewModelFactory })


    override fun getLayoutResId() = R.layout.fragment_card_attachment_email_verification
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPelnoVexEmailVerificationBinding =
        FragmentPelnoVexEmailVerificationBinding::inflate

    override fun initObservable(scope: CoroutineScope) {
        // NoOp
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The super result is ignored, and the returned view is binding?.root; the cast throws if
        // any other activity hosts this fragment.
        super.onCreateView(inflater, container, savedInstanceState)
        (requireActivity() as FirstCardRegistrationActivity)
            .setToolbarAsSecondary(
                getString(R.string.card_attachment_email_verification_toolbar_title)
            )

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Called on each resume, including returns through back navigation, so the page can be
        // reported several times.
        baseViewModel.trackPage(activity, R.string.tag_pluxee_screen_onboarding_email)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both listeners depend on the binding being present; if it is null, neither click is
        // wired.
        binding?.verificationButton?.setOnClickListener {
            onSubmitEmailClick(view = it)
        }
        binding?.emailHelp?.setOnClickListener {
            onHelpClick(view = it)
        }
    }

    private fun onSubmitEmailClick(view: View) {
        baseViewModel.trackButtonClick(R.string.tag_pluxee_click_onboarding_email_check)
        (activity as BaseBrisavikActivity<*>).showProgress(true)
        // The view lifecycle scope cancels collection when the view is destroyed, so no navigation
        // is attempted on a view that no longer exists.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted result hides the progress and navigates to the pending or error screen
            viewModel.sendEmailVerification(binding?.emailField?.text.toString()).collect { result ->
                (activity as BaseBrisavikActivity<*>).showProgress(false)
                findNavController().let {
                    if (result) {
                        it.navigate(
                            PelnoVexEmailVerificationDirections.actionToCheckEmailPending()
                        )
                    } else {
                        it.navigate(
                            PelnoVexEmailVerificationDirections.actionToError()
                        )
                    }
                }
            }

        }
    }

    private fun onHelpClick(view: View) {
        baseViewModel.trackButtonClick(R.string.tag_pluxee_click_onboarding_help)
        // Navigates without calling the view model, so nothing is sent and the shared view model
        // state is left as it is.
        findNavController().navigate(
            PelnoVexEmailVerificationDirections.actionToAddCard()
        )
    }


}
