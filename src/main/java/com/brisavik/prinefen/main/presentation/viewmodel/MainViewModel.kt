/*
 * Drives the main screen's state by loading the user's cards and the popin to show at creation,
 * then tying the active card id to a virtual card status flow. From that status it derives
 * pending, card-active and pay-active flags, held in StateFlows. The cards list is shared mutable
 * state. loadPasses writes it on the IO dispatcher, and hasSelectedCardFlag,
 * refreshBrisavikPayStatus and activateVirtualCard read it, finding no card until it is set.
 * loadPasses calls refreshBrisavikPayStatus itself once cards are stored, so the status lookup has
 * cards to match against. Authentication, cookie consent and remote config reads are forwarded to
 * the injected services.
 */
package com.brisavik.prinefen.main.presentation.viewmodel

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel
import com.brisavik.prinefen.authentication.presentation.service.AuthenticationService
import com.brisavik.prinefen.authentication.presentation.service.AuthenticationView
import com.brisavik.prinefen.core.domain.usecases.ActivateVirtualCardUseCase
import com.brisavik.prinefen.core.domain.usecases.GetRemoteConfigBooleanUseCase
import com.brisavik.prinefen.core.domain.usecases.GetUserInformationsUseCase
import com.brisavik.prinefen.core.presentation.service.CookieConsentHelper
import com.brisavik.prinefen.dashboard.domain.usecase.GetActiveCardIdUseCase
import com.brisavik.prinefen.loading.domain.usecases.GetUserWrapperUseCase
import com.brisavik.prinefen.core.domain.usecases.GetCardsUseCase
import com.brisavik.prinefen.main.domain.usecases.GetVirtualCardStatusForCardUseCase
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.ActivateVirtualCardResponse
import com.brisavik.prinefen.thisIsTheEnd.domain.usecases.GetPopinTypeToShowUseCase
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.CardStatus
import app.level.GalmeRen
import callbacks.ResponseCallback

