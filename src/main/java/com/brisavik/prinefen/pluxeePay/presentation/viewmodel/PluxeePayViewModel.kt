/*
 * A view model through which screens reach the mobile payment feature, passing almost every call
 * straight to an injected use case. Its own state is the user wrapper and the selected pass id.
 * Both are filled by a background load that init starts. The card calls map the selected pass id
 * to a card internal id through getInternalIdForPass, and that id is null until the wrapper has
 * loaded. refreshPluxeePayStatus feeds the active card's status into brisavikPayActiveFlow, gated
 * by a remote config flag. preparePayment passes the consent and screen-unlock grants on, then
 * clears both.
 */
package com.brisavik.prinefen.pluxeePay.presentation.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import common.PaymentCallback
import javax.inject.Singleton
import com.brisavik.prinefen.core.domain.usecases.GetCleanPhoneUseCase
import com.brisavik.prinefen.core.domain.usecases.GetLatestConditionsByOfferUseCase
import com.brisavik.prinefen.core.domain.usecases.GetRemoteConfigBooleanUseCase
import com.brisavik.prinefen.dashboard.domain.usecase.GetActiveCardIdUseCase
import com.brisavik.prinefen.loading.domain.usecases.GetUserWrapperUseCase
import com.brisavik.prinefen.models.Conditions
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.pluxeePay.domain.usecases.CanStartPaymentUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.CancelPaymentUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.ExecuteActionForCardUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.FixNfcUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.FixPaymentConfigurationUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.FixPermissionsUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.FixPluxeePayUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetCanAppBeUsedForPaymentUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetExpectedVirtualCardTokenUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetHasMandatoryPermissionsUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetHasTwoActiveCardsUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetIsDeviceSecureUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetIsNfcActiveUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetIsUserConsentCredentialsGranted
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetIsUserScreenCredentialsGranted
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetPluxeePayActiveCardsIdsUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetPluxeePayPaymentStatusUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetPluxeePayStatusFlowUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetTokenListUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetVirtualCardStatusForCardUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetVirtualCardTokenUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.OnProvisioningFailedUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.OnProvisioningSuccessUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.OnScreenUnlockConfirmationUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.OnSignOutUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.OnUserReadyUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.PrepareForPaymentUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.RefreshVirtualCardsUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.RegisterApplicationForNextPaymentUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.RemoveCardFromPluxeePayUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.ResetPaymentCardUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.SetIsWalletActivatedUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.SetPaymentStatusUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.SetUserConsentCredentialsGranted
import com.brisavik.prinefen.pluxeePay.domain.usecases.SetUserScreenUnlockCredentialsGranted
import com.brisavik.prinefen.pluxeePay.domain.usecases.StartCardCreationProcessUseCase
import com.brisavik.prinefen.pluxeePay.domain.usecases.ValidateConditionsUseCase
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayErrorCode
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayPaymentStatus
import com.brisavik.prinefen.topup.domain.usecase.SetLatestConditionsUseCase
import fr.welvivik.sdk.HceSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import payment.TransactionResult
import mf.UserWrapper

/**
 * Constructor parameters without val are used only by the property initialisers below and are not
 * kept as fields. All the others back one forwarding method each.
 */
