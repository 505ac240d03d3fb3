package faqrepository

import app.faq.FaqCategory
import app.faq.FaqQuestion
import com.brisavik.prinefen.models.common.TaskError

/**
 * FAQ content: fetched from the backend (signed in or not) and kept as topics and questions.
 */
interface FaqRepository {
    fun searchFaqQuestions(query: String): List<FaqQuestion>
    fun getFaqTopics(): List<FaqCategory>
    /**
     * Results arrive through onResult rather than a return value, and the TaskError is nullable.
     */
    suspend fun getUnauthenticatedFaqContent(params: Map<String, String>, onResult: (TaskError?) -> Unit)
    suspend fun getFaqContent(params: Map<String, String>, onResult: (TaskError?) -> Unit)
    fun getFaqTopic(index: Int): FaqCategory
}
