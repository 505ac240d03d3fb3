/*
 * Gives the UI lists of news or deals: fetchList starts a refresh for a type on the ViewModel's
 * coroutine scope, and getNewsOrDealsList reads the list for that type synchronously.
 */
package com.brisavik.prinefen.newsDealDonation.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisavik.prinefen.core.domain.usecases.TagPageUseCase
import com.brisavik.prinefen.models.NewsOrDeal
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.newsDealDonation.domain.usecase.FetchNewsOrDealsUseCase
import com.brisavik.prinefen.newsDealDonation.domain.usecase.GetNewsOrDealsUseCase
import kotlinx.coroutines.launch

class NewsOrDealsViewModel(
    private val fetchNewsOrDealsUseCase: FetchNewsOrDealsUseCase,
    private val getNewsOrDealsUseCase: GetNewsOrDealsUseCase,
    private val tagPageUseCase: TagPageUseCase
) : ViewModel() {
    // On récupère les news ou les deals
    fun fetchList(type: String, callback: (TaskError?) -> Unit) {
        // The job is tied to viewModelScope, so it is cancelled when the ViewModel is cleared; the
        // result reaches the caller only through callback, after fetchList has returned.
        viewModelScope.launch { fetchNewsOrDealsUseCase.fetchByType(type, callback) }
    }

    fun getNewsOrDealsList(type : String): List<NewsOrDeal> = getNewsOrDealsUseCase.getByType(type)
}
