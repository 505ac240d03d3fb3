package repository

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import androidx.fragment.app.FragmentActivity
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayErrorCode
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper
import com.brisavik.prinefen.tools.sodexopay.CardRepository
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayPaymentStatus
import com.brisavik.prinefen.tools.sodexopay.CheckResult
import common.PaymentCallback
import payment.TransactionResult

/**
 * Phone payment: the wallet's state, its cards and tokens, what must be fixed before paying, and
 * the payment itself.
 */
interface PluxeePayRepository {
    fun resetPaymentCard()
    fun refreshVirtualCards()
    fun setWalletActivated(active: Boolean)
    fun removeCardFromBrisavikPay(cardInternalId: String, force: Boolean): Flow<CheckResult<Boolean>>
    /**
     * Outcomes come back through separate callbacks, not a return value. confirmActionCallback is
     * a Runnable.
     */
    fun executeActionForCard(cardInternalId: String,
                                      isUserPresent: Boolean,
                                      confirmActionCallback: Runnable,
                                      callback: PaymentCallback,
                                      onNeedConditions: (Int) -> Unit,
                                      onNeedPayment: (Boolean, Int) -> Unit,
                                      onFixNeeded: (Int) -> Unit,
                                      onFixAndPayNeeded: (Int) -> Unit,
                                      onInitNeeded: (String) -> Unit)
    /**
     * Returns a non-null String even for a null cardId.
     */
    fun getCardIdentifier(cardId: String?): String
    fun getEmvApplicationIds(cardId: String?): List<String>
    /**
     * The parentheses around Boolean change nothing, so alaCarte is a plain Boolean.
     */
    fun prepareForPayment(itemsId: String?, alaCarte: (Boolean), otaCarteAvailability: Boolean, canChooseCaf: Boolean)
    fun getPaymentInProgress(): StateFlow<Boolean>
    fun getVirtualCardStatus(): StateFlow<BrisavikPayPaymentStatus?>
    /**
     * This CardRepository is the payment helper's type from tools.sodexopay, not
     * repositories.CardRepository.
     */
    fun getHelperState(): CardRepository
    fun onUserReady()
    fun setWalletEnabled(isEnabled: Boolean)
    fun getWalletEnabled(): StateFlow<Boolean>
    fun registerForNextPayment(fragmentActivity: FragmentActivity)
    fun applyCredentialsResult(isSuccess: Boolean)
    fun setSessionActive(active: Boolean)
    fun setCardStatus(status: BrisavikPayPaymentStatus)
    fun signOut()
    fun hasPhoneStatePermission(): Boolean
    fun isKeyguardSecure(): Boolean
    fun isNfcEnabled(): Boolean
    fun fixNfcSettings(onNfcFixNeeded: (Int) -> Unit)
    fun isDefaultPaymentApp(): Boolean
    fun fixPermissions(onPermissionFixNeeded: (Boolean) -> Unit)
    /**
     * Card state comes as nullable LiveData here, while the other observable state here is
     * StateFlow.
     */
    fun getCardState(cardId: String?): LiveData<BrisavikPayHelper.CardStatus>?
    fun findPreferredAppId(transactionData: TransactionResult): String?
    fun canStartPayment(): Boolean
    fun startCardCreationProcess(passId: String): Flow<CheckResult<Boolean>>
    /**
     * Returns a Boolean and may also hand an Int to the callback.
     */
    fun fixPaymentConfiguration(onPaymentConfigurationFixNeeded: (Int) -> Unit): Boolean
    fun fixBrisavikPay(onFixNeeded: (Int) -> Unit)
    fun hasMultipleActiveCards(): Boolean
    fun getActiveCardPassIds(): List<String>
    fun onProvisioningSucceeded()
    fun onProvisioningFailed(errorCode: BrisavikPayErrorCode)
    /**
     * Each credential flag is a StateFlow with its own setter just below it.
     */
    fun getIsUserConsentCredentialsGranted(): StateFlow<Boolean>
    fun setUserConsentCredentialsGranted(granted: Boolean)
    fun getIsUserScreenCredentialsGranted(): StateFlow<Boolean>
    fun setUserScreenUnlockCredentialsGranted(granted: Boolean)
}
