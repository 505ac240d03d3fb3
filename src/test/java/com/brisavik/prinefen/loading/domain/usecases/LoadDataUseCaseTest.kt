@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.loading.domain.usecases

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import callbacks.RetryCallback
import com.brisavik.prinefen.models.common.TaskError
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import managers.NetworkManager2
import repositories.CardRepository
import repositories.UserRepository
import standin.StandInSession

/**
 * The start-up sync, taken from the app scope as the loading screen gets it and run against the
 * backend's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoadDataUseCaseTest {
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    /**
     * Runs the sync once and records each callback in order. A retry becomes "retry <code>", a
     * success its result, and an error its code, or null for a null error.
     */
    private fun load(): List<Any?> {
        val results = mutableListOf<Any?>()
        val callback = object : RetryCallback<Int> {
            override fun onRetry(code: Int) { results.add("retry $code") }
            override fun onSuccess(result: Int?) { results.add(result) }
            override fun onError(error: TaskError?) { results.add(error?.code) }
        }
        session.call { session.scope.getInstance(LoadDataUseCase::class.java).invoke(callback) }
        return results
    }

    @Test
    fun theSignedInUsersDataIsSyncedInTwoSteps() {
        session.signInThroughTheStandIn()

        // The first step asks for a retry with 1001, then the sync ends with 200.
        assertEquals(listOf<Any?>("retry 1001", 200), load())
        assertEquals("Camille", session.scope.getInstance(UserRepository::class.java).getUserInformation()!!.getFirstName())
    }

    @Test
    fun aUserWithoutCardsGetsTheCardHeldUnderTheirEmailAttached() {
        session.signInThroughTheStandIn()
        val api = session.scope.getInstance(NetworkManager2::class.java).affiliatesApi()
        // Unlinking all three of the user's cards leaves none. The sync must then attach pass-5,
        // held under the e-mail, and end with 201 and no retry.
        for (passId in listOf("pass-1", "pass-2", "pass-3")) session.call { api.unlinkCard(passId) }

        assertEquals(listOf<Any?>(201), load())
        assertEquals("pass-5", session.call { session.scope.getInstance(CardRepository::class.java).getCards() }!!.single().passId)
    }

    @Test
    fun aUserWithNoCardAnywhereIsSentToRegisterOne() {
        // What the manifest's FirebaseInitProvider does on a device: the error path reports to Crashlytics.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // This login has no card anywhere, so the sync ends on 404 through the error path. That
        // path needs the FirebaseApp initialised above.
        session.signIn.setLogin("sasha.petit@example.net")
        session.signInThroughTheStandIn()

        assertEquals(listOf<Any?>(404), load())
    }
}
