/*
 * Backs a card detail screen: it holds the loaded user wrapper and exposes its state through six
 * StateFlows that the screen collects. loadData fetches the user on the IO dispatcher and then
 * calls setSelectedCard, which rebuilds the UiCard list, emits it and starts collecting the
 * virtual card status. It then recomputes the payment tiles and the company personalization. Card
 * actions such as unlink, block, saving payment info and click-and-choose look up the Card in the
 * loaded user, call their use case, trigger loadData and then report through a callback. Every
 * lookup returns null until the first loadData has stored a user.
 */
package com.brisavik.prinefen.cardDetails.presentation.viewmodels

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisavik.prinefen.authentication.presentation.service.AuthenticationService
import com.brisavik.prinefen.authentication.presentation.service.AuthenticationView
import com.brisavik.prinefen.cardDetails.domain.useCases.BlockCardTemporarilyUseCase
import com.brisavik.prinefen.dashboard.domain.usecase.GetCompanyPersonalizationUseCase
import com.brisavik.prinefen.cardDetails.domain.useCases.SaveCardPaymentInfoUseCase
import com.brisavik.prinefen.cardDetails.domain.useCases.UnlinkCardUseCase
import com.brisavik.prinefen.cardDetails.domain.useCases.ValidateClickAndChooseUseCase
import com.brisavik.prinefen.core.domain.usecases.CheckCardStatusUseCase
import com.brisavik.prinefen.core.domain.usecases.GetLatestConditionsWithOffersUseCase
import com.brisavik.prinefen.core.domain.usecases.GetRemoteConfigBooleanUseCase
import com.brisavik.prinefen.core.domain.usecases.GetRemoteConfigStringUseCase
import com.brisavik.prinefen.core.domain.usecases.GetVirtualCardStatusUseCase
import com.brisavik.prinefen.core.domain.usecases.IsPhysicalCardActivableUseCase
import com.brisavik.prinefen.core.domain.usecases.IsVirtualCardActivableUseCase
import com.brisavik.prinefen.core.domain.usecases.LogCrashUseCase
import com.brisavik.prinefen.core.domain.usecases.SetCurrentCardUseCase
import com.brisavik.prinefen.core.domain.usecases.TagPageUseCase
import com.brisavik.prinefen.loading.domain.usecases.GetUserWrapperUseCase
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.CardPaymentInfos
import com.brisavik.prinefen.models.Conditions
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.WsStatusCode
import com.brisavik.prinefen.thisIsTheEnd.domain.usecases.GetPopinTypeToShowUseCase
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper
import com.brisavik.prinefen.topup.presentation.activities.GuideTopUpActivity
import com.brisavik.prinefen.topup.presentation.activities.TopUpUpdateSettingActivity
import com.brisavik.prinefen.topup.presentation.activities.ValidateTopUpConditionsActivity
import com.urbanairship.UAirship
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.state.PaymentTilesState
import app.state.SupportTilesState
import app.state.BaseFragmentState
import mf.CardItem
import mf.UserWrapper
import app.account.state.UICardDetailsState
import app.account.state.UiCard
import app.account.state.LockState
import app.account.status.AccountStatus
import nf.CardItemMapper
import app.cards2.toCard
import app.topup.TopUpMode
import app.models.content.CardInfo
import app.models.content.TopUpTaskResult
import app.models.content.ResultStatus
import we.CompanyPersonalization
import xg.TopUpResultObject

/**
 * Coroutines use viewModelScope, on its default dispatcher unless Dispatchers.IO is given, so all
 * of them are cancelled when the ViewModel is cleared.
 */
