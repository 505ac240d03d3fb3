@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.core.data.datasource.local

import android.app.Application
import app.di.AppModule
import app.pass.AccountBalance
import app.pass.BffCardProductCode
import app.pass.BffEndowment
import app.pass.BffFreezePeriod
import app.pass.ConsumerAccount
import app.pass.CreditEntity
import app.pass.PassEntity
import app.pass.PassStatus
import app.pass.PassType
import app.pass.ShareAmountEntity
import app.pass.TransactionEntity
import app.storage2.PluxeeDatabaseLocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.openAppScope
import toothpick.Toothpick

/**
 * The Room database "pluxee-db" through the local data source the app scope gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PluxeeDatabaseLocalDataSourceImplTest {
    private lateinit var dataSource: PluxeeDatabaseLocalDataSource

    @Before
    fun setUp() {
        // Scoped to the test instance; closing it in tearDown keeps tests from sharing a database
        // handle.
        dataSource = openAppScope(this, AppModule()).getInstance(PluxeeDatabaseLocalDataSource::class.java)
    }

    @After
    fun tearDown() {
        Toothpick.closeScope(this)
    }

    @Test
    fun accountsPassesBalancesAndTransactionsReadBackAsSaved() = runBlocking {
        // Account id 7 ties to the pass's consumerAccountId and to getMaxDailyExpenditure(7); its
        // last argument, 25, is what that call returns.
        val account = ConsumerAccount(7, "STANDARD", true, BffEndowment(BffFreezePeriod(true, "2025-01-01", "2025-01-31"), "2024-12-01", true),
            ShareAmountEntity("7", "C7", 500, 100, "2025-02-01", "EMPLOYER", 10), 25)
        val pass = PassEntity(passId = "p1", internalId = "i1", lastActivationDate = 1_000L, expiryDate = 2_000L, status = PassStatus.ACTIVE,
            passType = PassType.FOUR_PART, isDual = true, pinRequestMode = listOf("SMS", "MAIL"), consumerAccountId = 7,
            productCode = BffCardProductCode.RESTAURANT_CARD)
        // Keyed by "p1", the pass id, which is how getCardBalance finds it.
        val balance = AccountBalance("p1", "1234", "S1", 12.5, 30.0, listOf(CreditEntity("MEAL", 12.5, 3_000L)))

        dataSource.saveConsumerAccounts(listOf(account))
        dataSource.savePasses(listOf(pass))
        dataSource.saveCardBalance(balance)
        // Two operations at times 10 and 20, so their order can be checked.
        dataSource.saveTransactions(listOf(transaction("t1", 10L), transaction("t2", 20L)))

        assertEquals(listOf(account), dataSource.getConsumerAccounts())
        assertEquals(25, dataSource.getMaxDailyExpenditure(7))
        assertEquals(pass, dataSource.getCard("p1"))
        assertEquals(pass, dataSource.getCardWithInternalId("i1"))
        assertEquals(balance, dataSource.getCardBalance("p1"))
        // A limit of 1 returns only t2, the later one (20 > 10): newest first. The call is moved
        // off the test thread, which Robolectric runs as the main thread, where Room refuses
        // blocking queries.
        assertEquals(listOf("t2"), withContext(Dispatchers.IO) { dataSource.getCardTransactions("p1", 1) }?.map { it.id })
        assertTrue(dataSource.hasCard())

        // One call empties both passes and accounts, as the two checks below show.
        dataSource.clearAll()

        assertFalse(dataSource.hasCard())
        assertEquals(emptyList<ConsumerAccount>(), dataSource.getConsumerAccounts())
    }

    private fun transaction(id: String, dateTime: Long) = TransactionEntity(id, "p1", dateTime, TransactionEntity.TransactionType.DEBIT,
        "Bakery", null, TransactionEntity.TransactionOperation.DEBIT, 4.2, "DONE", null, null, null, null, null)
}
