/*
 * Loads the cards once when the view model is created and publishes the first card, mapped to a
 * UiCard, through the card state flow. The flow stays null until the load finishes, and it stays
 * null if the use case returns null or an empty list.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.state.UiCard
import app.account.state.LockState
import com.brisavik.prinefen.core.domain.usecases.GetCardsUseCase
import com.brisavik.prinefen.models.CardStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PelnoVexSuccessViewModel(private val getCardsUseCase: GetCardsUseCase): ViewModel() {

    private val cardState = MutableStateFlow<UiCard?>(null)
    val card: StateFlow<UiCard?> = cardState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val card = getCardsUseCase.getCards()
            if (card != null) {
                val c = card.firstOrNull()
                if (c != null) {
                    // The expiration millis are shown as month and two-digit year in the device
                    // locale, so a date in March 2027 reads 03/27. isActivable is true only for
                    // LOGICALLY_PRODUCED. cardStatus is the LockState entry with the same name, or
                    // null when the status is null or no entry matches.
                    cardState.value = UiCard(
                        internalId = c.internalId,
                        obfuscatedShortPan = c.getObfuscatedShortPan(true),
                        expirationDate = SimpleDateFormat("MM/yy", Locale.getDefault()).format(Date(c.cardExpirationDate)),
                        expirationDateMilli = c.cardExpirationDate,
                        hasPin = c.hasPin,
                        companyId = c.companyId,
                        companyName = c.companyName,
                        passId = c.passId,
                        isActivable = c.cardStatus == CardStatus.LOGICALLY_PRODUCED,
                        cardStatus = LockState.entries.find { it.name == c.cardStatus?.name }
                    )
                }
            }
        }
    }

}
