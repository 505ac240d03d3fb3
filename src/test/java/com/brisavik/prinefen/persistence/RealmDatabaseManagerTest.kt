@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.persistence

import android.app.Application
import app.di.AppModule
import app.merchant.model.Merchant
import com.brisavik.prinefen.models.Conditions
import com.brisavik.prinefen.models.PaymentMethod
import com.brisavik.prinefen.models.ProductCode
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.openAppScope
import storage.DatabaseManager
import toothpick.Toothpick

/**
 * RealmDatabaseManager as the app scope gives it, over the in-memory Realm stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealmDatabaseManagerTest {
    private lateinit var databaseManager: DatabaseManager

    @Before
    fun setUp() {
        // Realm must be initialised before the scope creates the manager.
        Realm.init(RuntimeEnvironment.getApplication())
        databaseManager = openAppScope(this, AppModule()).getInstance(DatabaseManager::class.java)
    }

    @After
    fun tearDown() {
        // The Realm is deleted before the scope closes, so each test starts with no stored rows.
        databaseManager.deleteRealm()
        Toothpick.closeScope(this)
    }

    @Test
    fun newerConditionsReplaceTheOnesStoredForTheOffer() {
        // The same offer, STANDARD, is saved at version 1 and then version 2. The second call
        // replaces the first, leaving one entry at version 2.
        databaseManager.setLatestConditions(listOf(Conditions("STANDARD", 1, "Terms", "First", "terms/1", true)))
        databaseManager.setLatestConditions(listOf(Conditions("STANDARD", 2, "Terms", "Second", "terms/2", false)))

        assertEquals(2, databaseManager.getLatestConditions("STANDARD").version)
        assertEquals(1, databaseManager.getLatestListConditions(listOf("STANDARD")).size)
    }

    @Test
    fun affiliatesAreFoundByAreaCardAndCategory() {
        databaseManager.saveAffiliates(ProductCode.RESTAURANT, PaymentMethod.FOURPART, listOf(
            merchant("Bakery in town", "BOULANGERIE", 48.85, 2.35),
            merchant("Bakery far away", "BOULANGERIE", 43.30, 5.37),
            merchant("Hotel in town", "HOTEL", 48.86, 2.34),
        ))

        // With the box 49.0, 2.0, 48.0, 3.0, the merchants at 48.85/2.35 and 48.86/2.34 fall
        // inside it and the one at 43.30/5.37 outside. The category filter then drops the hotel.
        val found = databaseManager.getAffiliates(ProductCode.RESTAURANT, PaymentMethod.FOURPART, 49.0, 2.0, 48.0, 3.0, listOf("BOULANGERIE"))

        assertEquals(listOf("Bakery in town"), found.map { it.getTitle() })
        // Affiliates are kept per product code. Nothing was saved under GIFT, so even a null
        // category list finds none.
        assertEquals(emptyList<Merchant>(), databaseManager.getAffiliates(ProductCode.GIFT, PaymentMethod.FOURPART, 49.0, 2.0, 48.0, 3.0, null))
    }

    /**
     * Merchant takes longitude before latitude, the reverse of this helper's parameter order.
     */
    private fun merchant(name: String, category: String, latitude: Double, longitude: Double) =
        Merchant(name, category, "Brand", "1 rue A", null, null, "75001", "Paris", null, null, null, longitude, latitude, false, null)
}
