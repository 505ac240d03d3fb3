package com.brisavik.prinefen.topup.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.annotation.Keep
import com.brisavik.prinefen.core.domain.usecases.GetLatestConditionsWithOffersUseCase
import com.brisavik.prinefen.models.Conditions
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.TopUpEnrollmentBody
import com.brisavik.prinefen.topup.domain.usecase.ActivateTopUpUseCase
import com.brisavik.prinefen.topup.domain.usecase.EnrollCardUseCase
import com.brisavik.prinefen.topup.domain.usecase.GetTopUpStatusUseCase
import com.brisavik.prinefen.topup.domain.usecase.SetLatestConditionsUseCase
import com.brisavik.prinefen.topup.domain.usecase.UpdateTokenStatusUseCase
import com.brisavik.prinefen.topup.domain.usecase.ValidateTopUpConditionsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.models.content.ActivateTopUpResult
import app.models.content.TopUpTaskResult
import xg.TopUpResultObject

/**
 * ViewModel for managing the state and business logic related to the Top-Up flow.
 *
 * This ViewModel coordinates multiple TopUp-related operations:
 * - Fetching and validation of TopUp conditions.
 * - Activating TopUp and enrolling a card.
 * - Updating token status.
 * - Managing UI input state flows for validation (holder name, number, expiration, CVV).
 * - Holding the result of a TopUp operation.
 *
 * All operations are exposed via functions and state flows for the UI to observe.
 *
 * @property getTopUpStatusUseCase Use case for retrieving TopUp status.
 * @property activateTopUpUseCase Use case for activating TopUp.
 * @property getLatestConditionsUseCase Use case for fetching latest TopUp conditions with offers.
 * @property validateTopUpConditionsUseCase Use case for validating selected TopUp conditions.
 * @property setLatestConditionsUseCase Use case for setting latest conditions.
 * @property enrollCard Use case for enrolling a card for TopUp.
 * @property updateTokenStatusUseCase Use case for updating the status of a token.
 */
