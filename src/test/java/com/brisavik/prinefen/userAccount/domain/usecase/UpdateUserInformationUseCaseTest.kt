@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.userAccount.domain.usecase

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import callbacks.ResponseCallback
import com.brisavik.prinefen.models.NotificationConfiguration
import com.brisavik.prinefen.models.common.TaskError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repositories.UserRepository
import standin.StandInSession

/**
 * The account screen's notification choice, taken from the app scope and saved to the backend's
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateUserInformationUseCaseTest {
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun theChosenNotificationMethodIsSavedAndKept() {
        session.signInThroughTheStandIn()
        val users = session.scope.getInstance(UserRepository::class.java)
        // Loaded first so getUserInformation is not null at the end; a failed load stops the test
        // with the error's code.
        session.call {
            users.loadUserInformations(object : ResponseCallback<Unit> {
                override fun onSuccess(result: Unit?) {}
                override fun onError(error: TaskError?) { throw AssertionError(error?.code.toString()) }
            })
        }
        // Each call adds the saved flag, then the error's code.
        val results = mutableListOf<Any?>()

        session.call {
            session.scope.getInstance(UpdateUserInformationUseCase::class.java)
                .updateUserInformation(listOf(NotificationConfiguration("BALANCECHANGED", "PUSH"))) { saved, error ->
                    results.add(saved)
                    results.add(error?.code)
                }
        }

        // Exactly one callback, a success with no error.
        assertEquals(listOf<Any?>(true, null), results)
        // The repository's own copy holds the choice too, not only the backend.
        assertEquals("PUSH", users.getUserInformation()!!.getNotificationMethod("BALANCECHANGED"))
    }
}