class MainViewModel(
    application: Application,
    private val cookieConsentHelper: CookieConsentHelper,
    private val authenticationService: AuthenticationService,
    private val getUserWrapperUseCase: GetUserWrapperUseCase,
    private val getUserInformationsUseCase: GetUserInformationsUseCase,
    private val getActiveCardIdUseCase: GetActiveCardIdUseCase,
    private val activateVirtualCardUseCase: ActivateVirtualCardUseCase,
    private val getCardsUseCase: GetCardsUseCase,
    private val getRemoteConfigBooleanUseCase: GetRemoteConfigBooleanUseCase,
    private val getVirtualCardStatusForCardUseCase: GetVirtualCardStatusForCardUseCase,
    private val getPopinTypeToShowUseCase: GetPopinTypeToShowUseCase
) : AndroidViewModel(application) {

    /**
     * Exposed through getBrisavikPayActive. It is true only when the card status is not DISABLED
     * and the pay remote config flag is on at emission time.
     */
    private val brisavikPayActive = MutableStateFlow(false)
    private val brisavikPayActiveFlow: StateFlow<Boolean> = brisavikPayActive.asStateFlow()

    private val eosPopin = MutableStateFlow<GalmeRen?>(null)
    val eosPopinFlow: StateFlow<GalmeRen?> = eosPopin.asStateFlow()

    /**
     * Holds the pass id of the active card, set by refreshBrisavikPayStatus. Card lookups compare
     * it against Card.passId.
     */
    private val selectedCardId = MutableStateFlow("")
    val selectedCardIdFlow: StateFlow<String> = selectedCardId.asStateFlow()

    private val pluxeePayPending = MutableStateFlow(false)
    private val pluxeePayPendingFlow: StateFlow<Boolean> = pluxeePayPending.asStateFlow()

    /**
     * Set on each status emission, and true only for ACTIVE.
     */
    private val pluxeePayCardActive = MutableStateFlow(false)
    private val pluxeePayCardActiveFlow: StateFlow<Boolean> = pluxeePayCardActive.asStateFlow()

    /**
     * Follows every active card id change, unlike the single read in refreshBrisavikPayStatus.
     */
    val activeCardId: Flow<String> = getActiveCardIdUseCase.getActiveCardId()

    /**
     * Null until getCards returns a non-null list. It is written from an IO coroutine and read
     * from the main-scope coroutines.
     */
    private var cards: List<Card>? = null

    /**
     * Kept so that each refresh cancels the previous collection, leaving at most one status
     * collector running.
     */
    private var statusJob: Job? = null

    /**
     * loadPasses also starts the first status refresh once cards arrive, so no separate refresh
     * call is needed here.
     */
    init {
        loadPasses()
        setEosPopin()
    }

    fun handleSuccessUserAuthentication(resultIntent: Intent) {
        viewModelScope.launch {
            authenticationService.handleAuthResponse(resultIntent)
        }
    }

    fun initAuthenticationService(listener: AuthenticationView) {
        viewModelScope.launch {
            authenticationService.initialize(listener, true)
        }
    }

    fun isEnrollmentEnabled(): Boolean {
        return getRemoteConfigBooleanUseCase.getRemoteConfigBoolean("is_enrollment_enabled")
    }

    private fun isPluxeePayEnabled(): Boolean {
        return getRemoteConfigBooleanUseCase.getRemoteConfigBoolean("is_pluxee_pay_enabled")
    }

    /**
     * Returns false when cards are not loaded yet, when no card matches the selected id, or when
     * the matching card has the flag off.
     */
    fun hasSelectedCardFlag(): Boolean {
        return this.cards?.firstOrNull { it.passId == selectedCardId.value }?.isBrisavikPayAccessEnabled ?: false
    }

    fun getPluxeePayPending(): StateFlow<Boolean> = pluxeePayPendingFlow

    fun getBrisavikPayActive(): StateFlow<Boolean> = brisavikPayActiveFlow

    fun isPayAvailable(): Boolean = isPluxeePayEnabled()

    /**
     * If getCards returns null, the stored cards and all status flags keep their previous values
     * and no refresh runs.
     */
    fun loadPasses() {
        viewModelScope.launch(Dispatchers.IO) {
            getCardsUseCase.getCards()?.let { cardsResult ->
                this@MainViewModel.cards = cardsResult
                refreshBrisavikPayStatus()
            }
        }
    }

    fun refreshBrisavikPayStatus() {
        statusJob?.cancel()
        statusJob = viewModelScope.launch {
            // first() takes one value only, so a later change of the active card is picked up only
            // by calling this method again.
            val activeId = getActiveCardIdUseCase.getActiveCardId().first()
            setSelectedCardId(activeId)
            // When no loaded card matches, getStatus receives a null internal id. When it returns
            // null, nothing is collected and the flags keep their earlier values.
            getVirtualCardStatusForCardUseCase.getStatus(
                this@MainViewModel.cards?.firstOrNull { it.passId == activeId }?.internalId
            )?.asFlow()
                ?.collect { status ->
                    setPluxeePayCardActive(status == BrisavikPayHelper.CardStatus.ACTIVE)
                    // Example: ACTIVATION_PENDING sets card-active to false and pending to true,
                    // and sets pay active to true only if the remote flag is on.
                    setPluxeePayPending(status == BrisavikPayHelper.CardStatus.ACTIVATION_PENDING)
                    // Any status other than DISABLED counts as active here, including pending and
                    // a null status; the remote config flag is applied afterwards in
                    // setBrisavikPayActive.
                    setBrisavikPayActive(status != BrisavikPayHelper.CardStatus.DISABLED)
                }
        }
    }

    fun secureLogin() {
        viewModelScope.launch {
            authenticationService.startAuth()
        }
    }

    fun setPluxeePayPending(pending: Boolean) {
        viewModelScope.launch {
            pluxeePayPending.emit(pending)
        }
    }

    fun showCookieConsent(activity: AppCompatActivity) {
        cookieConsentHelper.showConsent(activity, false)
    }

    /**
     * The callback receives true when the selected card needs no activation or activation
     * succeeds, and false otherwise.
     */
    fun activateVirtualCard(callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            val cards = this@MainViewModel.cards
            // Uses the selected id as it is at call time. With no cards loaded or no match, it
            // reports false without any activation request.
            val card = cards?.firstOrNull { it.passId == selectedCardIdFlow.value } ?: run {
                callback(false)
                return@launch
            }
            if (isCardUsable(card)) {
                callback(true)
            } else {
                viewModelScope.launch {
                    activateVirtualCardSuspend(card, callback)
                }
            }
        }
    }

    // A card needs no activation when its virtual card is already active or it is not a logically produced card
    private fun isCardUsable(card: Card): Boolean {
        // Reads the current value of the status once. Example: a card whose status is not
        // LOGICALLY_PRODUCED counts as usable whatever its virtual card status is.
        return getVirtualCardStatusForCardUseCase.getStatus(card.internalId)
            ?.value == BrisavikPayHelper.CardStatus.ACTIVE || card.cardStatus != CardStatus.LOGICALLY_PRODUCED
    }

    /**
     * Launches on IO and returns at once. The callback runs from inside the ResponseCallback, so
     * the thread it runs on depends on activateVirtualCardUseCase.
     */
    private suspend fun activateVirtualCardSuspend(card: Card, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            activateVirtualCardUseCase.activateVirtualCard(
                card.passId,
                object : ResponseCallback<ActivateVirtualCardResponse> {
                    override fun onError(error: TaskError) {
                        callback.invoke(false)
                    }

                    // Reports true even when the response body is null. Only onError yields false.
                    override fun onSuccess(result: ActivateVirtualCardResponse?) {
                        callback.invoke(true)
                    }
                })
        }
    }

    private fun setEosPopin() {
        viewModelScope.launch {
            // eosPopin starts as null and is replaced by whatever getPopinToShow returns.
            val popinType = getPopinTypeToShowUseCase.getPopinToShow()
            eosPopin.value = popinType
        }
    }

    /**
     * Like the other setters below, it emits in a new coroutine, so the flow updates after the
     * call returns rather than during it.
     */
    private fun setPluxeePayCardActive(active: Boolean) {
        viewModelScope.launch {
            pluxeePayCardActive.emit(active)
        }
    }

    private fun setBrisavikPayActive(active: Boolean) {
        viewModelScope.launch {
            // The remote config flag is read on every emission, so a changed flag takes effect
            // with the next status value.
            brisavikPayActive.emit(active && isPluxeePayEnabled())
        }
    }

    private fun setSelectedCardId(id: String) {
        viewModelScope.launch {
            selectedCardId.emit(id)
        }
    }
}