@Keep
class TopUpViewModel(
    private val getTopUpStatusUseCase: GetTopUpStatusUseCase,
    private val activateTopUpUseCase: ActivateTopUpUseCase,
    private val getLatestConditionsUseCase: GetLatestConditionsWithOffersUseCase,
    private val validateTopUpConditionsUseCase: ValidateTopUpConditionsUseCase,
    private val setLatestConditionsUseCase: SetLatestConditionsUseCase,
    private val enrollCard: EnrollCardUseCase,
    private val updateTokenStatusUseCase: UpdateTokenStatusUseCase
) : ViewModel() {

    /**
     * All four input checks start false, so a fresh form counts as invalid until each field
     * reports success.
     */
    private val holderCorrectFlow = MutableStateFlow(false)
    /** State flow indicating whether cardholder name is correct. */
    val holderCorrect = holderCorrectFlow.asStateFlow()

    private val numberCorrectFlow = MutableStateFlow(false)
    /** State flow indicating whether card number is correct. */
    val numberCorrect = numberCorrectFlow.asStateFlow()

    private val expirationCorrectFlow = MutableStateFlow(false)
    /** State flow indicating whether card expiration date is correct. */
    val expirationCorrect = expirationCorrectFlow.asStateFlow()

    private val cvvCorrectFlow = MutableStateFlow(false)
    /** State flow indicating whether card CVV is correct. */
    val cvvCorrect = cvvCorrectFlow.asStateFlow()

    /**
     * Null means no TopUp result has been set yet; setTopUpResult(null) resets to that state.
     */
    private val topUpResultFlow = MutableStateFlow<TopUpResultObject?>(null)
    /** State flow holding the result of a TopUp operation. */
    val topUpResult = topUpResultFlow.asStateFlow()

    /**
     * Updates the status of a given token.
     *
     * @param token The token identifier.
     * @param status The new status of the token.
     * @param callback Callback invoked with potential [TaskError] during update.
     */
    fun updateTokenStatus(token: String?, status: String, callback: (TaskError?) -> Unit) {
        // The callback runs from a coroutine in viewModelScope, so it is never invoked after the
        // ViewModel is cleared; if the screen leaves before the update finishes, the caller gets
        // no reply at all.
        viewModelScope.launch { updateTokenStatusUseCase.updateTokenStatus(token, status, callback) }
    }

    /**
     * Validates the provided list of TopUp conditions.
     *
     * @param conditionsToSend List of selected [Conditions] to validate.
     * @param callback Callback invoked with [TaskError] if validation fails.
     */
    fun validateConditionsAndAgreements(conditionsToSend: List<Conditions>, callback: (TaskError?) -> Unit) {
        viewModelScope.launch {
            // The callback only fires if this scope is still active; cancellation on clear drops
            // any pending validation result.
            validateTopUpConditionsUseCase.validateConditions(conditionsToSend, callback)
        }
    }

    /**
     * Activates TopUp.
     *
     * @param callback Callback invoked with [ActivateTopUpResult] and optional [TaskError].
     */
    fun activateTopUp(callback: (ActivateTopUpResult?, TaskError?) -> Unit) {
        // As with every launched call here, activation is cancelled together with viewModelScope,
        // and the callback is then never invoked.
        viewModelScope.launch { activateTopUpUseCase.activate(callback) }
    }

    /**
     * Enrolls a card for TopUp using the provided enrollment data.
     *
     * @param topUpEnrollmentBody Enrollment data.
     * @param callback Callback invoked with the enrollment result or a [TaskError].
     */
    fun enrollCard(topUpEnrollmentBody: TopUpEnrollmentBody, callback: (String?, TaskError?) -> Unit) {
        viewModelScope.launch { enrollCard.enrollCard(topUpEnrollmentBody, callback) }
    }

    /**
     * Retrieves the latest conditions for the given offers.
     *
     * @param offers List of offer identifiers.
     * @return List of [Conditions] matching the offers.
     */
    fun getConditionsWithOffers(offers: List<String>): List<Conditions> =
        getLatestConditionsUseCase.getLatestConditionsWithOffers(offers)

    /**
     * Fetches the current TopUp status.
     *
     * @param callback Callback invoked with [TopUpTaskResult] and optional [TaskError].
     */
    fun getStatus(callback: (TopUpTaskResult?, TaskError?) -> Unit) {
        viewModelScope.launch { getTopUpStatusUseCase.getTopUpStatus(callback) }
    }

    /**
     * Updates the CVV validation state in the UI.
     *
     * @param isCorrect True if CVV is valid, false otherwise.
     */
    fun setIsCvvCorrect(isCorrect: Boolean) {
        // MutableStateFlow.emit never suspends, so the launch only defers the write to the next
        // dispatch; the new value is not yet readable from cvvCorrect when this method returns.
        viewModelScope.launch { cvvCorrectFlow.emit(isCorrect) }
    }

    /**
     * Updates the card expiration date validation state in the UI.
     *
     * @param isCorrect True if expiration date is valid, false otherwise.
     */
    fun setIsExpirationCorrect(isCorrect: Boolean) {
        viewModelScope.launch { expirationCorrectFlow.emit(isCorrect) }
    }

    /**
     * Updates the cardholder name validation state in the UI.
     *
     * @param isCorrect True if name is valid, false otherwise.
     */
    fun setIsHolderCorrect(isCorrect: Boolean) {
        viewModelScope.launch { holderCorrectFlow.emit(isCorrect) }
    }

    /**
     * Updates the card number validation state in the UI.
     *
     * @param isCorrect True if card number is valid, false otherwise.
     */
    fun setIsNumberCorrect(isCorrect: Boolean) {
        viewModelScope.launch { numberCorrectFlow.emit(isCorrect) }
    }

    /**
     * Sets the latest conditions.
     *
     * @param conditionsToSend List of selected [Conditions] to store.
     */
    fun setLatestConditions(conditionsToSend: List<Conditions>) {
        // Runs synchronously, so the conditions are stored before this returns; calling
        // validateConditionsAndAgreements afterwards sees them stored.
        setLatestConditionsUseCase.setLatestConditions(conditionsToSend)
    }

    /**
     * Updates the result of a TopUp operation in the UI state flow.
     *
     * @param result The TopUp result object, or null.
     */
    fun setTopUpResult(result: TopUpResultObject?) {
        // Because the write is deferred, a read of topUpResult right after this call can still see
        // the previous result. A StateFlow skips equal values, so setting the same result twice
        // notifies collectors only once.
        viewModelScope.launch { topUpResultFlow.emit(result) }
    }
}
