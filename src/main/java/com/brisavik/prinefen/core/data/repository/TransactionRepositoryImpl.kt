/*
 * Fetches a card's transactions from the authenticated network service and keeps a local copy
 * through the session manager. loadTransactions always asks the network for a date range and maps
 * the response straight to domain transactions. findTransactions reads the local store first. Only
 * when that read gives null or nothing does it fetch a batch, save it and read the store again.
 * Failures in the network call, the response or the mapping are logged and turned into an empty
 * list or null.
 */
package com.brisavik.prinefen.core.data.repository

import timber.log.Timber
import androidx.annotation.Keep
import com.brisavik.prinefen.core.data.datasource.network.NetworkManager
import com.brisavik.prinefen.core.data.dtos.TransactionsBody
import com.brisavik.prinefen.models.SessionManager
import com.brisavik.prinefen.models.Transaction
import pass.mapping.TransactionMapper
import repositories.CardTransactionRepository
import app.errors.ErrorMapper

/**
 * Implementation of CardTransactionRepository using NetworkManager and SessionManager.
 * Handles transaction data fetching from API and local database storage.
 */
@Keep
class TransactionRepositoryImpl(
    private val networkManager: NetworkManager,
    private val sessionManager: SessionManager
) : CardTransactionRepository {

    private val errorHandler = ErrorMapper

    /**
     * Empties the stored transactions, so the next findTransactions call has to go back to the
     * network.
     */
    override suspend fun clearTransactions() {
        sessionManager.clearTransactionsTable()
    }

    override suspend fun loadTransactions(
        cardId: String,
        dateFrom: String?,
        dateTo: String?,
    ): List<Transaction> {
        // This try covers only the network call; a thrown exception ends the method with an empty
        // list.
        val response = try {
            networkManager.getAuthService().getTransactions(
                cardId,
                TransactionsBody(
                    dateFrom,
                    dateTo,
                    null,
                )
            )
        } catch (e: Exception) {
            Timber.e(e, "Cannot get transactions for card with id %s", cardId)
            return emptyList()
        }

        return try {
            val transactionsDto = response?.body()
            // The body is read before the status check; a null response, a null body or an
            // unsuccessful status all count as failure. The mapped error is used only in the log
            // message.
            if (response == null || transactionsDto == null || !response.isSuccessful) {
                val error = errorHandler.fromBffResponse(
                    networkManager.getApiRetrofit(),
                    response,
                    null,
                    false
                )
                Timber.w(
                    "Cannot get transactions for card with id %s: %s",
                    cardId,
                    error.toString()
                )
                return emptyList()
            }
            // An exception thrown while mapping is caught below, so the caller gets an empty list,
            // not a partial one.
            transactionsDto.data.map { transactionDto ->
                with(TransactionMapper) { transactionDto.toTransaction() }
            }
        } catch (e: Exception) {
            Timber.e(e, "Cannot get transactions for card with id %s", cardId)
            return emptyList()
        }
    }

    override suspend fun findTransactions(cardId: String): List<Transaction>? {
        val transactions = sessionManager.getCardTransactions(
            cardId,
            BATCH_SIZE,
        )

        // A non-empty result from the store is returned with no network call; null and empty both
        // lead to a fetch.
        if (!transactions.isNullOrEmpty()) {
            return transactions.map { transaction -> with(TransactionMapper) { transaction.fromTransactionEntity() } }
        } else {
            // This request sends no dates and passes BATCH_SIZE as the third body value, unlike
            // loadTransactions.
            val response = try {
                networkManager.getAuthService().getTransactions(
                    cardId,
                    TransactionsBody(
                        null,
                        null,
                        BATCH_SIZE,
                    )
                )
            } catch (e: Exception) {
                Timber.e(e, "Cannot get transactions for card with id %s", cardId)
                return null
            }

            try {
                val transactionsDto = response?.body()
                if (response == null || transactionsDto == null || !response.isSuccessful) {
                    val error = errorHandler.fromBffResponse(
                        networkManager.getApiRetrofit(),
                        response,
                        null,
                        false
                    )
                    Timber.w(
                        "Cannot get transactions for card with id %s: %s",
                        cardId,
                        error.toString()
                    )
                    return null
                }
                // Each entity is tagged with cardId so the read-back below, which looks up by
                // cardId, can find it.
                val transactionsEntity = transactionsDto.data.map { transactionDto ->
                    with(TransactionMapper) { transactionDto.toTransactionEntity(cardId) }
                }
                sessionManager.saveTransactions(transactionsEntity)
            } catch (e: Exception) {
                Timber.e(e, "Cannot get transactions for card with id %s", cardId)
                return null
            }

            // The result is read back from the store, not taken from the response, so it goes
            // through the same query and mapping as a store hit. It is null if that read returns
            // null.
            return try {
                sessionManager.getCardTransactions(
                    cardId,
                    BATCH_SIZE,
                )?.map { transaction -> with(TransactionMapper) { transaction.fromTransactionEntity() } }
            } catch (e: Exception) {
                Timber.e(e, "Cannot get transactions for card with id %s", cardId)
                return null
            }
        }
    }

    companion object {
        /**
         * The same value goes to the store query and to the request body in findTransactions.
         */
        private const val BATCH_SIZE = 3
    }
}
