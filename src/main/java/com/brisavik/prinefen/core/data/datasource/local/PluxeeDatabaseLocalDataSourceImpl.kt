package com.brisavik.prinefen.core.data.datasource.local

import app.pass.AccountBalance
import app.pass.ConsumerAccount
import app.pass.PassEntity
import app.pass.PassStatus
import app.pass.TransactionEntity
import app.storage2.PluxeeDatabaseLocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads and writes the Room database; the suspending calls run on the IO dispatcher, since Room
 * refuses queries on the main thread.
 */
class PluxeeDatabaseLocalDataSourceImpl(
    private val database: PluxeeDatabase
) : PluxeeDatabaseLocalDataSource {

    override suspend fun getConsumerAccounts(): List<ConsumerAccount>? = withContext(Dispatchers.IO) {
        database.cardDao().getAll()
    }

    override suspend fun getConsumerAccount(accountId: Long): ConsumerAccount? = withContext(Dispatchers.IO) {
        database.cardDao().findById(accountId)
    }

    override suspend fun saveConsumerAccounts(consumerAccounts: List<ConsumerAccount>) = withContext(Dispatchers.IO) {
        // Accounts are inserted one call at a time, not in one transaction. The DAO's insert rule
        // decides what a repeated id does.
        consumerAccounts.forEach { database.cardDao().insert(it) }
    }

    override suspend fun getMaxDailyExpenditure(accountId: Long): Int? = withContext(Dispatchers.IO) {
        database.cardDao().getMaxDailyExpenditure(accountId)
    }

    override suspend fun getCard(cardId: String): PassEntity? = withContext(Dispatchers.IO) {
        database.productDao().findById(cardId)
    }

    override suspend fun getCards(): List<PassEntity>? = withContext(Dispatchers.IO) {
        database.productDao().getAll()
    }

    override suspend fun getCardWithInternalId(cardInternalId: String): PassEntity? = withContext(Dispatchers.IO) {
        database.productDao().findByCode(cardInternalId)
    }

    override suspend fun saveCard(card: PassEntity) = withContext(Dispatchers.IO) {
        database.productDao().insert(card)
    }

    override suspend fun savePasses(passes: List<PassEntity>?) = withContext(Dispatchers.IO) {
        // A null list writes nothing. ?: Unit gives the block a Unit result either way.
        passes?.forEach { database.productDao().insert(it) } ?: Unit
    }

    override suspend fun updateCardStatus(cardId: String?, cardStatus: PassStatus?, expirationDate: Long?) = withContext(Dispatchers.IO) {
        // Null id, status or date go to the DAO unchanged; this method does not check them.
        database.productDao().save(cardId, cardStatus, expirationDate)
    }

    override suspend fun removePass(passId: String) = withContext(Dispatchers.IO) {
        database.productDao().deleteById(passId)
    }

    // The pass DAO answers "is there a 3C pass" under isEmpty and "is there any pass" under
    // hasPendingChanges.
    override suspend fun has3cCard(): Boolean = withContext(Dispatchers.IO) {
        database.productDao().isEmpty()
    }

    override suspend fun hasCard(): Boolean = withContext(Dispatchers.IO) {
        database.productDao().hasPendingChanges()
    }

    override suspend fun getCardBalance(cardId: String): AccountBalance? = withContext(Dispatchers.IO) {
        database.passDao().findByPassId(cardId)
    }

    override suspend fun saveCardBalance(cardBalance: AccountBalance?) = withContext(Dispatchers.IO) {
        // A null balance is skipped. ?: Unit keeps the result Unit when nothing was inserted.
        cardBalance?.let { database.passDao().insert(it) } ?: Unit
    }

    /**
     * The newest `limit` transactions of the card, or all of them when no limit is given.
     */
    override suspend fun getCardTransactions(cardId: String, limit: Int?): List<TransactionEntity>? = withContext(Dispatchers.IO) {
        // A given limit goes straight to the page query. Only null falls back to the full list.
        if (limit != null) database.userDao().findPage(cardId, limit) else database.userDao().findByKey(cardId)
    }

    override suspend fun saveTransactions(transactions: List<TransactionEntity>) = withContext(Dispatchers.IO) {
        // Each transaction is a separate insert. A failure partway through leaves the earlier rows
        // stored.
        transactions.forEach { database.userDao().insert(it) }
    }

    override suspend fun clearTransactions() = withContext(Dispatchers.IO) {
        database.userDao().clear()
    }

    override suspend fun clearAll() = withContext(Dispatchers.IO) {
        // This empties every table of the database at once. Room rejects clearAllTables on the
        // main thread, so it must stay on the IO dispatcher.
        database.clearAllTables()
    }
}
