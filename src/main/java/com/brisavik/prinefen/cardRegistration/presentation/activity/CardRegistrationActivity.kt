package com.brisavik.prinefen.cardRegistration.presentation.activity

import app.dialog.AlertDialogFragment
import app.dialog.NoOpDialogListener
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.cardRegistration.presentation.viewModel.CardRegistrationViewModel
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import app.binding.CardRegistrationBinding as ActivityCardRegistrationBinding
import com.brisavik.prinefen.models.network.WsStatusCode
import dialog.DialogType
import app.util.TextNormalizer

class CardRegistrationActivity : BaseBrisavikActivity<ActivityCardRegistrationBinding>() {

    lateinit var cardRegistrationViewModel : CardRegistrationViewModel

    private fun validateInputs(): Boolean {
        val cardNumber = binding?.cardNumberValue?.text.toString()
        val registrationNumber = binding?.registrationNumberValue?.text.toString()

        var isValid = true

        // Both checks always run, so every blank field gets its error together instead of stopping
        // at the first one.
        if (TextNormalizer.isBlank(cardNumber)) {
            binding?.cardNumberContainer?.error = getString(R.string.card_registration_card_number_error_message)
            isValid = false
        }

        if (TextNormalizer.isBlank(registrationNumber)) {
            binding?.registrationNumberContainer?.error = getString(R.string.card_registration_registration_number_error_message)
            isValid = false
        }

        return isValid
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityCardRegistrationBinding =
        ActivityCardRegistrationBinding::inflate

    override fun getLayoutId(): Int {
        return R.layout.activity_card_registration
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarAsSecondary(getString(R.string.card_registration_title))

        binding?.registrationNumberContainer?.setEndIconOnClickListener(createRegistrationTipsListener())
        binding?.cardNumberContainer?.setEndIconOnClickListener(createCardNumberTipsListener())
        binding?.validationButton?.setOnClickListener(createAddCardClickListener())
        binding?.cardNumberValue?.addTextChangedListener(createCardNumberWatcher())
        binding?.registrationNumberValue?.addTextChangedListener(createRegistrationNumberWatcher())
    }

    override fun onResume() {
        super.onResume()
        baseViewModel.trackPage(this, R.string.tag_pluxee_screen_add_card)
    }

    fun updateSubmitEnabled() {
        // The button is enabled only when both fields are non-empty. Whitespace-only text still
        // enables it, and validateInputs rejects that case on submit.
        val isEnabled = !binding?.cardNumberValue?.text.isNullOrEmpty() && !binding?.registrationNumberValue?.text.isNullOrEmpty()
        binding?.validationButton?.isEnabled = isEnabled
    }

    //TextWatcher
    private fun createCardNumberWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Typing in a field clears only that field's error, and the button state is
                // refreshed on each change.
                binding?.cardNumberContainer?.isErrorEnabled = false
                updateSubmitEnabled()
            }
        }
    }


    //IconClickListener
    private fun createCardNumberTipsListener(): View.OnClickListener {
        return View.OnClickListener { v: View -> showCardNumberTips(v) }
    }

    private fun showCardNumberTips(cardNumberEndIcon: View) {

        val newDialog = PopinDialogFragment.createPopin(
            message = getString(R.string.card_registration_card_number_tips),
            buttonTextRes = R.string.button_ok,
            topDrawableRes = R.drawable.ic_new_plx_information_logo
        )
        newDialog.show(supportFragmentManager, null)
    }

    //Add button
    private fun createAddCardClickListener(): View.OnClickListener {
        return View.OnClickListener { v: View ->
            baseViewModel.trackEvent(R.string.tag_pluxee_click_add_card)
            submitCard(v)
        }
    }

    private fun submitCard(button: View) {

        if (!validateInputs()) {
            return
        }

        showProgressWithResource(true, R.string.card_registration_progress)
        // Both fields are read again when the request is sent, so text typed after validation is
        // what gets submitted.
        cardRegistrationViewModel.registerNewCard(
            binding?.cardNumberValue?.text.toString(),
            binding?.registrationNumberValue?.text.toString()
        ){ isSuccess, error ->

            if (isSuccess) {
                // Progress is hidden before either branch shows its dialog, so the spinner never
                // stays over a popin.
                showProgress(false)
                val newDialog = PopinDialogFragment.createStatusPopin(
                    DialogType.SUCCESS,
                    getString(R.string.card_registration_success)
                ) {
                    // RESULT_OK is set before finish() so the caller learns about the new card
                    // only after the success popin is dismissed.
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                newDialog.show(
                    supportFragmentManager,
                    null
                )
            } else {
                    showProgress(false)
                    // TOPUP_014 does not end the flow: the user is asked to confirm, and "yes"
                    // repeats the request through forceRegisterNewCard with the same field values.
                    if(WsStatusCode.TOPUP_014 == error?.code) {
                        val dialog = AlertDialogFragment.newInstance(
                            AlertDialogFragment.Builder()
                                .setBodyRes(R.string.card_registration_top_up_tips)
                                .setValidateRes(R.string.common_yes)
                                .setCancelRes(R.string.common_no)
                                .setCancelable(false)
                        )

                        dialog.setListener(object : NoOpDialogListener() {
                            override fun onConfirm() {

                                // The first request's progress was hidden before the dialog
                                // opened, so it is shown again for the forced request.
                                showProgressWithResource(true, R.string.card_registration_progress)

                                // The fields are read again at confirm time, and the dialog is not
                                // cancelable, so the user must pick yes or no before any further
                                // input.
                                cardRegistrationViewModel.forceRegisterNewCard(
                                    binding?.cardNumberValue?.text.toString(),
                                    binding?.registrationNumberValue?.text.toString()
                                ) { isSuccess, error ->
                                    showProgress(false)

                                    if(isSuccess) {

                                        val newDialog = PopinDialogFragment.createStatusPopin(
                                            DialogType.SUCCESS,
                                            getString(R.string.card_registration_success)
                                        ) {
                                            setResult(Activity.RESULT_OK)
                                            finish()
                                        }

                                        newDialog.show(
                                            supportFragmentManager,
                                            null
                                        )
                                    } else {
                                        // Token expiry is handled before the generic error path,
                                        // so the task error is shown only when the token was not
                                        // the cause.
                                        if (!handleTokenExpired(error)) {
                                            showTaskError(error)
                                        }
                                    }
                                }
                            }

                            override fun onCancel() {}
                        })
                        addFragment(dialog, null)

                    } else if(error?.code == WsStatusCode.DUPLICATE_PASS) {
                        // Only the text before the first ": " in the server message is kept, shown
                        // in bold and followed by two line breaks. For "X: already linked" it
                        // inserts "<b>X</b><br><br>". With no ": " the whole message is used, and
                        // a null message gives the text "null".
                        showError(
                            getString(
                                R.string.card_registration_duplicate,
                                "<b>${error?.message?.split(": ")?.first()}</b><br><br>"
                            ), true, isHtml = true
                        )
                    } else {
                        if (!handleTokenExpired(error)) {
                            showError(error?.message)
                        }
                    }
            }
        }
    }

    //TextWatcher
    private fun createRegistrationNumberWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding?.registrationNumberContainer?.isErrorEnabled = false
                updateSubmitEnabled()
            }
        }
    }

    //IconClickListener
    private fun createRegistrationTipsListener(): View.OnClickListener {
        return View.OnClickListener { v: View -> showRegistrationNumberTips(v) }
    }

    private fun showRegistrationNumberTips(registrationNumberEndIcon: View) {

        val newDialog = PopinDialogFragment.createPopin(
                message = getString(R.string.card_registration_registration_number_tips),
                buttonTextRes = R.string.button_ok,
                topDrawableRes = R.drawable.ic_new_plx_information_logo
            )
            newDialog.show(supportFragmentManager, null)

    }
}
