@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.faq.data.repository

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import app.faq.AuthenticationType
import app.faq.FaqContent
import com.brisavik.prinefen.faq.domain.usecases.GetFaqCategoriesUseCase
import com.brisavik.prinefen.faq.domain.usecases.SearchFaqQuestionsUseCase
import com.brisavik.prinefen.models.common.TaskError
import faqrepository.FaqRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession

/**
 * The FAQ as someone not signed in reads it: fetched from the backend's stand-in, then its topics
 * listed and its questions searched.
 */
@RunWith(RobolectricTestRunner::class)
class FaqRepositoryImplTest {
    /**
     * The repository and both use cases come from this one session scope, so the use cases read
     * what the repository fetched.
     */
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun theFaqFetchedWithoutSigningInIsListedAndSearched() {
        val repository = session.scope.getInstance(FaqRepository::class.java)
        val content = FaqContent().apply { addTag(AuthenticationType.NOT_AUTHENTICATED) }
        val results = mutableListOf<TaskError?>()

        // The callback gets one TaskError, or null on success. Exactly one null means the fetch
        // ran once and succeeded.
        session.call { repository.getUnauthenticatedFaqContent(content.toParamMap()) { results.add(it) } }

        assertEquals(listOf<TaskError?>(null), results)
        // Topics and search read only what the fetch stored, so these checks must come after it.
        assertEquals(listOf("Ma carte", "Mon compte"), session.scope.getInstance(GetFaqCategoriesUseCase::class.java)
            .getFaqCategories().map { it.description })
        assertEquals(listOf("Comment changer mon e-mail ?"), session.scope.getInstance(SearchFaqQuestionsUseCase::class.java)
            .searchFaqQuestions("e-mail").map { it.description })
    }
}
