@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.core.data.datasource.local

import android.app.Application
import android.database.sqlite.SQLiteDatabase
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
import org.robolectric.RuntimeEnvironment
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
        dataSource = openAppScope(this, AppModule()).getInstance(PluxeeDatabaseLocalDataSource::class.java)
    }

    @After
    fun tearDown() {
        Toothpick.closeScope(this)
    }

    @Test
    fun accountsPassesBalancesAndTransactionsReadBackAsSaved() = runBlocking {
        val account = ConsumerAccount(7, "STANDARD", true, BffEndowment(BffFreezePeriod(true, "2025-01-01", "2025-01-31"), "2024-12-01", true),
            ShareAmountEntity("7", "C7", 500, 100, "2025-02-01", "EMPLOYER", 10), 25)
        val pass = PassEntity(passId = "p1", internalId = "i1", lastActivationDate = 1_000L, expiryDate = 2_000L, status = PassStatus.ACTIVE,
            passType = PassType.FOUR_PART, isDual = true, pinRequestMode = listOf("SMS", "MAIL"), consumerAccountId = 7,
            productCode = BffCardProductCode.RESTAURANT_CARD)
        val balance = AccountBalance("p1", "1234", "S1", 12.5, 30.0, listOf(CreditEntity("MEAL", 12.5, 3_000L)))

        dataSource.saveConsumerAccounts(listOf(account))
        dataSource.savePasses(listOf(pass))
        dataSource.saveCardBalance(balance)
        dataSource.saveTransactions(listOf(transaction("t1", 10L), transaction("t2", 20L)))

        assertEquals(listOf(account), dataSource.getConsumerAccounts())
        assertEquals(25, dataSource.getMaxDailyExpenditure(7))
        assertEquals(pass, dataSource.getCard("p1"))
        assertEquals(pass, dataSource.getCardWithInternalId("i1"))
        assertEquals(balance, dataSource.getCardBalance("p1"))
        assertEquals(listOf("t2"), withContext(Dispatchers.IO) { dataSource.getCardTransactions("p1", 1) }?.map { it.id })
        assertTrue(dataSource.hasCard())

        dataSource.clearAll()

        assertFalse(dataSource.hasCard())
        assertEquals(emptyList<ConsumerAccount>(), dataSource.getConsumerAccounts())
    }

    @Test
    fun aDatabaseLeftAtVersion6OpensWithItsPass() = runBlocking {
        // Version 6: the pass table before organization_id, no balance or transaction table yet.
        SQLiteDatabase.openOrCreateDatabase(RuntimeEnvironment.getApplication().getDatabasePath("pluxee-db").apply { parentFile?.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE consumer_account (id INTEGER NOT NULL, offer TEXT, is_available_today INTEGER, endowment_sharing TEXT, share_amount TEXT, max_daily_expenditure INTEGER, PRIMARY KEY(id))")
            db.execSQL("CREATE TABLE pass (pass_id TEXT NOT NULL, internal_id TEXT NOT NULL, registration_number TEXT, ciam_uid TEXT, first_name TEXT, last_name TEXT, has_endowment_sharing INTEGER, supplier_pass_number TEXT, pass_type TEXT, last_activation_date INTEGER NOT NULL, expiry_date INTEGER NOT NULL, status TEXT NOT NULL, is_visible_by_consumer INTEGER, design_tag TEXT, card_number TEXT, organization_name TEXT, supplier TEXT, parent_supplier_card_number TEXT, can_unlink INTEGER, pan TEXT, is_dual INTEGER, has_pin INTEGER, payment_network TEXT, is_virtual INTEGER, brisavik_pay_eligibility INTEGER, apple_pay_eligibility INTEGER, android_pay_eligibility INTEGER, is_digital_pass INTEGER, is_digital_pass_printed INTEGER, pin_request_mode TEXT, creation_date TEXT, is_available_today INTEGER, is_hybrid INTEGER, is_contactless_eligible INTEGER, is_endowment_sharing_active INTEGER, brisavik_top_up_eligibility INTEGER, brisavik_pay_payable INTEGER, consumer_account_id INTEGER, consumer_number TEXT, product_code TEXT, PRIMARY KEY(pass_id), FOREIGN KEY(consumer_account_id) REFERENCES consumer_account(id) ON UPDATE NO ACTION ON DELETE CASCADE)")
            db.execSQL("INSERT INTO pass (pass_id, internal_id, last_activation_date, expiry_date, status) VALUES ('p1', 'i1', 1000, 2000, 'ACTIVE')")
            db.version = 6
        }

        assertEquals("i1", dataSource.getCard("p1")?.internalId)
    }

    private fun transaction(id: String, dateTime: Long) = TransactionEntity(id, "p1", dateTime, TransactionEntity.TransactionType.DEBIT,
        "Bakery", null, TransactionEntity.TransactionOperation.DEBIT, 4.2, "DONE", null, null, null, null, null)
}
