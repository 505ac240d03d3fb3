@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.core.data.datasource.local

import android.app.Application
import android.content.Context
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import toothpick.Toothpick
import toothpick.config.Module

/**
 * The Preferences DataStore behind the app scope's SodexoDatastore.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrisavikDatastoreImplTest {
    private lateinit var datastore: SodexoDatastore

    @Before
    fun setUp() {
        val application = RuntimeEnvironment.getApplication()
        val scope = Toothpick.openScope(this)
        scope.installModules(object : Module() {
            init {
                bind(Application::class.java).toInstance(application)
                bind(Context::class.java).toInstance(application)
            }
        }, AppModule())
        datastore = scope.getInstance(SodexoDatastore::class.java)
    }

    @After
    fun tearDown() {
        Toothpick.closeScope(this)
    }

    @Test
    fun selectedCardAndServiceErrorReadBackAsSaved() = runBlocking {
        assertEquals("", datastore.selectedCardIdFlow.first())

        datastore.setDashboardSelectedCardId("p1")
        datastore.setIsServiceError(true)

        assertEquals("p1", datastore.selectedCardIdFlow.first())
        assertEquals(true, datastore.serviceErrorFlow.first())
    }
}
