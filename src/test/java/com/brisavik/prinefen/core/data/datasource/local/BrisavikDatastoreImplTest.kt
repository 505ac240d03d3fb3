@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.core.data.datasource.local

import android.app.Application
import app.di.AppModule
import datasource.SodexoDatastore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.openAppScope
import toothpick.Toothpick

/**
 * The Preferences DataStore behind the app scope's SodexoDatastore.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrisavikDatastoreImplTest {
    private lateinit var datastore: SodexoDatastore

    @Before
    fun setUp() {
        // The test instance names the scope, so tearDown closes exactly this one and each test
        // gets a fresh datastore.
        datastore = openAppScope(this, AppModule()).getInstance(SodexoDatastore::class.java)
    }

    @After
    fun tearDown() {
        Toothpick.closeScope(this)
    }

    @Test
    fun selectedCardAndServiceErrorReadBackAsSaved() = runBlocking {
        datastore.setDashboardSelectedCardId("p1")
        datastore.setIsServiceError(true)

        // Read only after both writes, so the first value each flow gives is the saved one.
        assertEquals("p1", datastore.selectedCardIdFlow.first())
        assertEquals(true, datastore.serviceErrorFlow.first())
    }
}
