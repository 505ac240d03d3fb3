/*
 * Loads the current card's transactions, optionally bounded by start and end times in epoch
 * milliseconds, which become local date-time strings before the repository call.
 */
package com.brisavik.prinefen.transactions.domain.usecase

import com.brisavik.prinefen.models.Transaction
import repositories.CardRepository
import repositories.CardTransactionRepository
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class GetCardAllTransactionsUseCase(
    private val transactionRepository: CardTransactionRepository,
    private val cardRepository: CardRepository
) {
    companion object {
        /**
         * Formats in the device's default zone with no offset, so with a UTC default 0 becomes
         * 1970-01-01T00:00:00; null stays null.
         */
        private fun formatTimestamp(timestamp: Long?): String? {
            val instant = Instant.ofEpochMilli(timestamp ?: return null)
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                .withZone(ZoneId.systemDefault())
            return formatter.format(instant)
        }
    }

    suspend fun getAllTransactions(startDate: Long? = null, endDate: Long? = null): List<Transaction> {
        val startDateFormatted = formatTimestamp(startDate)
        val endDateFormatted = formatTimestamp(endDate)

        // No current card means no request and an empty list.
        val cardId = cardRepository.getCurrentCardId() ?: return emptyList()

       return transactionRepository.loadTransactions(cardId, startDateFormatted, endDateFormatted)
    }
}
