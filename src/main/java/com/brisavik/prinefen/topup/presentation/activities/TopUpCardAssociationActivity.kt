package com.brisavik.prinefen.topup.presentation.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.textfield.TextInputLayout
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import com.brisavik.prinefen.models.TopUpEnrollmentObject
import com.brisavik.prinefen.models.common.BrisavikConstants
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.topup.presentation.viewmodels.TopUpViewModel
import com.hipay.fullservice.core.client.GenerateTokenCallback
import com.hipay.fullservice.core.client.SecureVaultClient
import com.hipay.fullservice.core.models.PaymentToken
import app.binding.TopUpCardAssociationBinding
import java.util.Calendar
import xg.TopUpResultObject

/**
 * The bank card form of the top-up: the card-payment provider turns the card into a token, top-up
 * is activated for the user's wallet, and the enrollment goes on in TopUpThresholdActivity (3-D
 * Secure, then the status). A refused card ends on the top-up failed screen.
 */
class TopUpCardAssociationActivity : BaseBrisavikActivity<TopUpCardAssociationBinding>() {

    lateinit var mViewModel: TopUpViewModel
    lateinit var viewmodel: TopUpViewModel

    /**
     * The threshold screen answers RESULT_OK with the activated card, or RESULT_CANCELED with the
     * enrollment error.
     */
    private val enrollmentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A result that has neither extra, such as a plain cancel with no data, leaves this
            // form open and shows nothing.
            if (result.resultCode == Activity.RESULT_OK && data?.hasExtra("THRESHOLD_RESULT") == true) {
                viewmodel.setTopUpResult(data.getSerializableExtra("THRESHOLD_RESULT") as TopUpResultObject)
                finish()
            } else if (data?.hasExtra("THRESHOLD_ERROR") == true) {
                val error = data.getSerializableExtra("THRESHOLD_ERROR") as TaskError
                if (!handleTokenExpired(error)) showTaskError(error)
            }
        }

    override fun getLayoutId(): Int = R.layout.activity_top_up_card_association

    override fun getBindingInflater(): (LayoutInflater) -> TopUpCardAssociationBinding =
        TopUpCardAssociationBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarAsSecondary(getString(R.string.top_up_title))
        binding?.let {
            it.topUpCardAssociationContinueButton.setOnClickListener { onContinueClick() }
            it.topUpCardAssociationCvvInfo.setOnClickListener { showCvvInfo() }
        }
    }

    private fun onContinueClick() {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_top_up_continue)
        val form = binding ?: return
        val holder = form.topUpCardAssociationHolderName.text.toString().trim()
        // The divider between digit groups is stripped, so only digits are validated and passed to
        // the provider.
        val number = form.topUpCardAssociationCardNumber.text.toString().filterNot { it == BrisavikConstants.CARD_NUMBER_DIVIDER }
        val expiration = form.topUpCardAssociationDateExpiration.text.toString().trim()
        val cvv = form.topUpCardAssociationCvv.text.toString().trim()

        // Every field is checked, so each wrong one is flagged at once; nothing is sent unless all
        // four are right.
        val isHolderCorrect = flag(form.topUpCardAssociationHolderContainer, isHolderValid(holder), R.string.top_up_card_association_holder_error)
        val isNumberCorrect = flag(form.topUpCardSettingCardNumberContainer, isNumberValid(number), R.string.top_up_card_association_card_number_error)
        val isExpirationCorrect = flag(form.topUpCardAssociationExpirationDateContainer, isExpirationValid(expiration), R.string.top_up_card_association_expiration_date_error)
        val isCvvCorrect = flag(form.topUpCardAssociationCvvContainer, isCvvValid(cvv), R.string.top_up_card_association_cvv_error)
        mViewModel.setIsHolderCorrect(isHolderCorrect)
        mViewModel.setIsNumberCorrect(isNumberCorrect)
        mViewModel.setIsExpirationCorrect(isExpirationCorrect)
        mViewModel.setIsCvvCorrect(isCvvCorrect)
        if (isHolderCorrect && isNumberCorrect && isExpirationCorrect && isCvvCorrect) {
            tokenizeCard(holder, number, expiration, cvv)
        }
    }

    /**
     * Clears an earlier error once the field is right, and returns the verdict so each check runs
     * on its own.
     */
    private fun flag(container: TextInputLayout, isCorrect: Boolean, errorRes: Int): Boolean {
        container.error = if (isCorrect) null else getString(errorRes)
        return isCorrect
    }

    private fun tokenizeCard(holder: String, number: String, expiration: String, cvv: String) {
        showProgress(true)
        // isExpirationValid has already matched month, divider and two-digit year, so the split
        // always gives exactly two parts.
        val (month, year) = expiration.split(BrisavikConstants.CARD_DATE_DIVIDER)
        SecureVaultClient(this).generateToken(number, month, year, holder, cvv, true, object : GenerateTokenCallback() {
            // For "07/29", month is "07" and year is "29", so the backend gets "2029-07".
            override fun onResult(token: PaymentToken) {
                // The card's expiry goes to the backend as "yyyy-MM".
                activateAndEnroll(holder, token, "20$year-$month")
            }

            // Every tokenization error, whatever its cause, is treated as a refused card and ends
            // on the failed screen.
            override fun onError(error: Exception) {
                showProgress(false)
                showRefusal()
            }
        })
    }

    private fun activateAndEnroll(holder: String, token: PaymentToken, cardExpiryDate: String) {
        // The progress shown before tokenizing stays up until activation answers, and is hidden on
        // both outcomes.
        viewmodel.activateTopUp { wallet, error ->
            showProgress(false)
            if (wallet != null) {
                // Only the token's type, key and number go on from here; the typed card number and
                // CVV are not put in the enrollment.
                val enrollment = TopUpEnrollmentObject(
                    wallet.userId,
                    wallet.walletId,
                    wallet.thresholdMax,
                    wallet.thresholdMin,
                    holder,
                    token.type,
                    token.key,
                    token.number,
                    cardExpiryDate
                )
                // The threshold screen's answer comes back through enrollmentLauncher.
                enrollmentLauncher.launch(
                    Intent(this, TopUpThresholdActivity::class.java).putExtra("TOP_ENROLLMENT", enrollment)
                )
            } else if (!handleTokenExpired(error)) {
                showTaskError(error)
            }
        }
    }

    /** The provider refused the card: the top-up flow shows its failed screen. */
    private fun showRefusal() {
        // Finishing stops Back from returning to the card form.
        startActivity(Intent(this, GuideTopUpActivity::class.java).putExtra("EXTRA_FAILED", "EXTRA_FAILED"))
        finish()
    }

    private fun showCvvInfo() {
        PopinDialogFragment.createPopin(
            message = getString(R.string.top_up_card_association_cvv_tips),
            buttonTextRes = R.string.button_ok,
            topDrawableRes = R.drawable.ic_new_plx_information_logo
        ).show(supportFragmentManager, null)
    }

    companion object {
        /**
         * Runs on the trimmed text; isLetter accepts accented and other Unicode letters, but
         * digits and dots fail.
         */
        private fun isHolderValid(holder: String) = holder.isNotEmpty() && holder.all { it.isLetter() || it in " -'" }

        /** Sixteen digits whose Luhn sum is a multiple of ten. */
        private fun isNumberValid(number: String): Boolean {
            if (number.length != BrisavikConstants.CARD_NUMBER_TOTAL_DIGITS || !number.all { it.isDigit() }) return false
            val sum = number.reversed().mapIndexed { index, digit ->
                val value = digit.digitToInt() * (if (index % 2 == 1) 2 else 1)
                // Every second digit from the right is doubled; 8 becomes 16, which counts as 7,
                // the same as adding its digits.
                if (value > 9) value - 9 else value
            }.sum()
            return sum % 10 == 0
        }

        /** "MM/YY", not before the current month. */
        private fun isExpirationValid(expiration: String): Boolean {
            if (!expiration.matches(Regex("(0[1-9]|1[0-2])${BrisavikConstants.CARD_DATE_DIVIDER}[0-9]{2}"))) return false
            val today = Calendar.getInstance()
            val month = expiration.substring(0, BrisavikConstants.CARD_DATE_DIVIDER_POSITION).toInt()
            // The two-digit year is read as 20YY, so "29" is 2029.
            val year = 2000 + expiration.substring(BrisavikConstants.CARD_DATE_DIVIDER_MODULO).toInt()
            val currentYear = today.get(Calendar.YEAR)
            // Calendar.MONTH starts at 0 for January. In July it is 6, so "07" of this year passes
            // (7 > 6), and "06" fails.
            return year > currentYear || (year == currentYear && month > today.get(Calendar.MONTH))
        }

        /**
         * Digits only, and exactly CARD_CVC_TOTAL_SYMBOLS of them.
         */
        private fun isCvvValid(cvv: String) = cvv.length == BrisavikConstants.CARD_CVC_TOTAL_SYMBOLS && cvv.all { it.isDigit() }
    }
}
