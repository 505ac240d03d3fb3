/*
 * Shows the card registered for top-up and lets the user deactivate it. onCreate reads a
 * serialized TopUpResultObject from the launching intent, and bindCardData renders its masked
 * number, expiry and brand icon from it. onActivityResult redraws the card from a new result
 * object returned under a second key. The remove button leads through a confirmation popin to
 * viewModel.updateTokenStatus with INACTIVE, using the cardId that bindCardData captured. A
 * success popin follows, and its dismissal returns to MainActivity, as the back button also does.
 */
package com.brisavik.prinefen.topup.presentation.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.guerdons.prinefen.R
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import com.brisavik.prinefen.models.common.TaskError
import app.util.DateUtils

class TopUpUpdateSettingActivity : com.brisavik.prinefen.activities.BaseBrisavikActivity<app.binding.TopUpUpdateSettingBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_top_up_update_setting

    override fun getBindingInflater(): (LayoutInflater) -> app.binding.TopUpUpdateSettingBinding = app.binding.TopUpUpdateSettingBinding::inflate

    // ── State ─────────────────────────────────────────────────────────────────

    private lateinit var checkStatusResultIntent: xg.TopUpResultObject
    /**
     * These fields are filled by bindCardData from the result's cardInfo and stay null until then;
     * cardId is the value the remove flow sends to updateTokenStatus.
     */
    private var cardId: String? = null
    private var maskedPan: String? = null
    private var expirationDate: String? = null

    /** ViewModel used only to update the card status when dissociating. */
    lateinit var viewModel: com.brisavik.prinefen.topup.presentation.viewmodels.TopUpViewModel

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarAsSecondary(getString(R.string.top_up_title))

        // Requires a TopUpResultObject under RESULT_OBJECT, because the non-null cast fails when
        // the extra is missing; ValidateTopUpConditionsActivity supplies it under the same literal
        // key.
        checkStatusResultIntent = intent.getSerializableExtra(EXTRA_RESULT_OBJECT) as xg.TopUpResultObject
        bindCardData(checkStatusResultIntent)

        // Style the description text
        app.text.MarkupText.styleTextViewById(this, R.id.top_up_card_association_description)

        binding?.topUpSettingRemoveButton?.setOnClickListener {
            showRemoveConfirmDialog()
        }
    }

    /**
     * Back always lands on MainActivity: CLEAR_TOP with SINGLE_TOP removes activities above an
     * existing MainActivity in the task and hands that instance the intent instead of creating a
     * new one, and then this screen finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(
            Intent(this, MainActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        )
        finish()
    }

    override fun onResume() {
        super.onResume()
        baseViewModel.trackPage(this, R.string.tag_pluxee_screen_top_up_params)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return for REQUEST_CODE_UPDATE_CARD that carries data replaces the
        // stored result. The new object is read under THRESHOLD_RESULT, not RESULT_OBJECT, and the
        // card views are redrawn from it.
        if (requestCode == REQUEST_CODE_UPDATE_CARD && resultCode == RESULT_OK && data != null) {
            checkStatusResultIntent = data.extras?.getSerializable(EXTRA_THRESHOLD_RESULT) as xg.TopUpResultObject
            bindCardData(checkStatusResultIntent)
        }
    }

    // ── Card data display ─────────────────────────────────────────────────────

    private fun bindCardData(result: xg.TopUpResultObject) {
        // The fields and the icon are only set when the launching intent has extras, although the
        // values come from the result argument, not from the extras. The PAN gets four asterisks
        // in front, so a title of 1234 shows as ****1234.
        intent.extras?.run {
            maskedPan = "****" + result.cardInfo?.title
            expirationDate = result.cardInfo?.label
            cardId = result.cardInfo?.id

            // --- Render card icon ---
            val brand = result.cardInfo?.subtitle
            val iconResId = getCardBrandIcon(brand)
            binding?.topUpSettingCardIcon?.setImageDrawable(
                binding?.topUpSettingCardIcon?.context?.let { ContextCompat.getDrawable(it, iconResId) }
            )
        }

        // --- Required fields ---
        val formattedExpiry = DateUtils.format(
            DateUtils.parse(expirationDate, "yyyy-MM"),
            "MM/yyyy"
        )
        // The expiry, stored in the yyyy-MM pattern, is reformatted by DateUtils to MM/yyyy before
        // it goes into the label. Only the expiry text passes through MarkupText.applyPlusSpans;
        // the card number label below is set as plain text.
        binding?.topUpSettingCardExpirationDate?.text = app.text.MarkupText.applyPlusSpans(
            this,
            getString(R.string.topup_configuration_card_expiration_date_label, formattedExpiry)
        )
        binding?.topUpSettingCardNumber?.text =
            getString(R.string.topup_configuration_card_number_pan_label, maskedPan)
    }

    /**
     * Map card brand to drawable resource
     */
    private fun getCardBrandIcon(brand: String?): Int {
        // Matching ignores case, so VISA or Visa picks the Visa icon. A null brand, an empty one
        // or any other value, for example amex, falls through to the CB icon, because the nullable
        // equals returns false for null.
        return when {
            brand.equals("visa", ignoreCase = true) ->
                R.drawable.new_ic_credit_card_visa

            brand.equals("mastercard", ignoreCase = true) ->
                R.drawable.new_ic_credit_card_mastercard

            else ->
                R.drawable.new_ic_credit_card_cb
        }
    }

    // ── Remove flow ───────────────────────────────────────────────────────────

    private fun showRemoveConfirmDialog() {
        // The click is tracked first, and the status update only starts from the popin's primary
        // callback; cancelling changes nothing.
        baseViewModel.trackEvent(R.string.tag_pluxee_click_top_up_remove)

        com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment.createPopin(
            secondaryMessage = getString(R.string.topup_configuration_card_change_card_status_alert_message),
            buttonTextRes = R.string.topup_configuration_card_change_card_status_alert_message_continue,
            secondaryButtonRes = R.string.common_cancel,
            onPrimaryResult = { _ ->
                showProgressWithResource(true, R.string.topup_configuration_card_change_card_status_progress_message)
                viewModel.updateTokenStatus(cardId, "INACTIVE") { error: TaskError? ->
                    if (error == null) {
                        showProgress(false)
                        // The return to MainActivity is tied to the dismissal of the success
                        // popin, not to the request completing, so the user sees the confirmation
                        // first.
                        com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment.createStatusPopin(
                            dialogType = dialog.DialogType.SUCCESS,
                            message = getString(R.string.topup_configuration_card_change_card_status_success_message),
                            onDismiss = { navigateToMain() }
                        ).show(supportFragmentManager, null)
                    } else {
                        // On failure the progress is hidden and the screen stays open after the
                        // error is shown.
                        showProgress(false)
                        showTaskError(error)
                    }
                }
            }
        ).show(supportFragmentManager, null)
    }

    /**
     * Same navigation as the back button, used after a successful deactivation.
     */
    private fun navigateToMain() {
        startActivity(
            Intent(this, MainActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        )
        finish()
    }

    // ── Companion ─────────────────────────────────────────────────────────────

    companion object {
        /**
         * The request code is the one checked in onActivityResult; the two keys name the initial
         * result object and the one returned after an update.
         */
        private const val REQUEST_CODE_UPDATE_CARD = 12321
        private const val EXTRA_RESULT_OBJECT = "RESULT_OBJECT"
        private const val EXTRA_THRESHOLD_RESULT = "THRESHOLD_RESULT"
    }
}
