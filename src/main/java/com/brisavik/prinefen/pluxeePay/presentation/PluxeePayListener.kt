/*
 * Handles the payment SDK's transaction callbacks by posting each one to the main thread, where it
 * gets an analytics tracker and a pay helper from a Toothpick scope, logs an event and pushes a
 * new card status into the helper. The status is always set first; the listener then checks
 * whether anything is actively observing the helper's virtual card status. If nothing is, it steps
 * in with its own UI. On start or a credentials request it opens the standalone payment fragment,
 * but only when the context is a MainActivity. On done or error it shows a system notification,
 * but only while the keyguard is locked.
 */
package com.brisavik.prinefen.pluxeePay.presentation

import fr.welvivik.sdk.RequestContext
import fr.welvivik.sdk.HceTransactionListener
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.asLiveData
import timber.log.Timber
import com.guerdons.prinefen.R
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import com.brisavik.prinefen.pluxeePay.presentation.fragments.PluxeePayStandaloneFragment
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayErrorCode
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayPaymentStatus
import fr.welvivik.sdk.WelvivikError
import app.util.NotificationHelper
import dialog.DialogType
import managers.AnalyticsTracker
import fr.welvivik.sdk.Payload
import payment.TransactionResult
import toothpick.Toothpick

class PluxeePayListener : HceTransactionListener() {

    companion object {
        /**
         * Opens the scope for the application context, not the caller's context, so every callback
         * resolves the same services. It fetches both services, runs the block and then closes the
         * scope. If either instance comes back null, the `!!` throws before the block runs.
         */
        private fun runWithPayServices(context: Context, runnable: (AnalyticsTracker, BrisavikPayHelper) -> Unit) {
            val scope = Toothpick.openScopes(context.applicationContext)
            val trackingToolsManager = scope.getInstance(AnalyticsTracker::class.java)
            val brisavikPayManager = scope.getInstance(BrisavikPayHelper::class.java)
            runnable(trackingToolsManager!!, brisavikPayManager!!)
            Toothpick.closeScope(scope)
        }
    }

    private fun runOnMainThread(context: Context, runnable: (AnalyticsTracker, BrisavikPayHelper) -> Unit) {
        // Posting defers the whole callback body until after the SDK callback returns. Any value
        // read inside the block, such as the process lifecycle state, is therefore read when the
        // posted task runs.
        Handler(Looper.getMainLooper()).post { runWithPayServices(context, runnable) }
    }

    override fun onTransactionStart(context: Context) {
        runOnMainThread(context) { analyticsManager, brisavikPayHelper ->
            analyticsManager.logEvent(
                "BrisavikPay",
                bundleOf(
                    "action" to "BrisavikPayTransactionListener#onTransactionStart",
                    "context" to context.javaClass.name,
                ),
            )

            // Resets the card status to idle before the observer check, so an observing screen
            // sees the new transaction start.
            brisavikPayHelper.setCardStatus(BrisavikPayPaymentStatus.FACTORY.idle)
            // The fallback UI is used only when the status has no active observer, meaning no
            // screen is already rendering payment progress.
            if (!brisavikPayHelper.virtualCardStatus.asLiveData().hasActiveObservers()) {
                if (brisavikPayHelper.isKeyguardUnlocked) {
                    if (context is MainActivity) {
                        showStandaloneFragment(context)
                    } else {
                        Timber.w("PluxeePayListener -> CONTEXT NOT ACTIVITY")
                    }
                } else {
                    // With the keyguard locked, the session is marked active before the fragment
                    // is shown. The unlocked branch above shows the same fragment without setting
                    // this flag.
                    brisavikPayHelper.isSessionActive = true
                    if (context is MainActivity) {
                        showStandaloneFragment(context)
                    } else {
                        Timber.w("PluxeePayListener -> CONTEXT NOT ACTIVITY")
                    }
                }
            }
        }
    }

