/*
 * Loads a card by pass id into a state flow and activates that card, reporting the outcome through
 * a callback. loadCardData must have filled the flow first, because activateCard reads the card
 * and its registration number from it. A successful activation reloads the card data and then
 * refetches the card before reporting true.
 */
package com.brisavik.prinefen.cardActivation.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callbacks.ResponseCallback
import javax.inject.Singleton
import com.brisavik.prinefen.aroundMe.domain.useCases.GetCardUseCase
import com.brisavik.prinefen.cardActivation.domain.usecases.ActivateCardUseCase
import com.brisavik.prinefen.core.domain.usecases.ReloadCardDataUseCase
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.common.TaskError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Singleton
class CardActivationViewModel(
    private val activateCardUseCase: ActivateCardUseCase,
    private val reloadCardDataUseCase: ReloadCardDataUseCase,
    private val getCardUseCase: GetCardUseCase
) : ViewModel() {
    /**
     * Starts null. Only loadCardData writes it; activateCard reads it through card.
     */
    private val mutableCard = MutableStateFlow<Card?>(null)
    val card: StateFlow<Card?> = mutableCard

    fun activateCard(shortPan: String, callback: (Boolean, TaskError?) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            // When no card has been loaded yet, the callback gets false with no error.
            card.value?.let { currentCard ->
                if (currentCard.registrationNumber.isNullOrEmpty()) {
                    // A missing registration number gives the same false-with-no-error result as
                    // the no-card case.
                    callback(false, null)
                } else {
                    performActivation(this, shortPan, currentCard, callback)
                }
            } ?: callback(false, null)
        }
    }

    fun loadCardData(passId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // A null result clears the current card.
            mutableCard.emit(getCardUseCase.getCard(passId))
        }
    }

    /**
     * Reports true only when activation succeeds with no error and the reload succeeds.
     */
    private suspend fun performActivation(
        scope: CoroutineScope,
        shortPan: String,
        card: Card,
        callback: (Boolean, TaskError?) -> Unit
    ) {
        activateCardUseCase.activateCard(
            card.passId,
            shortPan,
            card.registrationNumber!!
        ) { success, error ->
            if (error == null && success) {
                // Refresh the card data once the activation has succeeded
                scope.launch {
                    reloadCardDataUseCase(card.passId, object : ResponseCallback<Unit> {
                        override fun onSuccess(value: Unit) {
                            // Refetches in a new coroutine, so the callback below can run before
                            // the new card is emitted.
                            loadCardData(card.passId)
                            callback(true, null)
                        }

                        override fun onError(e: TaskError) {
                            // Activation has already succeeded here, yet the caller gets false
                            // with the reload error.
                            callback(false, e)
                        }
                    })
                }
            } else {
                // A true result that arrives with an error also ends up here and reports false
                // with that error.
                callback(false, error)
            }
        }
    }
}
