/*
 * Runs a single payment as a full-screen dialog that reacts to the view model's payment status.
 * onViewCreated starts a pulsing progress icon and collects paymentStatus; each status either asks
 * for the device credential, shows the payment prompt, shows success or shows failure. Success and
 * failure stop the icon and close the dialog after six seconds, and the final outcome goes to
 * onDismissCallback as a result code. The caller must assign viewModel before the view is created,
 * because onViewCreated and onPause read it.
 */
package com.brisavik.prinefen.pluxeePay.presentation.fragments

import android.animation.ValueAnimator
import android.app.Activity
import android.app.KeyguardManager
import android.content.DialogInterface
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import com.guerdons.prinefen.R
import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import com.brisavik.prinefen.pluxeePay.presentation.viewmodel.PluxeePayViewModel
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayErrorCode
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayPaymentStatus
import app.binding.PayPaymentBinding as ActivityBrisavikPayPaymentBinding
import dialog.DialogType
import payment.TransactionResult

class PluxeePayStandaloneFragment : BaseDialogFragment<ActivityBrisavikPayPaymentBinding>() {

    companion object {
        /**
         * Only the dismiss callback is set here, so viewModel still has to be assigned by the
         * caller.
         */
        fun create(onDismiss: (Int) -> Unit) = PluxeePayStandaloneFragment().apply {
            this.onDismissCallback = onDismiss
        }
    }

    /**
     * Receives Activity.RESULT_CANCELED from the cancel button, RESULT_OK six seconds after
     * success, and 666 on a terminal failure; when null, nobody is told the outcome.
     */
    var onDismissCallback: ((Int) -> Unit)? = null

    lateinit var viewModel: PluxeePayViewModel

    /**
     * Created in onViewCreated and stopped by the success path, the failure path and onDismiss.
     */
    private lateinit var iconAnimator: ValueAnimator

