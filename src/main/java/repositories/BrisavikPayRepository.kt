package repositories

import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper
import kotlinx.coroutines.flow.Flow

/**
 * The phone-payment state of each card, as the payment helper reports it.
 */
interface BrisavikPayRepository {
    /**
     * The returned flow itself may be null, so check it before collecting.
     */
    fun observeTransaction(
        transactionId: String?
    ): Flow<BrisavikPayHelper.CardStatus>?
}
