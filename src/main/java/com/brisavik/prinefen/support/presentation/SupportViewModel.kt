/*
 * Backs the support screens. It loads the user's cards and the selected card, keeps an address
 * form keyed by integer field ids and checks that form, then sends PIN-retrieval or not-credited
 * help requests through use cases, each reporting back through a callback. Data flows from
 * getPinDeliveryAddress into fillFormFromAddress, then through updateForm, and each updateForm
 * re-emits the map and reruns checkForm. sendRetrievePinRequest then combines the form, the
 * selected card, the card problem and the stolen flag into a Demand. Call loadData before
 * setSelectedCard, because setSelectedCard searches cachedCards. Form validity reflects the card
 * problem as it was when checkForm last ran.
 */
package com.brisavik.prinefen.support.presentation

import android.content.Intent
import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisavik.prinefen.authentication.presentation.service.AuthenticationService
import com.brisavik.prinefen.authentication.presentation.service.AuthenticationView
import com.brisavik.prinefen.core.domain.usecases.GetCardsUseCase
import com.brisavik.prinefen.core.domain.usecases.GetCurrentCardUseCase
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.CardProblemObject
import com.brisavik.prinefen.models.DeliveryAddress
import com.brisavik.prinefen.models.Demand
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.support.domain.usecases.GetCardPinUseCase
import com.brisavik.prinefen.support.domain.usecases.GetIsRegistrationNumberCheckLockedUseCase
import com.brisavik.prinefen.support.domain.usecases.GetPinDeliveryAddressUseCase
import com.brisavik.prinefen.support.domain.usecases.SendNotCreditedHelpRequestUseCase
import com.brisavik.prinefen.support.domain.usecases.SendRetrievePinRequestUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Keep
class SupportViewModel(
    private val getSelectedCardUseCase: GetCurrentCardUseCase,
    private val getCardsUseCase: GetCardsUseCase,
    private val getPinDeliveryAddressUseCase: GetPinDeliveryAddressUseCase,
    private val sendRetrievePinRequestUseCase: SendRetrievePinRequestUseCase,
    private val sendNotCreditedHelpRequestUseCase: SendNotCreditedHelpRequestUseCase,
    private val getCardPinUseCase: GetCardPinUseCase,
    private val getIsRegistrationNumberCheckLockedUseCase: GetIsRegistrationNumberCheckLockedUseCase,
    private val authenticationService: AuthenticationService
) : ViewModel() {

    /**
     * Holds null until loadData emits the list, so null means "not loaded yet" rather than "no
     * cards".
     */
    private val cardsStateFlow = MutableStateFlow<List<Card>?>(null)
    val cards: StateFlow<List<Card>?> = cardsStateFlow

    // The last cards that have been loaded. They are cached.
    val cachedCards: List<Card>?
        get() = cardsStateFlow.value

    // The currently selected card.
    private val selectedCardStateFlow = MutableStateFlow<Card?>(null)
    val selectedCard: StateFlow<Card?> = selectedCardStateFlow

    // The last loaded delivery address, emitted by getPinDeliveryAddress.
    private val deliveryAddressMutableFlow = MutableSharedFlow<DeliveryAddress?>(replay = 1)
    val deliveryAddress: SharedFlow<DeliveryAddress?> = deliveryAddressMutableFlow

    // Form fields of the retrievePinRequest, keyed by field id.
    private val formStateFlow = MutableStateFlow<MutableMap<Int, String>?>(null)
    private val formFlow: StateFlow<MutableMap<Int, String>?> = formStateFlow

    // Whether the required fields (streetFirstPart / city / postalCode and,
    // when a card problem is selected, country) are not null or empty.
    private val formValidStateFlow = MutableStateFlow(false)
    val isFormValid: StateFlow<Boolean> = formValidStateFlow

    // The currently selected card problem.
    private val cardProblemStateFlow = MutableStateFlow<CardProblemObject?>(null)
    val cardProblem: StateFlow<CardProblemObject?> = cardProblemStateFlow

    // If the card problem is loss or theft, this flag is true if the card
    // is stolen or false if the card is lost.
    private val isCardStolenStateFlow = MutableStateFlow(false)
    val isCardStolen: StateFlow<Boolean> = isCardStolenStateFlow

    /**
     * Writes all six fields, so a null address stores "" in every field and clears the form; each
     * write also launches its own checkForm.
     */
    private fun fillFormFromAddress(address: DeliveryAddress?) {
        updateForm(PIN_FORM_FIELD_STREET_FIRST_PART, address?.streetFirstPart)
        updateForm(PIN_FORM_FIELD_STREET_SECOND_PART, address?.streetSecondPart)
        updateForm(PIN_FORM_FIELD_STREET_THIRD_PART, address?.streetThirdPart)
        updateForm(PIN_FORM_FIELD_CITY, address?.city)
        updateForm(PIN_FORM_FIELD_POSTAL_CODE, address?.postalCode)
        updateForm(PIN_FORM_FIELD_COUNTRY_CODE, address?.country)
    }

    /**
     * Keys missing from the map become null arguments; note that postal code is passed before city
     * here.
     */
    private fun toDemand(map: Map<Int, String>): Demand {
        val demand = Demand(
            map[PIN_FORM_FIELD_STREET_FIRST_PART],
            map[PIN_FORM_FIELD_STREET_SECOND_PART],
            map[PIN_FORM_FIELD_STREET_THIRD_PART],
            map[PIN_FORM_FIELD_POSTAL_CODE],
            map[PIN_FORM_FIELD_CITY],
            map[PIN_FORM_FIELD_COUNTRY_CODE]
        )

        // If card problem is CODE4_DECLARATION_LOST_OR_THEFT then it
        // should set lostOrStolenCard
        if (cardProblemStateFlow.value == CardProblemObject.CODE4_DECLARATION_LOST_OR_THEFT) {
            // The flag is inverted: a stolen card (isCardStolen = true) passes false, and a lost
            // card passes true.
            demand.setLostOrStolenCard(!isCardStolenStateFlow.value)
        }

        return demand
    }

    /**
     * Like the other authentication calls, this runs in viewModelScope, so the work is cancelled
     * when the ViewModel is cleared.
     */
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

    /**
     * Cards are emitted before the current card is fetched, so cards observers may fire while
     * selectedCard still holds its old value.
     */
    fun loadData() {
        viewModelScope.launch(Dispatchers.Main) {
            val cards = getCardsUseCase.getCards()
            cardsStateFlow.emit(cards)
            val currentCard = getSelectedCardUseCase.getCurrentCard()
            // A null current card leaves any earlier selection in place instead of clearing it.
            currentCard?.let {
                selectedCardStateFlow.emit(it)
            }
        }
    }

    fun secureLogin() {
        viewModelScope.launch {
            authenticationService.startAuth()
        }
    }

    fun sendNotCreditedRequest(problemDetail: String, callback: (Boolean, TaskError?) -> Unit) {
        viewModelScope.launch {
            // With no selected card nothing is sent and the callback is never invoked.
            selectedCard.value?.let {
                sendNotCreditedHelpRequestUseCase.sendNotCreditedHelpRequest(
                    it.passId, problemDetail, it.registrationNumber, callback
                )
            }
        }
    }

    fun sendRetrievePinRequest(callback: (Boolean, TaskError?) -> Unit) {
        viewModelScope.launch {
            val filledForm = formStateFlow.value
            val selectedCard = selectedCardStateFlow.value
            val cardProblem = cardProblemStateFlow.value
            // All three values must be present; otherwise the caller gets false with a null error,
            // which means no request was made.
            if (filledForm != null && selectedCard != null && cardProblem != null) {
                sendRetrievePinRequestUseCase.sendRetrievePinRequest(
                    selectedCard.passId,
                    cardProblem,
                    toDemand(filledForm),
                    selectedCard.registrationNumber,
                    callback
                )
            } else {
                callback(false, null)
            }
        }
    }

    fun setCardProblemObject(cardProblemObject: CardProblemObject?) {
        viewModelScope.launch {
            cardProblemStateFlow.emit(cardProblemObject)
        }
    }

    fun setIsCardStolen(isCardStolen: Boolean) {
        viewModelScope.launch {
            isCardStolenStateFlow.emit(isCardStolen)
        }
    }

    // Should be called after cards are filled
    // Finds the first card whose shortPan contains the given number
    fun setSelectedCard(passId: Long) {
        viewModelScope.launch {
            // Compares the decimal form of passId as a substring of shortPan, so passId 12 matches
            // a shortPan of "****1234". The first card that matches wins.
            val card = cachedCards?.firstOrNull {
                it.shortPan?.contains(passId.toString()) == true
            }
            // Emits null when cards aren't loaded or nothing matches, which clears the current
            // selection.
            selectedCardStateFlow.emit(card)
        }
    }

    fun updateForm(fieldId: Int, fieldValue: String?) {
        // The map is created on the first call; a null value is stored as "", which checkForm
        // treats as empty.
        val filledForm: MutableMap<Int, String> = formFlow.value ?: mutableMapOf()
        filledForm[fieldId] = fieldValue ?: ""
        // The emit and checkForm run in a coroutine, so isFormValid updates after this method
        // returns.
        viewModelScope.launch {
            formStateFlow.emit(filledForm)
            checkForm()
        }
    }

    // Checks the filled form and emits whether all required fields are filled
    fun checkForm() {
        viewModelScope.launch {
            val cardProblem = cardProblemStateFlow.value
            // Country is required only when a card problem is set. For example, with street, city
            // and postal code filled and country "", the form is valid if cardProblem is null and
            // invalid otherwise. A null form emits false.
            formStateFlow.value?.let { filledForm ->
                val formValid = !(filledForm[PIN_FORM_FIELD_STREET_FIRST_PART].isNullOrEmpty()
                        || filledForm[PIN_FORM_FIELD_CITY].isNullOrEmpty()
                        || filledForm[PIN_FORM_FIELD_POSTAL_CODE].isNullOrEmpty()
                        || (filledForm[PIN_FORM_FIELD_COUNTRY_CODE].isNullOrEmpty() &&
                                cardProblem != null))
                formValidStateFlow.emit(formValid)
            } ?: formValidStateFlow.emit(false)
        }
    }

    fun disposeSecureAuthService() {
        viewModelScope.launch {
            authenticationService.disposeAuthService()
        }
    }

    /**
     * Only forwards to the use case; the PIN string and any error arrive through the callback.
     */
    fun getCardPin(
        registrationNumber: String, card: Card, callback: (String, TaskError?) -> Unit
    ) {
        viewModelScope.launch {
            getCardPinUseCase.getCardPin(registrationNumber, card, callback)
        }
    }

    fun getPinDeliveryAddress(card: Card, callback: (Boolean, TaskError?) -> Unit) {
        viewModelScope.launch {
            // The use case reports through a plain callback, so emitting to the shared flow needs
            // a child coroutine.
            getPinDeliveryAddressUseCase.getPinDeliveryAddress(card) { deliveryAddress, taskError ->
                launch { deliveryAddressMutableFlow.emit(deliveryAddress) }
                // Overwrites the form with the fetched address, which lets a user's earlier edits
                // be replaced.
                fillFormFromAddress(deliveryAddress)
                // Success means only that an address came back, whatever taskError holds.
                callback(deliveryAddress != null, taskError)
            }
        }
    }

    companion object {
        /**
         * These ids are the form map keys; fillFormFromAddress, toDemand and checkForm use only
         * these six.
         */
        const val PIN_FORM_FIELD_STREET_FIRST_PART = 3
        const val PIN_FORM_FIELD_STREET_SECOND_PART = 4
        const val PIN_FORM_FIELD_STREET_THIRD_PART = 5
        const val PIN_FORM_FIELD_POSTAL_CODE = 6
        const val PIN_FORM_FIELD_CITY = 7
        const val PIN_FORM_FIELD_COUNTRY_CODE = 8
    }

}
