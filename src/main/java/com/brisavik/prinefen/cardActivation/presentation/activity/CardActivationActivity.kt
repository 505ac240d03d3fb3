/*
 * Screen where the user activates a card by entering a four-character PAN value. On creation it
 * loads the card named by the EXTRA_CARD_INTERNAL_ID intent extra, closes itself whenever the view
 * model's card flow emits null, and wires up the submit button, the info icon and a text watcher.
 * The watcher enables submit only while the field holds exactly four characters. Submitting shows
 * progress, asks the view model to activate the card, and routes the result either to a success
 * dialog that returns RESULT_OK or to an error message.
 */
package com.brisavik.prinefen.cardActivation.presentation.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityCardActivationBinding
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.cardActivation.presentation.viewModel.CardActivationViewModel
import com.brisavik.prinefen.cardRegistration.presentation.fragments.SuccessActivationCardFragment
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import com.brisavik.prinefen.models.common.TaskError
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class CardActivationActivity : BaseBrisavikActivity<ActivityCardActivationBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_card_activation

    override fun getBindingInflater(): (LayoutInflater) -> ActivityCardActivationBinding = ActivityCardActivationBinding::inflate

    /**
     * Must be assigned before onCreate runs, because both loadCardData and the card flow read it
     * there. Otherwise an UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewModel: CardActivationViewModel

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarAsSecondary(getString(R.string.card_activation_title))

        // Without the extra no card is loaded, but the flow collection below still starts.
        intent.getStringExtra("EXTRA_CARD_INTERNAL_ID")?.let {
            viewModel.loadCardData(it)
        }

        // A null card closes the screen. The value held before this screen's load is skipped:
        // the flow starts out null, which would close the screen at once. Collection lasts as
        // long as lifecycleScope, so later nulls also finish the activity.
        lifecycleScope.launch {
            viewModel.card.drop(1).collect {
                if (it == null) {
                    finish()
                }
            }
        }

        // If binding is null, no listeners are attached.
        binding?.let {
            it.validationButton.setOnClickListener { view -> onSubmitClicked(view) }
            it.panContainer.setEndIconOnClickListener { showPanInfo() }
            it.panValue.addTextChangedListener(PanTextWatcher(it, this))
        }
    }

    private fun isPanComplete(): Boolean {
        // The value must be exactly four characters. For example, "123" has length 3 and leaves
        // the button disabled, while "1234" enables it.
        return (binding?.panValue?.text.toString().length == 4)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSubmitClicked(view: View) {
        showProgressWithResource(true, R.string.card_activation_progress)
        // The field's text at click time is sent as the PAN, and the result lambda forwards to
        // onActivationResult.
        viewModel.activateCard(binding?.panValue?.text?.toString()!!){success, error ->
            onActivationResult(success, error)
        }
    }

    /**
     * Progress is hidden on both paths. On failure, handleTokenExpired gets the first chance to
     * react, and the generic activation error appears only when it returns false.
     */
    private fun onActivationResult(success: Boolean, error: TaskError?) {
        if (success) {
            showProgress(false)
            // The result is set and the screen finishes inside the lambda given to the success
            // fragment, so the screen stays open until the fragment invokes it.
            SuccessActivationCardFragment {
                setResult(RESULT_OK)
                finish()
            }.show(supportFragmentManager, "SuccessActivationCardFragment")
        } else {
            showProgress(false)
            if (!handleTokenExpired(error)) {
                showError(R.string.card_activation_error)
            }
        }
    }

    private fun showPanInfo() {
        PopinDialogFragment.createPopin(
            message = this.getString(R.string.card_activation_pan_info),
            buttonTextRes = R.string.button_ok,
            topDrawableRes = R.drawable.ic_new_plx_information_logo
        ).show(supportFragmentManager, null)
    }

    class PanTextWatcher(private val binding: ActivityCardActivationBinding, private val activity: CardActivationActivity) : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Any edit clears an error shown on the PAN field and re-checks the four-character
            // rule, so the button turns on and off as the user types or deletes.
            binding.panContainer.isErrorEnabled = false
            binding.validationButton.isEnabled = activity.isPanComplete()
        }

        override fun afterTextChanged(editable: Editable?) {
        }

    }
}