class CardDetailViewModel(
    private val unlinkCardUseCase: UnlinkCardUseCase,
    private val setCurrentCardUseCase: SetCurrentCardUseCase,
    private val authenticationService: AuthenticationService,
    private val checkCardStatusUseCase: CheckCardStatusUseCase,
    private val fetchUserWrapperUseCase: GetUserWrapperUseCase,
    private val saveCardPaymentInfoUseCase: SaveCardPaymentInfoUseCase,
    private val blockCardTemporarilyUseCase: BlockCardTemporarilyUseCase,
    private val getVirtualCardStatusUseCase: GetVirtualCardStatusUseCase,
    private val getRemoteConfigBooleanUseCase: GetRemoteConfigBooleanUseCase,
    private val getRemoteConfigStringUseCase: GetRemoteConfigStringUseCase,
    private val isVirtualCardActivableUseCase: IsVirtualCardActivableUseCase,
    private val validateClickAndChooseUseCase: ValidateClickAndChooseUseCase,
    private val isPhysicalCardActivableUseCase: IsPhysicalCardActivableUseCase,
    private val getLatestConditionsWithOffersUseCase: GetLatestConditionsWithOffersUseCase,
    private val tagPageUseCase: TagPageUseCase,
    private val getCompanyPersonalizationUseCase: GetCompanyPersonalizationUseCase,
    private val logCrashUiCard: LogCrashUseCase,
    private val getGalmeRenTypeToShowUseCase: GetPopinTypeToShowUseCase
) : ViewModel() {

    /**
     * Holds the selected card, the UiCard list, the tab and loading flags and the virtual card
     * status; updateFlowsOnSelectedCard and its status collector are the only writers.
     */
    private val _cardDetailFlow = MutableStateFlow(UICardDetailsState())
    private val cardDetailFlow = _cardDetailFlow.asStateFlow()

    /**
     * Payment tile state; written by updatePaymentListVisibility, updatePaymentListSwitchState,
     * updateIsContactlessActive and notifyActivatePluxeePay, each copying the current value so
     * untouched fields persist.
     */
    private val _secureLoginFlow = MutableStateFlow(PaymentTilesState())
    private val secureLoginFlow = _secureLoginFlow.asStateFlow()

    /**
     * Only currentOTPAction is ever changed here, through updateOtpAction.
     */
    private val _paymentStateFlow = MutableStateFlow(BaseFragmentState())
    private val paymentStateFlow = _paymentStateFlow.asStateFlow()

    /**
     * Carries shouldUnlockCard and isUnlockingOtpSuccessful, set independently by the two notifier
     * methods.
     */
    private val _cardUnlockingFlow = MutableStateFlow(SupportTilesState())
    private val cardUnlockingFlow = _cardUnlockingFlow.asStateFlow()

    /**
     * Starts at NONE and is written synchronously by setPaymentState and resetPaymentState, not in
     * a coroutine.
     */
    private val _otpActionStateFlow = MutableStateFlow(TopUpMode.NONE)
    private val otpActionStateFlow = _otpActionStateFlow.asStateFlow()

    /**
     * Stays null until a card is selected, and is emitted as null again when the selected card has
     * no company id.
     */
    private val _cardItemFlow = MutableStateFlow<CompanyPersonalization?>(null)
    private val cardItemFlow = _cardItemFlow.asStateFlow()

    /**
     * Null until loadData completes; each reload replaces it.
     */
    private var user : UserWrapper? = null

    /**
     * Tracks the single status collector so that selecting another card can cancel it before
     * starting a new one.
     */
    private var virtualCardStatusJob: Job? = null

    /**
     * Returns the first card whose passId matches, or null when no user is loaded or nothing
     * matches.
     */
    fun getCardById(cardId : String?) : Card?{
        return user?.cards?.firstOrNull { it.card.passId == cardId }?.card
    }

    /**
     * Same lookup as getCardById but returns the whole CardItem, including its payment infos.
     */
    fun findPassById(id: String): CardItem? {
        return user?.cards?.firstOrNull { it.card.passId == id }
    }

    fun notifyCardUnlocking(isSupport: Boolean) {
        viewModelScope.launch {
            _cardUnlockingFlow.value = cardUnlockingFlow.value.copy(shouldUnlockCard = isSupport)
        }
    }

    /**
     * Initialization runs on the IO dispatcher, so it may still be in progress when the caller
     * returns.
     */
    fun initAuthenticationService(listener: AuthenticationView) {
        viewModelScope.launch(Dispatchers.IO) {
            authenticationService.initialize(listener, true)
        }
    }

    fun disposeSecureAuthService() {
        viewModelScope.launch {
            authenticationService.disposeAuthService()
        }
    }

    /**
     * Forwards the activity result intent and the action string unchanged to the service.
     */
    fun handleSuccessUserAuthentication(resultIntent: Intent, action: String?) {
        viewModelScope.launch {
            authenticationService.handleAuthResponse(resultIntent, action)
        }
    }

    // Reloads the user and re-selects its current pass
    fun loadData() {
        // Concurrent calls each launch their own fetch, and whichever finishes last leaves its
        // user and selection in place. Example: with no selected item and cards [A, B], A is
        // selected.
        viewModelScope.launch(Dispatchers.IO) {
            user = fetchUserWrapperUseCase.getUserWrapper()
            // Without a current pass yet (the home screen sets it once its own load ends), the
            // first card is selected, as the home screen does.
            (user?.selectedCardItem ?: user?.cards?.firstOrNull())?.card?.passId?.let { passId ->
                setSelectedCard(passId)
            }
        }
    }

    /**
     * The card is resolved before launching, so an unknown id calls isSuccess(false, null) at once
     * on the caller's thread. loadData only launches the reload, so isSuccess can run before the
     * reloaded state is emitted.
     */
    fun unlinkCard(cardId: String?, isSuccess: (Boolean, TaskError?) -> Unit) {
        getCardById(cardId)?.let {
            viewModelScope.launch(Dispatchers.IO) {
                unlinkCardUseCase.unlink(it) { success, error ->
                    loadData()
                    isSuccess(success, error)
                }
            }
        } ?: kotlin.run {
            isSuccess(false, null)
        }
    }

    fun getAssistancePhone() = getRemoteConfigStringUseCase.getRemoteConfigString("minarm_assistance_phone")

    private fun isTopUpEnabled() = getRemoteConfigBooleanUseCase.getRemoteConfigBoolean("is_top_up_enabled")

    /**
     * Converts the selected UiCard back into a Card; returns false while no card has been selected
     * yet.
     */
    private fun isVirtualCardActivable() : Boolean{
        val card = _cardDetailFlow.value.selectedCard?.let {
            it.toCard()
        }
        return if(card != null) isVirtualCardActivableUseCase.isVirtualCardActivable(card) else false
    }

   fun isEnrollmentEnabled() = getRemoteConfigBooleanUseCase.getRemoteConfigBoolean("is_enrollment_enabled")

    /**
     * False when no user is loaded or the customization has no code.
     */
    fun isCustomerCodeEnabled() = user?.customization?.code?.isPrioritized() ?: false

    /**
     * Matches on the given Card's passId; a null card compares against a null passId.
     */
    private fun findPaymentInfosForCard(passId: Card?): CardPaymentInfos? {
        return user?.cards?.firstOrNull { it.card.passId == passId?.passId }?.paymentInfos
    }

    private fun loadConditions(conditionsNames: List<String>): List<Conditions> =
        getLatestConditionsWithOffersUseCase.getLatestConditionsWithOffers(conditionsNames)

    /**
     * Takes a company id, not a pass id, and returns the use case's string for it; returns null
     * without calling the use case when the id is null.
     */
    private fun formatPassId(passId: String?) :String?{
        return passId?.let { getCompanyPersonalizationUseCase.getCompanyPersonalization(it) }
    }

    /**
     * Emits null when either the company id or the use case result is null; a missing company name
     * becomes an empty string.
     */
    private suspend fun emitCardPaymentInfoSuspend(selectedCard: UiCard) {
        val personalization = formatPassId(selectedCard.companyId)?.let { passId ->
            CompanyPersonalization(passId, selectedCard.companyName.orEmpty())
        }
        _cardItemFlow.emit(personalization)
    }

    /**
     * Only the first entry whose subtitle is "PREF" drives the top-up decision; every other entry
     * is ignored.
     */
    private fun findPrefPayment(transactions : List<CardInfo>) =
        transactions.firstOrNull { it.subtitle == "PREF" }


    /**
     * Null when the use case has no popin to show.
     */
    fun getPassActionMessage() = getGalmeRenTypeToShowUseCase.getPopinToShow()?.redirect

    /**
     * When the list has no "PREF" entry, onActionDone is never called.
     */
    private fun handleTopUpAction(
        transactions : List<CardInfo>,
        taskResult: TopUpTaskResult,
        onActionDone: (Class<*>?, TopUpResultObject?, ResultStatus?, TaskError?) -> Unit
    ) {
        findPrefPayment(transactions)?.let {
            val resultStatus = it.detail?.overallStatus
            // Any status other than ACTIVATE, including null, ends here with END_OF_SERVICE while
            // enrollment is disabled. Example: TRANSMITTED with enrollment off yields this error
            // rather than GuideTopUpActivity.
            if(resultStatus != ResultStatus.ACTIVATE && !isEnrollmentEnabled()) {
                onActionDone(
                    null,
                    null,
                    null,
                    TaskError(
                        WsStatusCode.END_OF_SERVICE
                    )
                )
                return
            }
            // Reached only with status ACTIVATE or with enrollment enabled.
            when (it.detail?.overallStatus) {
                ResultStatus.ACTIVATE -> {
                    // With no conditions needing validation, the "hasTopUpActive" channel tag is
                    // added and the settings screen is returned. Otherwise the conditions screen
                    // is returned and the tag is left as it is.
                    val backClass = if (hasTopUpCondition().not()) {
                        UAirship.shared().channel.editTags().addTag("hasTopUpActive").apply()
                        TopUpUpdateSettingActivity::class.java
                    } else {
                        ValidateTopUpConditionsActivity::class.java
                    }
                    onActionDone(
                        backClass,
                        TopUpResultObject(it, taskResult),
                        ResultStatus.ACTIVATE,
                        null
                    )
                }
                // The callback runs before the tag is removed, so the tag change happens even if
                // the caller navigates away.
                ResultStatus.BLACKLISTED -> {
                    onActionDone(GuideTopUpActivity::class.java, null, ResultStatus.BLACKLISTED, null)
                    UAirship.shared().channel.editTags().removeTag("hasTopUpActive").apply()
                }
                ResultStatus.TRANSMITTED -> {
                    onActionDone(GuideTopUpActivity::class.java, null, ResultStatus.TRANSMITTED, null)
                    UAirship.shared().channel.editTags().removeTag("hasTopUpActive").apply()
                }
                else -> onActionDone(GuideTopUpActivity::class.java, null, null, null)
            }
        }
    }

    /**
     * An unknown card id calls action(false); on completion the user is reloaded and then action
     * gets the use case result.
     */
    private fun saveCardPaymentInfo(isChecked : Boolean,
                                    cardId: String, action: (Boolean) -> Unit) {
        viewModelScope.launch {
            getCardById(cardId)?.let {
                saveCardPaymentInfoUseCase.execute(it, isChecked) { isSuccess ->
                    loadData()
                    action(isSuccess)
                }
            } ?: kotlin.run {
                action(false)
            }
        }
    }

    /**
     * Unlike unlinkCard, the lookup runs inside the IO coroutine, so a missing card reports
     * (false, null) on an IO thread. The coroutine's own scope is handed to the use case.
     */
    fun blockCardTemporarily(cardId: String?, isSuccess: (Boolean, TaskError?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            getCardById(cardId)?.let {
                blockCardTemporarilyUseCase.execute(this, it) { success, error ->
                    loadData()
                    isSuccess(success, error)
                }
            } ?: kotlin.run {
                isSuccess(false, null)
            }
        }
    }

    /**
     * A null top-up or contactless-wallet visibility argument keeps the previous value.
     * activatePhysicalCard needs both a true argument and an activable virtual card.
     * isPluxeePayActive sets both the shown and enabled contactless flags. Example: calling with
     * no arguments sets activatePhysicalCard false and both contactless flags true.
     */
    fun updatePaymentListVisibility(
        isPhysicalCardActivable: Boolean? = null,
        isTopUpShowable: Boolean? = null,
        isPluxeePayShowable : Boolean? = null,
        isPluxeePayActive: Boolean = true
    ){
        viewModelScope.launch {
            _secureLoginFlow.value = secureLoginFlow.value.copy(
                isPluxeePayShown = isPluxeePayShowable ?: secureLoginFlow.value.isPluxeePayShown,
                activatePhysicalCard = isPhysicalCardActivable == true && isVirtualCardActivable(),
                isTopUpShown = isTopUpShowable ?: secureLoginFlow.value.isTopUpShown,
                isContactlessPaymentShown = isPluxeePayActive,
                isContactlessPaymentEnabled = isPluxeePayActive
            )
        }
    }

    /**
     * A null isTopUpActive keeps the previous contactless value, while a null isPluxeePayActive
     * becomes false.
     */
    private fun updatePaymentListSwitchState(isTopUpActive: Boolean?, isPluxeePayActive : Boolean?){
        viewModelScope.launch {
            _secureLoginFlow.value = secureLoginFlow.value.copy(
                isContactlessPaymentActive = isTopUpActive ?: secureLoginFlow.value.isContactlessPaymentActive,
                isPluxeePayActive = isPluxeePayActive ?: false,
            )
        }
    }

    /**
     * Null keeps the active flag, clears the newly-activated value and the error flag, then
     * reloads. Otherwise the save result drives the error flag. With no selected card the empty id
     * is looked up; if no card has it, the save reports false and the error flag is set.
     */
    fun onPaymentSwitchChanged(isChecked: Boolean?) {
        if (isChecked == null) {
            updateIsContactlessActive(null, false)
            return
        }
        val cardId = _cardDetailFlow.value.selectedCard?.passId ?: ""
        saveCardPaymentInfo(isChecked == true, cardId) { result ->
            updateIsContactlessActive(isChecked, result.not())
        }
    }

    /**
     * The requested value goes into isContactlessNewlyActivated even when the save failed. The
     * following loadData re-runs setSelectedCard, which overwrites isContactlessPaymentActive with
     * the card's reloaded value.
     */
    private fun updateIsContactlessActive(contactlessActive: Boolean?, shouldFallbackToPrevious: Boolean = false) {
        viewModelScope.launch {
            _secureLoginFlow.value = secureLoginFlow.value.copy(
                isContactlessPaymentActive = contactlessActive ?: secureLoginFlow.value.isContactlessPaymentActive,
                isContactlessNewlyActivated = contactlessActive,
                isContactlessActivationError = shouldFallbackToPrevious
            )
            loadData()
        }
    }

    fun secureLogin() {
        viewModelScope.launch {
            authenticationService.startAuth()
        }
    }

    /**
     * Logs synchronously with no second argument.
     */
    fun logError(e : Exception) {
        logCrashUiCard.logCrash(e, null)
    }

    /**
     * A null value is stored as is, replacing any earlier result.
     */
    fun updateUnlockingOtpState(isUnlocking: Boolean?) {
        viewModelScope.launch { _cardUnlockingFlow.value = cardUnlockingFlow.value.copy(
            isUnlockingOtpSuccessful = isUnlocking
        )}
    }

    fun updateOtpAction(otpAction: String) {
        viewModelScope.launch {
            _paymentStateFlow.value = paymentStateFlow.value.copy(currentOTPAction = otpAction)
        }
    }

    fun getCardDetailStateFlowValue(): StateFlow<UICardDetailsState> = cardDetailFlow

    fun getSecureLoginStateFlow(): StateFlow<PaymentTilesState> = secureLoginFlow

    fun getPaymentStateFlow(): StateFlow<BaseFragmentState> = paymentStateFlow

    fun getOtpActionState(): StateFlow<TopUpMode> = otpActionStateFlow

    /**
     * Set synchronously, so collectors see the new mode before this returns.
     */
    fun setPaymentState(value: TopUpMode) {
        _otpActionStateFlow.value = value
    }

    fun getCardUnlockingState(): StateFlow<SupportTilesState> = cardUnlockingFlow

    fun notifyActivatePluxeePay(show: Boolean?) {
        viewModelScope.launch { _secureLoginFlow.value = secureLoginFlow.value.copy(
            isOTPForPluxeePayValid = show
        )}
    }

    fun getCardItemFlow(): StateFlow<CompanyPersonalization?> = cardItemFlow

    fun resetPaymentState() {
        _otpActionStateFlow.value = TopUpMode.NONE
    }

    /**
     * A null clickAndChooseId calls callback(false, null) immediately without launching. On
     * success the user is reloaded and the callback gets (true, null); on error it gets (false,
     * error) with no reload.
     */
    fun validateClickAndChoose(
        clickAndChooseId: Int?,
        consumerProductId: String,
        beaconType: String?,
        idDriveRegion: Int?,
        deliveryTimeMinutes: Int?,
        callback: (Boolean, TaskError?) -> Unit
    ) {
        clickAndChooseId?.let {
            viewModelScope.launch {
                validateClickAndChooseUseCase.validate(
                    it,
                    consumerProductId,
                    beaconType,
                    idDriveRegion,
                    deliveryTimeMinutes
                ) { error ->
                    if (error == null) {
                        loadData()
                        callback(true, error)
                    } else {
                        callback(false, error)
                    }
                }
            }
        } ?: callback(false, null)
    }

    /**
     * Searches the UiCard list from the last emission, not the loaded user, so it is empty until a
     * card has been selected.
     */
    fun findCardItemById(selectedCardId : String?) =
        _cardDetailFlow.value.cards?.firstOrNull { it.passId == selectedCardId }

    /**
     * Null when no user is loaded. Payment infos are looked up again by passId, so with duplicate
     * pass ids every duplicate takes the first item's infos. Missing infos mean contactless usage
     * is treated as not allowed.
     */
    private fun buildCardItems(): List<UiCard>? = user?.cards?.map { pass ->
        val isPhysicalCardActivable =
            isPhysicalCardActivableUseCase.isPhysicalCardActivable(pass.card)
        val cardPaymentInfos = findPaymentInfosForCard(pass.card)
        val isPluxeePayActive =
            cardPaymentInfos?.getmPlasticCardContactlessUsageAllowed() ?: false
        CardItemMapper.toCard2(pass, pass, isPhysicalCardActivable, isPluxeePayActive)
    }

    private suspend fun updateFlowsOnSelectedCard(card : UiCard) {
        // The current card is stored before the state is emitted, so collectors reacting to the
        // emission see it.
        setCurrentCardUseCase.setCurrentCard(card.passId)
        val cardDetailFlowValue = _cardDetailFlow.value
        // The card list is built twice, once for cards and once for the count. showTabLayout is
        // true only with two or more cards; for example one card gives false.
        _cardDetailFlow.emit(
            cardDetailFlowValue.copy(
                selectedCard = card,
                cards = buildCardItems(),
                showTabLayout = (buildCardItems()?.size ?: 0) > 1,
                isLoading = false
            )
        )
        // Keeps the account status in sync with the virtual card status
        virtualCardStatusJob?.cancel()
        // A status is matched to AccountStatus by enum name, and an unknown or null status becomes
        // null. When the use case returns no flow, nothing is collected.
        virtualCardStatusJob = viewModelScope.launch {
            // This collector is cancelled when another card is selected, so only the current
            // card writes accountStatus.
            getVirtualCardStatusUseCase.getVirtualCardStatus(card.internalId)?.collect { status ->
                _cardDetailFlow.emit(
                    _cardDetailFlow.value.copy(
                        uiVirtualCardStatus = AccountStatus.entries.firstOrNull { it.name == status?.name }
                    )
                )
            }
        }
    }

    fun setSelectedCard(cardId : String){
        // The selection is stored on the user even when cardId matches no built card, in which
        // case no flow is updated.
        user?.updateSelectedPassId(cardId)
        buildCardItems()?.let { cards ->
            cards.firstOrNull { it.passId == cardId }?.let { card ->
                viewModelScope.launch {
                    updateFlowsOnSelectedCard(card)
                    // first() takes one status for this calculation, while the collector started
                    // above keeps updating the account status separately. A null flow leaves the
                    // status null.
                    val virtualCardStatus =
                        getVirtualCardStatusUseCase.getVirtualCardStatus(card.internalId)?.first()
                    // Example: a top-up eligible card with the remote flag off is not shown.
                    val isTopUpShowable = card.isTopUpEligible && isTopUpEnabled()
                    // With enrollment disabled the virtual status must be ACTIVE or
                    // ACTIVATION_PENDING. Example: an eligible, activable card with status
                    // ACTIVATION_PENDING is shown, but with a null status it is not. With
                    // enrollment enabled the status is ignored.
                    val isPluxeePayShowable = card.isPluxeePayEligible && isVirtualCardActivable() &&
                        (if (!isEnrollmentEnabled()) {
                            listOf(
                                BrisavikPayHelper.CardStatus.ACTIVE,
                                BrisavikPayHelper.CardStatus.ACTIVATION_PENDING
                            ).contains(virtualCardStatus)
                        } else true)
                    val isCardActive = card.cardStatus == LockState.ACTIVE
                    val isCardNotInactive = card.cardStatus != LockState.INACTIVE
                    // Arguments are positional: card ACTIVE fills isPhysicalCardActivable, top-up
                    // fills isTopUpShowable, the Pluxee Pay flag fills isPluxeePayShowable and "not
                    // INACTIVE" fills isPluxeePayActive, so reordering the parameters changes what
                    // is shown.
                    updatePaymentListVisibility(isCardActive, isTopUpShowable, isPluxeePayShowable, isCardNotInactive)
                    // Runs after the visibility update and launches its own coroutine, so the two
                    // copies are applied in launch order on the same dispatcher.
                    updatePaymentListSwitchState(card.isContactlessActive, card.isPluxeePayActive)
                    // Emitted last, after the tile state has been queued.
                    emitCardPaymentInfoSuspend(card)
                }
            }
        }
    }

    /**
     * With a successful result whose items are null, the callback is never called. On failure it
     * gets GuideTopUpActivity and END_OF_SERVICE when enrollment is disabled, otherwise the
     * received error, which is null when both arguments were null.
     */
    fun checkStatusCardWithCallback(callback: (Class<*>?, TopUpResultObject?, ResultStatus?, TaskError?) -> Unit) {
        checkStatusCard { taskResult, error ->
            if (taskResult != null && error == null) {
                taskResult.items?.let { list ->
                    handleTopUpAction(list, taskResult, callback)
                }
            } else {
                callback(
                    GuideTopUpActivity::class.java,
                    null,
                    null,
                    if (!isEnrollmentEnabled()) TaskError(WsStatusCode.END_OF_SERVICE) else error
                )
            }
        }
    }

    /**
     * onResult is passed straight to the use case, so each time it is invoked depends on the use
     * case and not on this class.
     */
    private fun checkStatusCard(onResult: (TopUpTaskResult?, TaskError?) -> Unit) {
        viewModelScope.launch {
            checkCardStatusUseCase.observeCardStatus(onResult)
        }
    }

    private fun hasTopUpCondition(): Boolean {
        // True when either of the two named conditions needs validation; an empty result gives
        // false.
        val conditions = loadConditions(listOf("TOP_UP", "TOP_UP_TREEZOR")).any {
            it.isConditionsValidationRequired()
        }
        return conditions
    }
}
