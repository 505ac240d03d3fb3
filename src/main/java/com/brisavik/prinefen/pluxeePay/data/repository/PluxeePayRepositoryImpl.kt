/*
 * Implements the payment repository contract by delegating to a BrisavikPayHelper, with one call
 * routed to SessionManager instead. Callers receive whatever StateFlow, Flow or LiveData the
 * helper returns, without wrapping. The class keeps no state of its own, so any order of calls the
 * payment flow needs is whatever the helper enforces.
 */
package com.brisavik.prinefen.pluxeePay.data.repository

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayErrorCode
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayPaymentStatus
import com.brisavik.prinefen.tools.sodexopay.CardRepository
import com.brisavik.prinefen.tools.sodexopay.CheckResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import common.PaymentCallback
import com.brisavik.prinefen.models.SessionManager
import payment.TransactionResult
import repository.PluxeePayRepository

/**
 * Adapter from the PluxeePayRepository interface onto BrisavikPayHelper. Apart from
 * setWalletActivated, every call is forwarded unchanged to the helper, with no extra state,
 * threading or error handling here.
 */
class PluxeePayRepositoryImpl(
    private val sessionManager: SessionManager,
    private val pluxeePayHelper: BrisavikPayHelper
) : PluxeePayRepository {

    override fun resetPaymentCard() = pluxeePayHelper.resetPaymentCard()

    override fun refreshVirtualCards() = pluxeePayHelper.refreshVirtualCards()

    /**
     * Wallet activation is stored in the session, while setWalletEnabled and getWalletEnabled go
     * through the helper; these are separate states, and setting one here does not update the
     * other.
     */
    override fun setWalletActivated(active: Boolean) = sessionManager.setWalletActivated(active)

    /**
     * force is passed straight through; the outcome arrives as CheckResult values emitted by the
     * returned Flow, not as a direct return value.
     */
    override fun removeCardFromBrisavikPay(cardInternalId: String, force: Boolean): Flow<CheckResult<Boolean>> {
        return pluxeePayHelper.removeCardFromBrisavikPay(cardInternalId, force)
    }

    override fun executeActionForCard(cardInternalId: String,
                                      isUserPresent: Boolean,
                                      confirmActionCallback: Runnable,
                                      callback: PaymentCallback,
                                      onNeedConditions: (Int) -> Unit,
                                      onNeedPayment: (Boolean, Int) -> Unit,
                                      onFixNeeded: (Int) -> Unit,
                                      onFixAndPayNeeded: (Int) -> Unit,
                                      onInitNeeded: (String) -> Unit) {
        // onFixNeeded and onNeedPayment swap positions here to match the helper's parameter order;
        // their types differ, (Int) -> Unit versus (Boolean, Int) -> Unit, so the compiler rejects
        // a wrong order.
        pluxeePayHelper.executeActionForCard(cardInternalId, isUserPresent, confirmActionCallback, callback, onNeedConditions, onFixNeeded, onNeedPayment, onFixAndPayNeeded, onInitNeeded)
    }

    /**
     * A null cardId is forwarded as is, and the helper decides how to resolve it.
     */
    override fun getCardIdentifier(cardId: String?): String = pluxeePayHelper.getCardIdentifier(cardId)

    override fun getEmvApplicationIds(cardId: String?): List<String> = pluxeePayHelper.getEmvApplicationIds(cardId)

    override fun prepareForPayment(itemsId: String?, alaCarte: (Boolean), otaCarteAvailability: Boolean, canChooseCaf: Boolean) {
        pluxeePayHelper.prepareForPayment(itemsId, alaCarte, otaCarteAvailability, canChooseCaf)
    }

    /**
     * Payment progress and card status are exposed as StateFlows, so a new collector receives the
     * current value at once.
     */
    override fun getPaymentInProgress(): StateFlow<Boolean> = pluxeePayHelper.getPaymentInProgress()

    override fun getVirtualCardStatus(): StateFlow<BrisavikPayPaymentStatus?> = pluxeePayHelper.getVirtualCardStatus()

    override fun getHelperState(): CardRepository = pluxeePayHelper.getHelperState()

    override fun onUserReady() = pluxeePayHelper.onUserReady()

    override fun setWalletEnabled(isEnabled: Boolean) = pluxeePayHelper.setWalletEnabled(isEnabled)

    override fun getWalletEnabled(): StateFlow<Boolean> = pluxeePayHelper.getWalletEnabled()

    override fun registerForNextPayment(fragmentActivity: FragmentActivity) = pluxeePayHelper.registerForNextPayment(fragmentActivity)

    override fun applyCredentialsResult(isSuccess: Boolean) = pluxeePayHelper.applyCredentialsResult(isSuccess)

    override fun setSessionActive(active: Boolean) = pluxeePayHelper.setSessionActive(active)

    override fun setCardStatus(status: BrisavikPayPaymentStatus) = pluxeePayHelper.setCardStatus(status)

    override fun signOut() = pluxeePayHelper.signOut()

    override fun hasPhoneStatePermission(): Boolean = pluxeePayHelper.hasPhoneStatePermission()

    override fun isKeyguardSecure(): Boolean = pluxeePayHelper.isKeyguardSecure()

    override fun isNfcEnabled(): Boolean = pluxeePayHelper.isNfcEnabled()

    override fun fixNfcSettings(onNfcFixNeeded: (Int) -> Unit) = pluxeePayHelper.fixNfcSettings(onNfcFixNeeded)

    override fun isDefaultPaymentApp(): Boolean = pluxeePayHelper.isDefaultPaymentApp()

    override fun fixPermissions(onPermissionFixNeeded: (Boolean) -> Unit) {
        return pluxeePayHelper.fixPermissions(onPermissionFixNeeded)
    }

    /**
     * May return null, leaving no LiveData to observe for that card; callers must check before
     * observing.
     */
    override fun getCardState(cardId: String?): LiveData<BrisavikPayHelper.CardStatus>? {
        return pluxeePayHelper.getCardState(cardId)
    }

    /**
     * A null result from the helper is passed to the caller unchanged.
     */
    override fun findPreferredAppId(transactionData: TransactionResult): String? {
        return pluxeePayHelper.findPreferredAppId(transactionData)
    }

    override fun canStartPayment(): Boolean {
        return pluxeePayHelper.canStartPayment()
    }

    /**
     * The returned Flow carries the CheckResult of card creation for passId, as produced by the
     * helper.
     */
    override fun startCardCreationProcess(passId: String): Flow<CheckResult<Boolean>> {
        return pluxeePayHelper.startCardCreationProcess(passId)
    }

    override fun fixPaymentConfiguration(onPaymentConfigurationFixNeeded: (Int) -> Unit): Boolean {
        return pluxeePayHelper.fixPaymentConfiguration(onPaymentConfigurationFixNeeded)
    }

    override fun fixBrisavikPay(onFixNeeded: (Int) -> Unit) = pluxeePayHelper.fixBrisavikPay(onFixNeeded)

    override fun hasMultipleActiveCards(): Boolean {
        return pluxeePayHelper.hasMultipleActiveCards();
    }

    override fun getActiveCardPassIds(): List<String> {
        return pluxeePayHelper.getActiveCardPassIds()
    }

    /**
     * Provisioning outcomes are reported to the helper, and the error code reaches it unchanged.
     */
    override fun onProvisioningSucceeded() {
        pluxeePayHelper.onProvisioningSucceeded()
    }
    override fun onProvisioningFailed(errorCode: BrisavikPayErrorCode) {
        pluxeePayHelper.onProvisioningFailed(errorCode)
    }

    /**
     * Interface names differ from the helper's: consent credentials map to its user consent flag,
     * and screen credentials to its screen unlock flag, each with its own getter and setter pair.
     */
    override fun getIsUserConsentCredentialsGranted(): StateFlow<Boolean> = pluxeePayHelper.getUserConsentGranted()

    override fun setUserConsentCredentialsGranted(granted: Boolean) = pluxeePayHelper.setUserConsentGranted(granted)

    override fun getIsUserScreenCredentialsGranted(): StateFlow<Boolean> = pluxeePayHelper.getUserScreenUnlockGranted()

    override fun setUserScreenUnlockCredentialsGranted(granted: Boolean) = pluxeePayHelper.setUserScreenUnlockGranted(granted)
}
