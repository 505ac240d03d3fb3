@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.newsDealDonation.domain.usecase

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import com.brisavik.prinefen.models.common.TaskError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession

/**
 * The news, deals and donations lists: each fetched from the backend's stand-in by its type and
 * read back by the same type.
 */
@RunWith(RobolectricTestRunner::class)
class FetchNewsOrDealsUseCaseTest {
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun eachListHoldsWhatWasFetchedForItsType() {
        session.signInThroughTheStandIn()
        val fetch = session.scope.getInstance(FetchNewsOrDealsUseCase::class.java)
        val get = session.scope.getInstance(GetNewsOrDealsUseCase::class.java)
        val errors = mutableListOf<TaskError?>()

        // Fetching one type fills only that type. After TYPE_DONS, TYPE_NEWS is still empty until
        // its own fetch.
        session.call { fetch.fetchByType("TYPE_DONS") { errors.add(it) } }
        assertEquals(listOf<TaskError?>(null), errors)
        assertEquals(listOf("G-1"), get.getByType("TYPE_DONS").map { it.id })
        assertEquals(emptyList<String>(), get.getByType("TYPE_NEWS").map { it.id })

        session.call { fetch.fetchByType("TYPE_NEWS") { errors.add(it) } }
        // The news list now holds N-1, read back by the same type it was fetched with.
        assertEquals(listOf("N-1"), get.getByType("TYPE_NEWS").map { it.id })
    }
}
