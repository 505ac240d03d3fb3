/*
 * Returns one FAQ category by index straight from the repository, with no bounds check of its own.
 */
package com.brisavik.prinefen.faq.domain.usecases

import app.faq.FaqCategory
import faqrepository.FaqRepository

class GetFaqTopicUseCase(private val faqRepository: FaqRepository) {
    fun getFaqTopic(index: Int) : FaqCategory{
        return faqRepository.getFaqTopic(index)
    }
}
