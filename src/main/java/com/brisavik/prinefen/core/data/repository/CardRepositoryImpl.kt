/*
 * Carries out card operations by calling the remote affiliates and user APIs through
 * NetworkManager2 and then mirroring accepted results into SessionManager, which also serves the
 * read-only lookups of cards, balances and payment infos as domain models. Most operations return
 * nothing and report through a callback, either a lambda taking a value or Boolean plus an
 * optional TaskError, or a ResponseCallback. Every failure becomes a TaskError through
 * ErrorMapper, built from the HTTP response or from a caught throwable. Local reads such as
 * getCard, getCards, getCardBalance and getCardPaymentInfos never touch the network, so they only
 * see what earlier load, register, attach or update calls stored. The three help-request senders
 * share one DTO builder that adds contact data from the ID token payload.
 */
package com.brisavik.prinefen.core.data.repository

import androidx.annotation.Keep
import repositories.CardRepository
import datasource.SodexoDatastore
import repositories.UserRepository
import managers.NetworkManager2
import callbacks.ResponseCallback
import com.brisavik.prinefen.models.SessionManager
import app.bff.mapping.toCard
import app.pass.PassStatus
import pass.mapping.toPass
import pass.mapping.toBalanceEntity
import pass.mapping.toCardBalance
import app.support.mapping.toHelpRequestDtoFromProblem
import timber.log.Timber
import sg.toTopUpTaskResult
import app.models.content.TopUpTaskResult
import app.errors.ErrorMapper
import com.brisavik.prinefen.core.data.dtos.AttachCardDto
import com.brisavik.prinefen.core.data.dtos.BFFBalanceDto
import com.brisavik.prinefen.core.data.dtos.CardStatusChangeBody
import com.brisavik.prinefen.core.data.dtos.EmailBodyDto
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.CardBalance
import com.brisavik.prinefen.models.CardDeliveryProduct
import com.brisavik.prinefen.models.CardDeliveryType
import com.brisavik.prinefen.models.CardPaymentInfos
import com.brisavik.prinefen.models.CardStatus
import com.brisavik.prinefen.models.DeliveryAddress
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.ActivateVirtualCardBody
import com.brisavik.prinefen.models.network.ActivateVirtualCardResponse
import com.brisavik.prinefen.models.network.CardActivationBody
import com.brisavik.prinefen.models.network.CardPaymentInfosBody
import com.brisavik.prinefen.models.network.CardProblemBody
import com.brisavik.prinefen.models.network.CardRegistrationBody
import com.brisavik.prinefen.models.network.CardStatusResponse
import com.brisavik.prinefen.models.network.WsResponse
import com.brisavik.prinefen.support.data.dto.HelpRequestDto
import com.brisavik.prinefen.topup.data.dto.GetCheckStatusResponse
import java.util.Calendar

/**
 * CardRepository data layer usage
 */
