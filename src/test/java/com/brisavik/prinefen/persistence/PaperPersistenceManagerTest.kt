@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.persistence

import android.app.Application
import app.di.AppModule
import com.brisavik.prinefen.models.Coordinates
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.openAppScope
import storage.PersistenceManager
import toothpick.Toothpick

/**
 * The Paper book behind the app scope's PersistenceManager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaperPersistenceManagerTest {
    private lateinit var persistenceManager: PersistenceManager

    @Before
    fun setUp() {
        // Paper must be initialised before the scope builds the manager that uses its book.
        Paper.init(RuntimeEnvironment.getApplication())
        persistenceManager = openAppScope(this, AppModule()).getInstance(PersistenceManager::class.java)
    }

    @After
    fun tearDown() {
        // Closing the scope keyed by this test stops the next test from getting the same
        // instances.
        Toothpick.closeScope(this)
    }

    @Test
    fun valuesReadBackAsSavedUntilCleared() {
        persistenceManager.setUserLocation(Coordinates(48.85, 2.35))
        persistenceManager.setFavoriteCardId("p1")
        persistenceManager.setUserLoggedIn(true)

        assertEquals(Coordinates(48.85, 2.35), persistenceManager.getUserLocation())
        assertTrue(persistenceManager.isFavoriteCard("p1"))
        assertEquals(true, persistenceManager.isUserLoggedIn())

        // Clearing the favorite with null and then calling clear() must leave every value at its
        // empty reading: no location, no favorite, and false for signed in.
        persistenceManager.setFavoriteCardId(null)
        persistenceManager.clear()

        assertNull(persistenceManager.getUserLocation())
        assertFalse(persistenceManager.isFavoriteCard("p1"))
        assertEquals(false, persistenceManager.isUserLoggedIn())
    }
}
