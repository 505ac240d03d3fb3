/*
 * Exposes FAQ data to the presentation layer, passing each call to one use case. getCategories,
 * getTopic and searchQuestions return directly on the caller's thread. getFaqContent runs its use
 * case on the IO dispatcher inside viewModelScope, so the work is cancelled when the ViewModel is
 * cleared.
 */
package com.brisavik.prinefen.faq.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisavik.prinefen.faq.domain.usecases.GetFaqCategoriesUseCase
import com.brisavik.prinefen.faq.domain.usecases.GetFaqContentUseCase
import com.brisavik.prinefen.faq.domain.usecases.GetFaqTopicUseCase
import com.brisavik.prinefen.faq.domain.usecases.SearchFaqQuestionsUseCase
import com.brisavik.prinefen.models.common.TaskError
import app.faq.FaqCategory
import app.faq.FaqQuestion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FaqViewModel(
    private val getFaqContentUseCase: GetFaqContentUseCase,
    private val getFaqCategoriesUseCase: GetFaqCategoriesUseCase,
    private val getFaqTopicUseCase: GetFaqTopicUseCase,
    private val searchFaqQuestionsUseCase: SearchFaqQuestionsUseCase,
) : ViewModel() {

    internal fun getCategories(): List<FaqCategory> {
        return getFaqCategoriesUseCase.getFaqCategories()
    }

    // Loads the content in the background and reports the result on the main thread.
    internal fun getFaqContent(forceRefresh: Boolean, onSuccess: (TaskError?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            getFaqContentUseCase.invoke(forceRefresh) {
                // This launch is a child of the IO coroutine, so it is cancelled along with it.
                // onSuccess receives whatever TaskError the use case reports, including null.
                launch(Dispatchers.Main) {
                    onSuccess.invoke(it)
                }
            }
        }
    }

    internal fun getTopic(index: Int): FaqCategory? {
        return getFaqTopicUseCase.getFaqTopic(index)
    }

    internal fun searchQuestions(query: String): List<FaqQuestion> {
        return searchFaqQuestionsUseCase.searchFaqQuestions(query)
    }
}