@Keep
class CardRepositoryImpl(
    private var sessionManager: SessionManager,
    private var networkManager: NetworkManager2,
    private var userRepository: UserRepository,
    private var brisavikDatastore : SodexoDatastore
) : CardRepository {

    companion object

    /**
     * Refers to the ErrorMapper object itself. Every failure path in this class turns a response
     * or a throwable into a TaskError through it.
     */
    private val errorMapper = ErrorMapper

    /**
     * Internal function : temporarily blocks a card
     * @param card card to block
     */
    private suspend fun blockCard(card: Card, callback: (Boolean, TaskError?) -> Unit) {
        // We disable and call BFF to notify the change
        val body = CardActivationBody(
            card.shortPan,
            card.registrationNumber,
            card.cardStatus,
            CardStatus.INACTIVE,
            "TEMPLOCKED"
        )

        // The body asks the server to move the card from its current status to INACTIVE, with the
        // extra reason argument. The reply body carries the resulting status. Exceptions thrown
        // here are not caught in this method; blockOrUnblockCard catches them.
        val response = networkManager.affiliatesApi().updatePassStatus(card.passId, body)

        val responseBody = response?.body()

        // Failure covers three cases: no response at all, an empty body, or a non-2xx status. The
        // body is passed as null to the mapper, so the error is built from the response alone.
        if (response == null || responseBody == null || !response.isSuccessful) {
            val taskError = errorMapper.fromBffResponse(networkManager.retrofitInstance, response, null)
            Timber.w("Cannot block the card with id %s", card.passId)
            callback(false, taskError)
        } else {
            // The server's status is mapped to PassStatus by enum name. A name with no matching
            // PassStatus constant makes valueOf throw IllegalArgumentException, which reaches the
            // catch in blockOrUnblockCard. No date is stored for a block.
            sessionManager.updateCardStatus(
                card.passId,
                PassStatus.valueOf(responseBody.status.name),
                null
            )
            callback(true, null)
        }
    }

    /**
     * Shared by the three help-request senders. The phone argument is passed as
     * registrationNumber, while phoneNumber and emailAddress come from the ID token payload. If no
     * payload is available, both of those are null.
     */
    private fun buildHelpRequestDto(
        cardProblemBody: CardProblemBody,
        phone: String?
    ): HelpRequestDto {
        val payload = userRepository.getIdTokenPayload()
        return cardProblemBody.toHelpRequestDtoFromProblem(
            registrationNumber = phone,
            phoneNumber = payload?.phoneNumber,
            emailAddress = payload?.email,
        )
    }

    /**
     * Internal function : obtain the delivery address of the card for a given product
     * @param card card to check
     * @param product product to check for
     * @param callback callback
     */
    private suspend fun getDeliveryAddress(
        card: Card,
        product: CardDeliveryProduct,
        callback: (DeliveryAddress?, TaskError?) -> Unit
    ) {

        // A card without a product or support code sends null for that parameter, because of the
        // safe calls.
        val response =
            networkManager.affiliatesApi()
                .getDeliveryAddress(
                    card.passId,
                    card.productCode?.serialized(),
                    card.supportCode?.serialized(),
                    product.serialized()
                )

        // Success here means an HTTP 2xx reply. The service-level isSuccess flag inside the body
        // then decides which address is stored.
        if (response != null && response.isSuccessful) {
            val wsResponse = response.body()
            if (wsResponse != null) {
                if (wsResponse.isSuccess) {
                    // The untyped data field is cast. A payload of another type throws
                    // ClassCastException, which this method does not catch. A null payload is
                    // stored and returned as null.
                    val deliveryAddress = wsResponse.data as DeliveryAddress?
                    sessionManager.saveDeliveryAddress(deliveryAddress, card.passId)
                    callback(deliveryAddress, null)
                } else {
                    // API doesn't give the delivery address
                    val deliveryAddress = DeliveryAddress(CardDeliveryType.LAB)
                    sessionManager.saveDeliveryAddress(deliveryAddress, card.passId)
                    callback(deliveryAddress, null)
                }
            }
        } else {
            // Reached on a missing response or a non-2xx status. The body, if any, is handed to
            // the mapper so it can read server error details.
            val taskError =
                errorMapper.fromBffResponse(networkManager.retrofitInstance, response, response?.body())
            Timber.w("Cannot get the user cards: %s", taskError.toString())
            callback(null, taskError)
        }
    }

    /**
     * Internal function : reactivates the card
     * @param card card to reactivate
     * @param callback callback
     */
    private suspend fun reactivateCard(card: Card, callback: (Boolean, TaskError?) -> Unit) {
        // Reactivate the card
        val body =
            CardStatusChangeBody(
                card.cardStatus,
                CardStatus.ACTIVE,
                card.shortPan,
                card.registrationNumber
            )

        // Reactivation goes through userApi, while blocking goes through affiliatesApi. The error
        // mapping below also uses securedInstance instead of retrofitInstance.
        val response = networkManager.userApi().updateCardStatus(card.passId, body)
        val wsResponse = response?.body()

        // Success is judged by the wrapper's isSuccess flag, not by the HTTP status code.
        if (response == null || wsResponse == null || !wsResponse.isSuccess) {
            val error = errorMapper.fromBffResponse(
                networkManager.securedInstance,
                response,
                wsResponse
            )
            Timber.w("Cannot block the card with id %s", card.passId)
            callback(false, error)
        } else {
            val statusResponse = wsResponse.data as CardStatusResponse?
            val cardStatus = statusResponse?.status?.name?.let { PassStatus.valueOf(it) }
            sessionManager.updateCardStatus(card.passId, cardStatus, null)
            callback(true, null)
        }
    }


    /**
     * @see CardRepository.saveCardPaymentInfo
     */
    override suspend fun saveCardPaymentInfo(
        card: Card,
        body: CardPaymentInfosBody,
        callback: (Boolean) -> Unit,
    ) {
        // Failures are only logged. The callback receives a plain false with no TaskError, so
        // callers cannot tell a network exception from a server refusal.
        try {
            val response = networkManager.affiliatesApi().updateCardPaymentInfo(card.passId, body)
            val wsResponse: WsResponse<*>? = response?.body()

            // Unlike loadCardPaymentInfos, this checks the HTTP status rather than
            // wsResponse.isSuccess before saving the returned infos.
            if (response != null && response.isSuccessful && wsResponse != null) {
                val cardPaymentInfos = wsResponse.data as CardPaymentInfos?
                sessionManager.saveCardPaymentInfos(card.passId, cardPaymentInfos)
                callback(true)
            } else {
                val taskError = errorMapper.fromBffResponse(networkManager.retrofitInstance, response, wsResponse)
                Timber.w(
                    "Cannot update card payment info for card %s : %s",
                    card.passId,
                    taskError.toString()
                )
                callback(false)
            }
        } catch (e: Exception) {
            Timber.w("Cannot update card payment info for card %s : %s", card.passId, e.toString())
            callback(false)
        }
    }

    /**
     * @see CardRepository.checkCardStatus
     */
    override suspend fun checkCardStatus(callback: (TopUpTaskResult?, TaskError?) -> Unit) {
        try {
            val response = networkManager.affiliatesApi().getTopUpStatus()
            val wsResponse = response?.body()
            // The data is cast before the success check. As a result, even the failure branch can
            // pass a partial TopUpTaskResult together with the error.
            val checkStatusResponse = wsResponse?.data as GetCheckStatusResponse?
            if (response != null && wsResponse != null && wsResponse.isSuccess) {
                callback(checkStatusResponse?.toTopUpTaskResult(), null)
            } else {
                val taskError = errorMapper.fromBffResponse(networkManager.retrofitInstance, response, wsResponse)
                callback(checkStatusResponse?.toTopUpTaskResult(), taskError)
            }
        } catch (e: Exception) {
            Timber.e(e, "Cannot check topUp status")
            // Only the error code is kept; a new TaskError is built from it.
            callback(null, TaskError(errorMapper.fromThrowable(e).code))
        }
    }

    /**
     *
     * Get the current card
     */
    override suspend fun getCurrentCard(): Card? {
        // Returns null when no current card id is set, or when the session has no pass stored
        // under that id.
        val cardId = sessionManager.currentCardId
        if (cardId != null) {
            val passEntity = sessionManager.getCard(cardId)
            passEntity?.let {
                return it.toCard()
            }
        }
        return null
    }

    /**
     *
     * Unlink a card
     * @param card card to unlink
     */
    override suspend
    fun unlinkCard(card: Card, callback: (Boolean, TaskError?) -> Unit) {
        try {
            val response = networkManager.affiliatesApi().unlinkCard(card.passId)
            // On a 2xx reply the pass is also removed from the session, so later getCard and
            // getCards calls no longer return it.
            if (response != null && response.isSuccessful) {
                // unlink success
                sessionManager.removePass(card.passId)
                callback(true, null)
            } else {
                val errorMessage =
                    errorMapper.fromBffResponse(
                        networkManager.retrofitInstance,
                        response,
                        null
                    )
                Timber.w("Cannot block the card with id %s", card.passId)
                callback(false, errorMessage)
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e, "Cannot unlink card")
            callback(false, errorMapper.fromThrowable(e))
        }
    }

    /**
     * @see CardRepository.blockOrUnblockCard
     */
    override suspend fun blockOrUnblockCard(card: Card, callback: (Boolean, TaskError?) -> Unit) {
        try {
            // Only an ACTIVE card is blocked. Any other status, for example INACTIVE, goes to
            // reactivateCard. This catch also covers exceptions from both helpers, such as a
            // failed enum lookup or cast.
            if (card.cardStatus == CardStatus.ACTIVE)
                blockCard(card, callback)
            else
                reactivateCard(card, callback)
        } catch (e: Exception) {
            Timber.e(e, "Cannot block card temporarily")
            callback(false, errorMapper.fromThrowable(e))
        }
    }

    /**
     * Send a pin retrieve request
     */
    override suspend fun sendRetrievePinRequest(
        passId: String,
        cardProblemBody: CardProblemBody,
        phone: String?,
        callback: (Boolean, TaskError?) -> Unit
    ) {

        // This method has no try/catch, so exceptions from the API call reach the caller. A 2xx
        // reply alone counts as success; the body is not inspected.
        val helpRequest = buildHelpRequestDto(cardProblemBody, phone)

        val response = networkManager.affiliatesApi().sendHelpRequest(passId, helpRequest)

        if (response != null && response.isSuccessful) {
            callback(true, null)
        } else {
            val errorMessage =
                errorMapper.fromBffResponse(
                    networkManager.retrofitInstance,
                    response,
                    null,
                    false
                )
            callback(false, errorMessage)
        }
    }

    /**
     * @see CardRepository.requestPinDeliveryAddress
     */
    override suspend fun requestPinDeliveryAddress(
        card: Card,
        callback: (DeliveryAddress?, TaskError?) -> Unit
    ) {

        // Delegates with the PIN product. The resolved address is also cached in the session by
        // getDeliveryAddress.
        getDeliveryAddress(card, CardDeliveryProduct.PIN, callback)
    }

    /**
     * Get the card based on its passId
     * @param passId id of the pass
     */
    override suspend fun getCard(passId: String): Card? {
        // Reads only from the session. It returns null when no pass is stored under that id.
        val pass = sessionManager.getCard(passId)
        return pass?.let {
            it.toCard()
        }
    }

    /**
     *
     * Get all the cards of the current loaded user
     */
    override suspend fun getCards(): List<Card>? {
        // A null from the session gives null, not an empty list.
        val cards = sessionManager.getCards()
        return cards?.map { it.toCard() }
    }

    /**
     * Get current card Id
     */
    override fun getCurrentCardId(): String? {
        // Not suspending, unlike getCurrentCard. It exposes the raw id even when no pass is stored
        // for it.
        return sessionManager.currentCardId
    }

    /**
     *
     * Activate a card
     * @param passId cardId to activate
     * @param shortPan short PAN of the card
     * @param registrationNumber the registration number
     * @param callback activation callback
     */
    override suspend fun activateCard(
        passId: String,
        shortPan: String,
        registrationNumber: String,
        callback: ResponseCallback<Unit>
    ) {
        // Call BFF to notify the change
        val body = CardActivationBody(
            shortPan,
            registrationNumber,
            CardStatus.LOGICALLY_PRODUCED,
            CardStatus.ACTIVE
        )
        // The body above assumes the card is in LOGICALLY_PRODUCED and requests ACTIVE. Unlike
        // blockCard, no reason argument is passed.
        try {
            val response =
                networkManager.affiliatesApi().updatePassStatus(passId, body)
            val responseBody = response?.body()

            if (response != null && responseBody != null && response.isSuccessful) {
                // The new status and the parsed last activation date are stored together, so the
                // session reflects the server's activation time rather than the device clock.
                val cardStatus = PassStatus.valueOf(responseBody.status.name)
                val date = CardStatusResponse.parseDate(responseBody.lastActivationDate)
                sessionManager.updateCardStatus(passId, cardStatus, date)
                callback.onSuccess(Unit)
            } else {
                val error = errorMapper.fromBffResponse(
                    networkManager.retrofitInstance,
                    response,
                    null
                )
                Timber.w("Cannot activate card with id %s: %s", passId, error.toString())
                callback.onError(error)
            }
        } catch (e: Exception) {
            Timber.e(e, "Cannot activate card : " + e.message)
            val error = errorMapper.fromThrowable(e)
            callback.onError(error)
        }
    }

    /**
     * Get balance for a specific card
     */
    override suspend fun getCardBalance(card: Card): CardBalance? {
        val balance = sessionManager.getCardBalance(card.passId)
        return balance?.let {
            it.toCardBalance()
        }
    }


    /**
     * Load the balance for a specific card
     */
    override suspend fun loadCardBalance(passId: String, callback: ResponseCallback<Unit>) {
        try {
            // Failure covers a missing response, a non-2xx status, or an empty balance body. In
            // each case the callback's onError is invoked and the method returns early.
            val response = networkManager.affiliatesApi()?.getCardBalance(passId)
            val balanceDto: BFFBalanceDto? = response?.body()


            if (response == null || !response.isSuccessful || balanceDto == null) {
                val error = errorMapper.fromBffResponse(networkManager.retrofitInstance, response, null)
                Timber.w("Cannot get balance for card with id %s: %s", passId, error.toString())
                callback.onError(error)
                return
            }

            // Save balance
            val balance = balanceDto.toBalanceEntity(passId)
            // The balance and the device's current time are both saved, so the last-update date
            // reflects when this device received the balance.
            balance?.let {
                sessionManager.saveCardBalance(it)
                sessionManager.saveLatestBalanceUpdateDate(Calendar.getInstance().time)
                callback.onSuccess(Unit)
            }
        } catch (e: Exception) {
            Timber.e(e, "Cannot get balance for card with id %s", passId)
            // Balance exceptions are mapped with hasQualdoErrors false, while payment info loading
            // passes true.
            callback.onError(errorMapper.fromThrowable(e, hasQualdoErrors = false))
        }
    }

    /**
     * Attach email to a card
     * @param callback callback of the task
     */
    override suspend fun attachEmail(email: String, callback: (Boolean, TaskError?) -> Unit) {
        try {
            val requestBody = EmailBodyDto(email)
            val response =
                networkManager.affiliatesApi().attachEmail(requestBody)
            val wsResponse: AttachCardDto? = response?.body()
            if (response == null || !response.isSuccessful || wsResponse == null) {
                val taskError =
                    errorMapper.fromBffResponse(response, hasQualdoErrors = true)
                callback(false, taskError)
                return
            }

            // The reply is converted to a pass and stored as the user's card, so getCards can
            // include it afterwards.
            val userCard = wsResponse.toPass()
            userCard?.let {
                sessionManager.saveUserCard(it)
            } // else ignore the error and continue
            callback(true, null)
        } catch (e: Exception) {
            // The exception is not passed to Timber here, only the message.
            Timber.e("Error during attachEmail")
            callback(false, errorMapper.fromThrowable(e))
        }

    }

    /**
     * Whether the given pass is the favorite card
     */
    override suspend fun isFavoriteCard(passId: String): Boolean {
        // Answered from the session alone, with no network call.
        return sessionManager.isFavoriteCard(passId)
    }

    /**
     *
     * Load the card payment info for this specific card
     * @param card card to get payment infos
     */
    override suspend
    fun loadCardPaymentInfos(
        card: Card,
        callback: ResponseCallback<Unit>
    ) {
        try {

            val response = networkManager.affiliatesApi().getCardPaymentInfos(card.passId)
            val wsResponse = response?.body()

            // The data is saved only when the wrapper reports isSuccess. A successful wrapper with
            // null data stores null payment infos for the card.
            if (response != null && wsResponse != null && wsResponse.isSuccess) {
                val cardPaymentInfos = wsResponse.data as CardPaymentInfos?

                sessionManager.saveCardPaymentInfos(card.passId, cardPaymentInfos)
                callback.onSuccess(Unit)
            } else {
                val taskError =
                    errorMapper.fromBffResponse(
                        networkManager.retrofitInstance,
                        response,
                        wsResponse,
                        hasQualdoErrors = true
                    )
                // onError runs before the warning is logged.
                callback.onError(taskError)
                Timber.w(
                    "Cannot get card payment infos for card with id %s: %s",
                    card.passId,
                    taskError.toString()
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Cannot get card payment infos for card with id %s", card.passId)
            callback.onError(errorMapper.fromThrowable(e, hasQualdoErrors = true))
        }
    }

    /**
     * Set current card Id
     */
    override suspend fun setCurrentCardId(currentCardId: String) {
        // The id is written both to the session and to the datastore's dashboard selection, so the
        // two stay in step. getCurrentCardId reads the session copy.
        sessionManager.setCurrentCardId(currentCardId)
        brisavikDatastore.setDashboardSelectedCardId(currentCardId)
    }


    /**
     * @see CardRepository.sendAffiliateProblemRequest
     */
    override suspend fun sendAffiliateProblemRequest(
        passId: String,
        cardProblem: CardProblemBody,
        callback: (Boolean, TaskError?) -> Unit
    ) {
        // The flag is set on the caller's object before the DTO is built from it. The same
        // CardProblemBody instance therefore keeps the flag after this call.
        cardProblem.isAffiliateRequest = true

        // No phone is given for affiliate requests, so registrationNumber in the DTO is null. This
        // method has no try/catch.
        val helpRequest = buildHelpRequestDto(cardProblem, null)

        val response = networkManager.affiliatesApi().sendHelpRequest(passId, helpRequest)
        if ((response != null) && response.isSuccessful) {
            callback(true, null)
        } else {
            val error =
                errorMapper.fromBffResponse(networkManager.retrofitInstance, response, null)
            Timber.w("Cannot send the problem: ", error.toString())
            callback(false, error)
        }
    }

    /**
     *
     * Register a card
     * @param cardNumber card number
     * @param registrationNumber card registration number
     * @param callback registration callback
     */
    override suspend fun registerCard(
        cardNumber: String,
        registrationNumber: String,
        callback: (String?, TaskError?) -> Unit
    ) {
        try {
            // The constructor takes the registration number first and the card number second. The
            // third argument is null.
            val body = CardRegistrationBody(registrationNumber, cardNumber, null)
            val response =
                networkManager.affiliatesApi().registerCard(body)
            val wsResponse: AttachCardDto? = response?.body()

            if (response == null || !response.isSuccessful || wsResponse == null) {
                val error = errorMapper.fromBffResponse(response)
                Timber.w("Cannot register card : %s", error.toString())
                callback(null, error)
                return
            }
            // The registered pass is cached before the callback fires. The id the callback
            // receives is the server's passId from the reply, not the card number.
            sessionManager.saveUserCard(wsResponse.toPass())
            callback(wsResponse.passId, null)
        } catch (e: Exception) {
            Timber.e(e, "Cannot register card : " + e.message)
            callback(null, errorMapper.fromThrowable(e))
        }
    }

    /**
     * Sends the "not credited" request
     */
    override suspend fun sendNotCreditedHelpRequest(
        cardId: String,
        cardProblem: CardProblemBody,
        phone: String?,
        callback: (Boolean, TaskError?) -> Unit
    ) {

        // Built the same way as the PIN request; the card id is used as the pass id in the API
        // path. Exceptions are not caught here.
        val helpRequest = buildHelpRequestDto(cardProblem, phone)

        val response = networkManager.affiliatesApi().sendHelpRequest(cardId, helpRequest)

        if (response != null && response.isSuccessful) {
            callback(true, null)
        } else {
            val error =
                errorMapper.fromBffResponse(networkManager.retrofitInstance, response, null)
            Timber.w("Cannot send the problem: ", error.toString())
            callback(false, error)
        }
    }

    /**
     * A synchronous session read. The value comes from whatever loadCardPaymentInfos or
     * saveCardPaymentInfo last stored for this pass.
     */
    override fun getCardPaymentInfos(card: Card): CardPaymentInfos? {
        return sessionManager.getCardPaymentInfos(card.passId)
    }

    override suspend fun activateVirtualCard(
        cardInternalId: Card?,
        callback: ResponseCallback<ActivateVirtualCardResponse>
    ) {

        // A body is built only when the card, its shortPan and its registrationNumber are all
        // non-null. Otherwise the chain yields null and the run block below reports an error
        // without sending any request.
        cardInternalId?.let {
            val registrationNumber = it.registrationNumber
            it.shortPan?.let { shortPan ->
                registrationNumber?.let { registrationNumber ->
                    ActivateVirtualCardBody(
                        shortPan,
                        registrationNumber
                    )
                }
            }
        }?.let { body ->

            try {
                val response =
                    networkManager.affiliatesApi()
                        .activateVirtualCard(cardInternalId?.passId, body)
                val wsResponse = response?.body()

                if (response != null && wsResponse != null && wsResponse.isSuccess) {
                    val activateVirtualCardResponse =
                        wsResponse.data as ActivateVirtualCardResponse?
                    callback.onSuccess(activateVirtualCardResponse)
                } else {
                    val error =
                        errorMapper.fromBffResponse(networkManager.retrofitInstance, response, wsResponse)
                    // Success requires the wrapper's isSuccess. The data is cast to
                    // ActivateVirtualCardResponse and may be null when passed to onSuccess.
                    Timber.w("Cannot put consumerThreshold : %s", error.toString())
                    callback.onError(error)
                }


            } catch (e: java.lang.Exception) {
                Timber.e(e, "Cannot activate virtual card  ")
                val error = errorMapper.fromThrowable(e)
                // The mapped error is rebuilt as a new TaskError holding only its code.
                callback.onError(TaskError(error.code))
            }
        }
            ?: run {
                // The error comes from a locally made Throwable that carries the pass id, if
                // known, through the same mapper used for exceptions.
                val error =
                    errorMapper.fromThrowable(
                        Throwable("Error : Missing param registrationNumber for cardInternalId: ${cardInternalId?.passId}")
                    )
                callback.onError(error)
            }

    }
}