    override fun onCredentialsRequired(context: Context, list: List<Payload>, hceTransaction: RequestContext) {
        runOnMainThread(context) { analyticsManager, brisavikPayHelper ->
            analyticsManager.logEvent(
                "BrisavikPay",
                bundleOf(
                    "action" to "BrisavikPayTransactionListener#onCredentialsRequired",
                    "currentState" to ProcessLifecycleOwner.get().lifecycle.currentState,
                    "hceTransaction" to hceTransaction.toString(),
                    "context" to context.javaClass.name,
                ),
            )

            // Moves the status to "in progress" whether or not the fallback UI runs below.
            brisavikPayHelper.setCardStatus(BrisavikPayPaymentStatus.FACTORY.createInProgress())
            if (!brisavikPayHelper.virtualCardStatus.asLiveData().hasActiveObservers()) {
                // Unlike onTransactionStart, this callback opens the fragment only when the
                // keyguard is locked. When the device is unlocked and nothing is observing, only
                // the status changes.
                if (!brisavikPayHelper.isKeyguardUnlocked) {
                    brisavikPayHelper.isSessionActive = true
                    if (context is MainActivity) {
                        showStandaloneFragment(context)
                    } else {
                        Timber.w("PluxeePayListener -> CONTEXT NOT ACTIVITY")
                    }
                }
            }
        }
    }

    override fun onTransactionDone(context: Context, hceTransaction: RequestContext) {
        runOnMainThread(context) { analyticsManager, brisavikPayHelper ->
            analyticsManager.logEvent(
                "BrisavikPay",
                bundleOf(
                    "action" to "BrisavikPayTransactionListener#onTransactionDone",
                    "hceTransaction" to hceTransaction.toString(),
                    "context" to context.javaClass.name,
                ),
            )

            // Copies the card id, application group id, application id, currency and amount from
            // the SDK request into the status.
            brisavikPayHelper.setCardStatus(
                BrisavikPayPaymentStatus.FACTORY.createWithTransaction(
                    TransactionResult(
                        hceTransaction.cardId,
                        hceTransaction.emvApplicationGroupId,
                        hceTransaction.emvApplicationId,
                        hceTransaction.currency,
                        hceTransaction.amount,
                    ),
                ),
            )
            // Notifies only when the device is locked and no screen is observing the status. In
            // every other case the status update alone carries the result.
            if (!brisavikPayHelper.isKeyguardUnlocked && !brisavikPayHelper.virtualCardStatus.asLiveData().hasActiveObservers()) {
                val message = context.getString(
                    R.string.brisavik_pay_transaction_success_notification_message,
                    brisavikPayHelper.virtualCardStatus.value.formattedAmount,
                )
                NotificationHelper.showNotification(context, null, message)
            }
        }
    }

    override fun onTransactionError(context: Context, welvivikError: WelvivikError) {
        runOnMainThread(context) { analyticsManager, brisavikPayHelper ->
            analyticsManager.logEvent(
                "BrisavikPay",
                bundleOf(
                    "action" to "BrisavikPayTransactionListener#onTransactionError",
                    "error" to welvivikError.toString(),
                    "context" to context.javaClass.name,
                ),
            )

            brisavikPayHelper.setCardStatus(BrisavikPayPaymentStatus.FACTORY.createSdkError(welvivikError))
            if (!brisavikPayHelper.isKeyguardUnlocked && !brisavikPayHelper.virtualCardStatus.asLiveData().hasActiveObservers()) {
                val title = context.getString(R.string.brisavik_pay_transaction_error_notification_title)
                // Maps the raw SDK error code to an app error code. That code's message resource
                // is inserted into the generic payment error string.
                val errorCode = BrisavikPayErrorCode.LOOKUP.fromSdkErrorCode(welvivikError.error)
                val message = context.getString(
                    R.string.brisavik_pay_pay_error,
                    context.getString(errorCode.messageResId),
                )
                NotificationHelper.showNotification(context, title, message)
            }
        }
    }

    private fun showStandaloneFragment(activity: MainActivity) {
        // The fragment's result callback picks what to show. RESULT_OK shows a success popin and
        // code 666 shows an error popin. RESULT_CANCELED and any other code return early without
        // showing anything.
        val standaloneFragment = PluxeePayStandaloneFragment.create { resultCode ->
            val dialogType: DialogType
            val messageRes: Int
            when (resultCode) {
                Activity.RESULT_OK -> {
                    dialogType = DialogType.SUCCESS
                    messageRes = R.string.brisavik_pay_payment_success
                }
                Activity.RESULT_CANCELED -> return@create
                // result code reported when the payment failed
                666 -> {
                    dialogType = DialogType.ERROR
                    messageRes = R.string.brisavik_pay_payment_error
                }
                else -> return@create
            }

            PopinDialogFragment.createStatusPopin(dialogType, activity.getString(messageRes))
                .show(activity.supportFragmentManager, null)
        }

        // The fragment is tagged with its class name in the activity's fragment manager.
        standaloneFragment.show(activity.supportFragmentManager, PluxeePayStandaloneFragment::class.java.name)
    }
}
