/*
 * Collects a card number and a registration number, asks PelnoVexAddCardViewModel to attach the
 * card, and routes the result either to a success screen or to an error popin. Text listeners on
 * both fields push the form-filled state into the view model. The view model's loading flow is
 * collected for the view lifecycle and drives whether the add button is enabled. The button
 * records an analytics event and calls submitCard, which shows the host activity's progress
 * overlay until the view model's callback arrives. Each field's end icon opens a popin with tips
 * for that field.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.FragmentPelnoVexAddCardBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pelnovex.nav.PelnoVexAddCardToSuccessDirections
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory
import com.brisavik.prinefen.firstCardRegistration.presentation.FirstCardRegistrationActivity
import com.brisavik.prinefen.firstCardRegistration.presentation.viewModels.PelnoVexAddCardViewModel
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.models.network.WsStatusCode
import dialog.DialogType

class PelnoVexAddCardFragment : BaseBrisavikFragment<FragmentPelnoVexAddCardBinding>() {
    override fun getLayoutResId(): Int = R.layout.fragment_card_attachment_add_card

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPelnoVexAddCardBinding = FragmentPelnoVexAddCardBinding::inflate

    /**
     * Must be assigned before viewModel is first read, because the lazy viewModels delegate reads
     * it then; reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel: PelnoVexAddCardViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast requires this fragment to be hosted by FirstCardRegistrationActivity and throws
        // ClassCastException otherwise.
        super.onCreateView(inflater, container, savedInstanceState)
        (requireActivity() as FirstCardRegistrationActivity)
            .setToolbarAsSecondary(getString(R.string.card_attachment_add_card_toolbar_title))

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        baseViewModel.trackPage(activity, R.string.tag_pluxee_screen_onboarding_card)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.addCardButton?.setOnClickListener {
            baseViewModel.trackEvent(R.string.tag_pluxee_click_onboarding_email_check)
            submitCard()
        }
        // Collecting in viewLifecycleOwner's scope stops when the view is destroyed, so the
        // collector does not outlive the view; the button is enabled exactly when the emitted
        // value is true.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect { loading ->
                binding?.addCardButton?.isEnabled = loading
            }
        }
        binding?.registrationNumberInput?.setEndIconOnClickListener(registrationNumberTipsListener())
        binding?.cardIdentifierInput?.setEndIconOnClickListener(cardNumberTipsListener())
        // Every edit in either field recomputes isFormFilled, so the button turns on only once
        // both fields hold text, for example after the first character is typed into the second
        // field.
        binding?.cardIdentifierEditText?.addTextChangedListener { viewModel.setLoading(isFormFilled()) }
        binding?.registrationNumberEditText?.addTextChangedListener { viewModel.setLoading(isFormFilled()) }
    }

    private fun cardNumberTipsListener() = View.OnClickListener {
        val popin = PopinDialogFragment.createPopin(
            message = getString(R.string.card_attachment_add_card_card_number_tips),
            buttonTextRes = R.string.button_ok
        )
        popin.show(parentFragmentManager, null)
    }

    private fun registrationNumberTipsListener() = View.OnClickListener {
        val popin = PopinDialogFragment.createPopin(
            message = getString(R.string.card_attachment_add_card_registration_number_tips),
            buttonTextRes = R.string.button_ok
        )
        popin.show(parentFragmentManager, null)
    }

    /**
     * A missing binding yields null text, which counts as empty, so the result is false;
     * whitespace-only text counts as filled.
     */
    private fun isFormFilled(): Boolean {
        return !binding?.cardIdentifierEditText?.text.isNullOrEmpty() && !binding?.registrationNumberEditText?.text.isNullOrEmpty()
    }

    /**
     * The activity cast assumes a BaseBrisavikActivity host; the callback hides the progress
     * overlay before branching, so it clears on both success and failure.
     */
    private fun submitCard() {
        (activity as BaseBrisavikActivity<*>).showProgressWithResource(
            true,
            R.string.card_attachment_add_card_loading
        )
        viewModel.attachCard(
            cardNumber = binding?.cardIdentifierEditText?.text.toString(),
            registrationNumber = binding?.registrationNumberEditText?.text.toString()
        ) { success, error ->
            (activity as BaseBrisavikActivity<*>).showProgress(false)
            if (success) {
                findNavController().navigate(PelnoVexAddCardToSuccessDirections.actionToSuccess())
            } else {
                // Duplicate-pass errors get a dedicated PelnoVexErrorFragment on the child
                // fragment manager; every other failure, including a null error, gets a status
                // popin on the parent fragment manager.
                val popin = if (error?.code == WsStatusCode.DUPLICATE_PASS)
                    PelnoVexErrorFragment.newInstance(error.message)
                else {
                    // The server message is used only when isAttachmentError is true; a null error
                    // or a non-attachment error falls back to the generic error string.
                    val errorMsg = error?.message.takeIf { error?.isAttachmentError == true }
                        ?:getString(R.string.card_attachment_add_card_error)
                    PopinDialogFragment.createStatusPopin(DialogType.ERROR, errorMsg)
                }
                popin.show(
                    if (error?.code == WsStatusCode.DUPLICATE_PASS) childFragmentManager else parentFragmentManager,
                    null)
            }
        }
    }

    /**
     * Flow collection for this screen is launched in onViewCreated, so nothing is started in the
     * given scope.
     */
    override fun initObservable(scope: CoroutineScope) {
    }


}
