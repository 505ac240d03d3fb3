/*
 * Fetches one affiliate's details by id through a use case and exposes the outcome on one state
 * flow that can hold either a Merchant or a TaskError. The fetch callback routes its result to one
 * of two publish helpers, and each launches a coroutine to emit into that shared flow.
 */
package com.brisavik.prinefen.aroundMe.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.merchant.model.Merchant
import com.brisavik.prinefen.aroundMe.domain.useCases.FetchAffiliateDetailsUseCase
import com.brisavik.prinefen.models.common.TaskError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AroundMeDetailsViewModel(
    private val fetchAffiliateDetailsUseCase: FetchAffiliateDetailsUseCase
) : ViewModel() {

    /// Affiliate details flow
    private val detailsState = MutableStateFlow<Any?>(null)
    /**
     * Collectors must check the value's type: it is null until a result arrives, and each later
     * result replaces the previous one.
     */
    val detailsStateFlow = detailsState.asStateFlow()

    /**
     * Collects details in the state flow
     */
    private fun publishDetails(details: Merchant) {
        viewModelScope.launch {
            detailsState.emit(details)
        }
    }

    /**
     * Collects error in the state flow
     */
    private fun publishDetailsError(error: TaskError?) {
        viewModelScope.launch {
            detailsState.emit(error)
        }
    }

    /**
     * Uses use case to fetch details
     */
    fun fetchAffiliateDetails(affiliateId: String) {
        viewModelScope.launch {
            // Details take priority when both arguments are set; when both are null, nothing is
            // emitted and the flow keeps its old value.
            fetchAffiliateDetailsUseCase.fetchAffiliateDetails(affiliateId) { details, error ->
                if (details != null) {
                    publishDetails(details)
                } else if (error != null) {
                    publishDetailsError(error)
                }
            }
        }
    }
}
