/*
 * Returns the FAQ categories held by the repository, with no filtering or extra logic.
 */
package com.brisavik.prinefen.faq.domain.usecases

import app.faq.FaqCategory
import faqrepository.FaqRepository

class GetFaqCategoriesUseCase(private val faqRepository: FaqRepository) {
    fun getFaqCategories() : List<FaqCategory>{
        return faqRepository.getFaqTopics()
    }
}
