package repositories

import app.models.content.TopUpTaskResult
import callbacks.ResponseCallback
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.CardBalance
import com.brisavik.prinefen.models.CardPaymentInfos
import com.brisavik.prinefen.models.DeliveryAddress
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.ActivateVirtualCardResponse
import com.brisavik.prinefen.models.network.CardPaymentInfosBody
import com.brisavik.prinefen.models.network.CardProblemBody

/**
 * The user's cards: the stored passes, their status, balance and payment settings, and the card
 * requests sent to the backend.
 */
interface CardRepository {
    /**
     * Success comes only as a Boolean through the callback, with no error detail.
     */
    suspend fun saveCardPaymentInfo(
        card: Card,
        body: CardPaymentInfosBody,
        callback: (Boolean) -> Unit,
    )
    /**
     * Both callback arguments are nullable, so callers handle a result, an error or neither.
     */
    suspend fun checkCardStatus(callback: (TopUpTaskResult?, TaskError?) -> Unit)
    suspend fun getCurrentCard(): Card?
    suspend fun unlinkCard(card: Card, callback: (Boolean, TaskError?) -> Unit)
    suspend fun blockOrUnblockCard(card: Card, callback: (Boolean, TaskError?) -> Unit)
    /**
     * phone may be null, but passId and the problem body may not.
     */
    suspend fun sendRetrievePinRequest(
        passId: String,
        cardProblemBody: CardProblemBody,
        phone: String?,
        callback: (Boolean, TaskError?) -> Unit
    )
    suspend fun requestPinDeliveryAddress(
        card: Card,
        callback: (DeliveryAddress?, TaskError?) -> Unit
    )
    /**
     * getCard and getCards suspend and may return null, but getCurrentCardId is synchronous.
     */
    suspend fun getCard(passId: String): Card?
    suspend fun getCards(): List<Card>?
    fun getCurrentCardId(): String?
    suspend fun activateCard(
        passId: String,
        shortPan: String,
        registrationNumber: String,
        callback: ResponseCallback<Unit>
    )
    suspend fun getCardBalance(card: Card): CardBalance?
    suspend fun loadCardBalance(passId: String, callback: ResponseCallback<Unit>)
    suspend fun attachEmail(email: String, callback: (Boolean, TaskError?) -> Unit)
    suspend fun isFavoriteCard(passId: String): Boolean
    suspend fun loadCardPaymentInfos(
        card: Card,
        callback: ResponseCallback<Unit>
    )
    /**
     * Setting the current card id suspends, although reading it does not.
     */
    suspend fun setCurrentCardId(currentCardId: String)
    suspend fun sendAffiliateProblemRequest(
        passId: String,
        cardProblem: CardProblemBody,
        callback: (Boolean, TaskError?) -> Unit
    )
    suspend fun registerCard(
        cardNumber: String,
        registrationNumber: String,
        callback: (String?, TaskError?) -> Unit
    )
    suspend fun sendNotCreditedHelpRequest(
        cardId: String,
        cardProblem: CardProblemBody,
        phone: String?,
        callback: (Boolean, TaskError?) -> Unit
    )
    /**
     * This is not a suspend function, unlike loadCardPaymentInfos, which reports through a
     * callback.
     */
    fun getCardPaymentInfos(card: Card): CardPaymentInfos?
    suspend fun activateVirtualCard(
        cardInternalId: Card?,
        callback: ResponseCallback<ActivateVirtualCardResponse>
    )
}
