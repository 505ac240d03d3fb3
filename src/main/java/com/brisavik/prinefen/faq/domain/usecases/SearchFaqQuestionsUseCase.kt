/*
 * Passes the search query unchanged to the repository and returns the matching FAQ questions.
 */
package com.brisavik.prinefen.faq.domain.usecases

import app.faq.FaqQuestion
import faqrepository.FaqRepository

class SearchFaqQuestionsUseCase(private val faqRepository: FaqRepository) {
    fun searchFaqQuestions(query: String): List<FaqQuestion> {
        return faqRepository.searchFaqQuestions(query)
    }
}