@Singleton
class PluxeePayViewModel(
    getCleanPhoneUseCase: GetCleanPhoneUseCase,
    getPluxeePayStatusFlowUseCase: GetPluxeePayStatusFlowUseCase,
    getPluxeePayPaymentStatusUseCase: GetPluxeePayPaymentStatusUseCase,
    private val fixNfcUseCase: FixNfcUseCase,
    private val onSignOutUseCase: OnSignOutUseCase,
    private val onUserReadyUseCase: OnUserReadyUseCase,
    private val getTokenListUseCase: GetTokenListUseCase,
    private val fixPluxeePayUseCase: FixPluxeePayUseCase,
    private val cancelPaymentUseCase: CancelPaymentUseCase,
    private val fixPermissionsUseCase: FixPermissionsUseCase,
    private val getIsNfcActiveUseCase: GetIsNfcActiveUseCase,
    private val canStartPaymentUseCase: CanStartPaymentUseCase,
    private val getActiveCardIdUseCase: GetActiveCardIdUseCase,
    private val setPaymentStatusUseCase: SetPaymentStatusUseCase,
    private val resetPaymentCardUseCase: ResetPaymentCardUseCase,
    private val prepareForPaymentUseCase: PrepareForPaymentUseCase,
    private val getIsDeviceSecureUseCase: GetIsDeviceSecureUseCase,
    private val refreshVirtualCardsUseCase: RefreshVirtualCardsUseCase,
    private val getVirtualCardTokenUseCase: GetVirtualCardTokenUseCase,
    private val getUserwrapperUseCase: GetUserWrapperUseCase,
    private val getHasTwoActiveCardsUseCase: GetHasTwoActiveCardsUseCase,
    private val setIsWalletActivatedUseCase: SetIsWalletActivatedUseCase,
    private val executeActionForCardUseCase: ExecuteActionForCardUseCase,
    private val onProvisioningFailedUseCase: OnProvisioningFailedUseCase,
    private val onProvisioningSuccessUseCase: OnProvisioningSuccessUseCase,
    private val getRemoteConfigBooleanUseCase: GetRemoteConfigBooleanUseCase,
    private val removeCardFromPluxeePayUseCase: RemoveCardFromPluxeePayUseCase,
    private val fixPaymentConfigurationUseCase: FixPaymentConfigurationUseCase,
    private val startCardCreationProcessUseCase: StartCardCreationProcessUseCase,
    private val getCanAppBeUsedForPaymentUseCase: GetCanAppBeUsedForPaymentUseCase,
    private val getIsUserScreenCredentialsGranted: GetIsUserScreenCredentialsGranted,
    private val onScreenUnlockConfirmationUseCase: OnScreenUnlockConfirmationUseCase,
    private val getLatestConditionsByOfferUseCase: GetLatestConditionsByOfferUseCase,
    private val validateConditionsUseCase: ValidateConditionsUseCase,
    private val setLatestConditionsUseCase: SetLatestConditionsUseCase,
    private val getPluxeePayActiveCardsIdsUseCase: GetPluxeePayActiveCardsIdsUseCase,
    private val getHasMandatoryPermissionsUseCase: GetHasMandatoryPermissionsUseCase,
    private val setIsUserConsentCredentialsGranted: SetUserConsentCredentialsGranted,
    private val getIsUserConsentCredentialsGranted: GetIsUserConsentCredentialsGranted,
    private val getExpectedVirtualCardTokenUseCase: GetExpectedVirtualCardTokenUseCase,
    private val getVirtualCardStatusForCardUseCase: GetVirtualCardStatusForCardUseCase,
    private val setIsUserScreenCredentialsGranted: SetUserScreenUnlockCredentialsGranted,
    private val registerApplicationForNextPaymentUseCase: RegisterApplicationForNextPaymentUseCase,
) : ViewModel() {

    var welvivikSdk: HceSession? = null
    // Written from a Dispatchers.IO coroutine in getUserInformation and read from the caller's
    // thread. It is null until that load finishes, and each later call to getUserInformation
    // replaces it.
    var userWrapper: UserWrapper? = null
    // Source of every pass-based lookup here. Screens may assign it directly, and
    // getUserInformation only fills it while it is still empty.
    var selectedPassId: String = ""

    // Obtained once at construction and exposed as the use case returns it. Nothing in this class
    // writes to it.
    val brisavikPay = getPluxeePayStatusFlowUseCase.getPluxeePayStatusFlow()
    val paymentStatus = getPluxeePayPaymentStatusUseCase.getPluxeePayPaymentStatus()
    // Captured once when the view model is built and later returned unchanged by
    // getCleanPhoneOwner.
    private val cleanPhone = getCleanPhoneUseCase.getCleanPhone()

    // Its current value is read only in preparePayment. Like userScreenCredentialsGranted, it is
    // held as a reference so each preparation sees the value at that moment.
    private val userConsentGranted = getIsUserConsentCredentialsGranted.getIsUserConsentCredentialsGranted()
    // A getter, not a stored value, so every read calls the use case again with the internal id of
    // the pass selected right then. Before the user wrapper loads, or when no card matches, that
    // id is null.
    val virtualCardStatusForCard: LiveData<BrisavikPayHelper.CardStatus>? get() = getVirtualCardStatusForCardUseCase.getVirtualCardStatusForCard(getInternalIdForPass(selectedPassId))
    private val userScreenCredentialsGranted = getIsUserScreenCredentialsGranted.getIsUserScreenCredentialsGranted()

    // Starts false and changes only through setBrisavikPayActive. Because it is a StateFlow,
    // collectors of brisavikPayActiveFlow are not notified again when the same value is emitted
    // twice.
    private val brisavikPayActiveState = MutableStateFlow(false)
    val brisavikPayActiveFlow = brisavikPayActiveState.asStateFlow()

    // Read anew on every emission in setBrisavikPayActive, so a change in remote config takes
    // effect at the next status update rather than at construction.
    private fun isPluxeePayEnabled(): Boolean = getRemoteConfigBooleanUseCase.getRemoteConfigBoolean("is_pluxee_pay_enabled")

    // The launch returns before the IO coroutine assigns userWrapper, so selectedPassId is first
    // taken from whatever userWrapper holds at that moment and, while still empty, set again once
    // the wrapper is loaded. It becomes an empty string whenever the wrapper or its selectedPassId
    // is null.
    init {
        getUserInformation()
        selectedPassId = userWrapper?.selectedPassId.orEmpty()
    }

    // Follows the card the active-card use case reports, not selectedPassId. Each call starts its
    // own collector, which runs until viewModelScope is cancelled.
    fun refreshPluxeePayStatus() {
        viewModelScope.launch {
            // Takes only the first value the active-card flow emits. A later change of active card
            // is not followed by this coroutine.
            val activeCardId = getActiveCardIdUseCase.getActiveCardId().first()
            // A null active card id yields a null internal id. getInternalIdForPass can also
            // return null when the wrapper is not loaded yet or no card has that pass id.
            val internalId = activeCardId?.let { getInternalIdForPass(it) }
            // If the use case returns no LiveData, the safe calls skip collection and the active
            // flag keeps its previous value.
            getVirtualCardStatusForCardUseCase.getVirtualCardStatusForCard(internalId)?.asFlow()?.collect {
                // Every status other than DISABLED counts as active. For example, a status that is
                // not DISABLED with the remote flag off still emits false.
                setBrisavikPayActive(it != BrisavikPayHelper.CardStatus.DISABLED)
            }
        }
    }

    fun activeCardIds() = getPluxeePayActiveCardsIdsUseCase.getPluxeePayActiveCardsIds()

    fun canStartPayment() = canStartPaymentUseCase.canStartPayment()

    fun canAppBeUsedForPayment() = getCanAppBeUsedForPaymentUseCase.getCanAppBeUsedForPayment()

    fun hasTwoActiveCards() = getHasTwoActiveCardsUseCase.getHasTwoActiveCards()

    fun onScreenUnlockConfirmation(unlock: Boolean) {
        onScreenUnlockConfirmationUseCase.onScreenUnlockConfirmation(unlock)
    }

    fun isDeviceSecure() = getIsDeviceSecureUseCase.getIsDeviceSecure()

    fun fixPermissions(onFixPermissionsNeeded: (Boolean) -> Unit) {
        fixPermissionsUseCase.fixPermissions(onFixPermissionsNeeded)
    }

    fun isNfcActive() = getIsNfcActiveUseCase.getIsNfcActive()

    fun fixNfc(onFixNfcNeeded: (Int) -> Unit) {
        fixNfcUseCase.fixNfc(onFixNfcNeeded)
    }

    /**
     * Pre-requirement for start payment.
     * This function is used to prepare the payment for the selected pass.
     *
     * @param requireScreenLocked Parameter used to determine if the payment needs to be confirmed with user screen lock.
     */
    fun preparePayment(requireScreenLocked: Boolean) {
        // The internal id may be null if the wrapper has not loaded or no card matches
        // selectedPassId. Both grant flags are read at this moment.
        prepareForPaymentUseCase.prepareForPayment(
            internalId = getInternalIdForPass(selectedPassId),
            requireScreenLock = requireScreenLocked,
            isUserConsentCredentialsGranted = userConsentGranted.value,
            isUserScreenUnlockCredentialsGranted = userScreenCredentialsGranted.value,
        )
        // Clearing both grants after their values were handed over makes them apply to this one
        // preparation. A later preparePayment needs them granted again.
        setUserScreenCredentialsGranted(false)
        setUserConsentGranted(false)
    }

    // Scoped to the selected pass. It gets a null id under the same conditions as preparePayment.
    fun getTokenList() = getTokenListUseCase.getTokenList(getInternalIdForPass(selectedPassId))

    fun registerApplicationForNextPayment(fragmentActivity: FragmentActivity) {
        registerApplicationForNextPaymentUseCase.registerApplicationForNextPayment(fragmentActivity)
    }

    fun fixPaymentConfiguration(onPaymentConfigurationFixNeeded: (Int) -> Unit) = fixPaymentConfigurationUseCase.fixPaymentConfiguration(onPaymentConfigurationFixNeeded)

    fun fixPluxeePay(onFixNeeded: (Int) -> Unit) {
        fixPluxeePayUseCase.fixPluxeePay(onFixNeeded)
    }

    fun setWalletActivated(activate: Boolean) {
        setIsWalletActivatedUseCase.setIsWalletActivated(activate)
    }

    fun setPaymentStatus(status: BrisavikPayPaymentStatus) {
        setPaymentStatusUseCase.setPaymentStatus(status)
    }

    fun resetPaymentCard() {
        resetPaymentCardUseCase.resetPaymentCard()
    }

    // Unlike the neighbouring token call, this works from the transaction data alone and does not
    // use the selected pass.
    fun getVirtualCardToken(transactionData: TransactionResult) = getVirtualCardTokenUseCase.getVirtualCardToken(transactionData)

    // Compare with getVirtualCardToken: this one is keyed by the selected pass's internal id
    // rather than by a transaction.
    fun getExpectedVirtualCardToken() = getExpectedVirtualCardTokenUseCase.getExpectedVirtualCardToken(getInternalIdForPass(selectedPassId))

    // Takes an explicit internal id instead of using selectedPassId, so the caller chooses the
    // card.
    fun executeActionForCard(
        cardInternalId: String,
        requireScreenLockOnCardOperation: Boolean,
        confirmActionCallback: Runnable,
        callback: PaymentCallback,
        onNeedConditions: (Int) -> Unit,
        onNeedPayment: (Boolean, Int) -> Unit,
        onFixNeeded: (Int) -> Unit,
        onFixAndPayNeeded: (Int) -> Unit,
        onInitNeeded: (String) -> Unit,
    ) {
        // All arguments are handed over unchanged and in the same order. Which of the callbacks
        // fires is decided entirely by the use case.
        executeActionForCardUseCase.executeActionForCard(
            cardInternalId,
            requireScreenLockOnCardOperation,
            confirmActionCallback,
            callback,
            onNeedConditions,
            onNeedPayment,
            onFixNeeded,
            onFixAndPayNeeded,
            onInitNeeded,
        )
    }

    fun refreshVirtualCards() {
        refreshVirtualCardsUseCase.refreshVirtualCards()
    }

    fun onSignOut() {
        onSignOutUseCase.onSignOut()
    }

    fun onProvisioningSuccess() {
        onProvisioningSuccessUseCase.onProvisioningSuccess()
    }

    fun onProvisioningFailed(errorCode: BrisavikPayErrorCode) {
        onProvisioningFailedUseCase.onProvisioningFailed(errorCode)
    }

    fun onUserReady() {
        onUserReadyUseCase.onUserReady()
    }

    // Internal id of the user's card whose pass id matches, or null when none matches.
    fun getInternalIdForPass(passId: String) = userWrapper?.cards?.let {
        // The first match wins if several cards share a pass id. For example, with cards whose
        // pass ids are A and B, asking for B returns the internal id of the second card. Before
        // userWrapper is loaded the whole expression is null.
        it.firstOrNull { e -> e.card.passId == passId }?.card?.internalId
    }

    fun getCleanPhoneOwner() = cleanPhone

    // The emission is launched in viewModelScope, so an update requested after the view model is
    // cleared is dropped.
    private fun setBrisavikPayActive(active: Boolean) {
        viewModelScope.launch {
            // The published value is the card state ANDed with the remote flag: true only when the
            // card is not disabled and the feature is enabled.
            brisavikPayActiveState.emit(active && isPluxeePayEnabled())
        }
    }

    // keepExpected is forwarded as is. The card id comes from selectedPassId and can be null under
    // the same conditions as the other pass-based calls.
    fun removeCardFromPluxeePay(keepExpected: Boolean) = removeCardFromPluxeePayUseCase.removeCardFromPluxeePay(
        getInternalIdForPass(selectedPassId),
        keepExpected,
    )

    // Passes the pass id itself rather than mapping it to an internal id, so it works even before
    // userWrapper has loaded.
    fun startCardCreationProcess() = startCardCreationProcessUseCase.startCardCreationProcess(selectedPassId)

    // response may be null, and it is forwarded without a check. Any error is reported only
    // through callback.
    fun validateConditionsAndAgreements(
        response: Conditions?,
        callback: (TaskError?) -> Unit,
    ) {
        // Running in viewModelScope ties the validation to this view model's lifetime.
        viewModelScope.launch {
            validateConditionsUseCase.validateConditions(response, callback)
        }
    }

    private fun setUserConsentGranted(granted: Boolean) {
        setIsUserConsentCredentialsGranted.setUserConsentCredentialsGranted(granted)
    }

    private fun setUserScreenCredentialsGranted(granted: Boolean) {
        setIsUserScreenCredentialsGranted.setUserScreenUnlockCredentialsGranted(granted)
    }

    fun hasMandatoryPermissions() = getHasMandatoryPermissionsUseCase.getHasMandatoryPermissions()

    fun setLatestConditions(conditions: Conditions) {
        // The single conditions object is wrapped in a one-element list for the use case.
        setLatestConditionsUseCase.setLatestConditions(listOf(conditions))
    }

    // The offer code is fixed here, so this always asks for the conditions of the same offer.
    fun getLatestConditionsByOffer() = getLatestConditionsByOfferUseCase.getLatestConditionsByOffer("PAIEMENT_MOBILE")

    fun getUserInformation() {
        // The use case runs on Dispatchers.IO and the result is assigned from that thread. Each
        // call replaces userWrapper; selectedPassId is taken from it only while no pass is selected,
        // so a pass that a screen selected meanwhile stays.
        viewModelScope.launch(Dispatchers.IO) {
            // Runs off the main thread, and each completion overwrites the wrapper. If two loads
            // overlap, the one that finishes last is kept.
            userWrapper = getUserwrapperUseCase.getUserWrapper()
            if (selectedPassId.isEmpty()) selectedPassId = userWrapper?.selectedPassId.orEmpty()
        }
    }
}