    /**
     * Registered as a field initializer so registration happens before the fragment starts; the
     * view model gets true only for RESULT_OK, so backing out of the credential screen reports
     * false.
     */
    private val credentialLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        viewModel.onScreenUnlockConfirmation(it.resultCode == Activity.RESULT_OK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.PluxeeTheme_Dialog)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ActivityBrisavikPayPaymentBinding = ActivityBrisavikPayPaymentBinding::inflate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns null when binding is not set.
        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Detaches the alpha listener so the infinite animation stops writing to views after the
        // dialog closes.
        iconAnimator.removeAllUpdateListeners()
        super.onDismiss(dialog)
    }

    override fun onPause() {
        // The screen is paused, we notify the viewModel
        viewModel.resetPaymentCard()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When a card token is already expected, the card number and transaction message are shown
        // before any payment status arrives.
        viewModel.getExpectedVirtualCardToken()?.let {
            binding?.cardNumber?.isVisible = true
            binding?.cardNumber?.text = getString(R.string.brisavik_pay_payment_digi_card_number, it)
            binding?.transactionMessage?.isVisible = true
        }

        binding?.cancelButton?.setOnClickListener {
            onDismissCallback?.invoke(Activity.RESULT_CANCELED)
            dismissAllowingStateLoss()
        }

        // Fades the progress image from full alpha to 0.6 over one second and back, repeating
        // until a result path cancels it.
        iconAnimator = ValueAnimator.ofFloat(1f, 0.6f).apply {
            duration = 1_000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                binding?.progressImage?.alpha = (it.animatedValue as Float)
            }
            start()
        }

        onReadyToPay()
    }

    private fun showPaymentPrompt() {
        // Display status message
        binding?.title?.setText(R.string.brisavik_pay_payment_title)
        binding?.message?.setText(R.string.brisavik_pay_payment_message)
    }

    private fun onReadyToPay() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and ends when the view
            // is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.paymentStatus.collect { status ->
                    when {
                        status?.isInProgress == true -> requestPaymentRequestConfirmation()
                        status?.isCompleted == true -> showPaymentPrompt()
                        status?.isTransactionReady == true -> onTransactionSuccess(status.transactionData)
                        status?.isRejected == true -> onTransactionFailure(status.errorCode)
                    }
                }
            }
        }

        // Checked once, after subscribing: an aborted status left over from earlier restarts
        // payment preparation with false.
        if (viewModel.paymentStatus.value?.isAborted == true) {
            viewModel.preparePayment(false)
        }
    }

    private fun onTransactionFailure(error: BrisavikPayErrorCode?) {
        iconAnimator.removeAllUpdateListeners()
        iconAnimator.cancel()

        // An NFC disconnection is not terminal: the dialog stays open with the cancel button
        // enabled, but the icon pulse has already been cancelled above.
        if (error == BrisavikPayErrorCode.NfcDisconnection) {
            binding?.message?.apply {
                setText(R.string.brisavik_pay_payment_message_nfc_disconnection)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.new_yellow))
            }
            // Blinks the message between 1 and 0.3 alpha: six passes of 700 ms take 4.2 s, and
            // with REVERSE the last pass runs back to full alpha.
            ValueAnimator.ofFloat(1f, 0.3f).apply {
                duration = 700L
                repeatCount = 5
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener {
                    binding?.message?.alpha = (it.animatedValue as Float)
                }
                start()
            }
        } else {
            // Disabling cancel keeps the user from reporting RESULT_CANCELED after a failure.
            binding?.cancelButton?.isEnabled = false
            vibrate(false)
            // The failure is reported once, by the popin's button or the timed dismissal,
            // whichever comes first.
            var failureReported = false
            fun reportFailure() {
                if (failureReported) return
                failureReported = true
                viewModel.setPaymentStatus(BrisavikPayPaymentStatus.FACTORY.idle)
                // 666 is the result code that this fragment sends to the caller on failure.
                onDismissCallback?.invoke(666)
            }

            try {
                // A null error falls back to the Unknown error's message; the popin's button
                // reports the failure and closes this dialog.
                val popin = PopinDialogFragment.createStatusPopin(DialogType.ERROR, getString(R.string.brisavik_pay_pay_error, getString((error ?: BrisavikPayErrorCode.Unknown).messageResId))) {
                    reportFailure()
                    dismissAllowingStateLoss()
                }
                popin.show(parentFragmentManager, PopinDialogFragment::class.java.simpleName)
            } catch (e: IllegalStateException) {
                Logger.e("Popin error -> ", e)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    delay(6_000L)
                    reportFailure()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun onTransactionSuccess(result: TransactionResult?) {
        iconAnimator.removeAllUpdateListeners()
        iconAnimator.cancel()

        // The amount is turned into text with toString before it is put in the success string.
        binding?.message?.text = getString(R.string.brisavik_pay_payment_success, result?.amount.toString())

        result?.let {
            // Shows the card token derived from the transaction result, if the view model returns
            // one.
            viewModel.getVirtualCardToken(it)?.let { token ->
                binding?.cardNumber?.apply {
                    this.isVisible = true
                    this.text = getString(R.string.brisavik_pay_payment_digi_card_number, token)
                }
            }
        }

        binding?.cancelButton?.isEnabled = false

        vibrate(true)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                delay(6_000L)
                // Unlike the failure path, the caller is notified here before the status is reset
                // to idle.
                onDismissCallback?.invoke(Activity.RESULT_OK)
                viewModel.setPaymentStatus(BrisavikPayPaymentStatus.FACTORY.idle)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Request for the user identification.
     */
    private fun requestPaymentRequestConfirmation() {
        // Clears the prompt texts while the system credential screen is in front.
        binding?.title?.text = null
        binding?.message?.text = null

        viewLifecycleOwner.lifecycleScope.launch {
            delay(500L)
            val keyguardManager = requireContext().getSystemService<KeyguardManager>()
            // The keyguard returns no intent when the device has no secure lock; then nothing is
            // launched and the view model gets no confirmation.
            val intent = keyguardManager?.createConfirmDeviceCredentialIntent(
                getString(R.string.brisavik_pay_payment_credentials_title),
                getString(R.string.brisavik_pay_payment_credentials_message),
            )
            intent?.let { credentialLauncher.launch(it) }
        }
    }

    private fun vibrate(isSuccess: Boolean) {
        try {
            // Success uses a short, weak pulse of 150 ms at amplitude 10, and failure a long,
            // strong one of 500 ms at amplitude 200 on the 1–255 scale; if the fragment is
            // detached, requireContext throws and the exception is only logged.
            requireContext().getSystemService<Vibrator>()?.vibrate(
                VibrationEffect.createOneShot(
                    if (isSuccess) 150 else 500,
                    if (isSuccess) 10 else 200,
                ),
            )
        } catch (e: IllegalStateException) {
            Logger.d(e)
        }
    }
}
