package app.storage2

import app.pass.AccountBalance
import app.pass.ConsumerAccount
import app.pass.PassEntity
import app.pass.PassStatus
import app.pass.TransactionEntity

/**
 * The passes, consumer accounts, balances and transactions kept in the Room database.
 */
interface PluxeeDatabaseLocalDataSource {
    suspend fun getConsumerAccounts(): List<ConsumerAccount>?
    suspend fun getConsumerAccount(accountId: Long): ConsumerAccount?
    suspend fun saveConsumerAccounts(consumerAccounts: List<ConsumerAccount>)
    suspend fun getMaxDailyExpenditure(accountId: Long): Int?
    suspend fun getCard(cardId: String): PassEntity?
    suspend fun getCards(): List<PassEntity>?
    suspend fun getCardWithInternalId(cardInternalId: String): PassEntity?
    suspend fun saveCard(card: PassEntity)
    /**
     * The list is nullable here, unlike saveConsumerAccounts and saveTransactions.
     */
    suspend fun savePasses(passes: List<PassEntity>?)
    /**
     * Same arguments as ISessionManager.updateCardStatus, all nullable.
     */
    suspend fun updateCardStatus(cardId: String?, cardStatus: PassStatus?, expirationDate: Long?)
    suspend fun removePass(passId: String)
    suspend fun has3cCard(): Boolean
    suspend fun hasCard(): Boolean
    suspend fun getCardBalance(cardId: String): AccountBalance?
    suspend fun saveCardBalance(cardBalance: AccountBalance?)
    suspend fun getCardTransactions(cardId: String, limit: Int?): List<TransactionEntity>?
    suspend fun saveTransactions(transactions: List<TransactionEntity>)
    /**
     * Clears transactions only; the other tables are untouched by this call.
     */
    suspend fun clearTransactions()
    suspend fun clearAll()
}
