package repositories

import com.brisavik.prinefen.models.Transaction

/**
 * Card transactions: loaded from the backend by date range, kept locally per card.
 */
interface CardTransactionRepository {
    suspend fun clearTransactions()
    suspend fun loadTransactions(
        cardId: String,
        dateFrom: String?,
        dateTo: String?,
    ): List<Transaction>
    /**
     * This may return null, whereas loadTransactions always returns a non-null list.
     */
    suspend fun findTransactions(cardId: String): List<Transaction>?
}
