/*
 * Runs a partner-list fetch and exposes a loading flag. fetchPartners starts the fetch use case
 * inside viewModelScope. On success it reads the stored partners through the get use case and
 * hands them to the caller. Both outcomes reset the flag to false.
 */
package com.brisavik.prinefen.aroundMe.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisavik.prinefen.aroundMe.domain.useCases.FetchPartnersUseCase
import com.brisavik.prinefen.aroundMe.domain.useCases.GetPartnersUseCase
import com.brisavik.prinefen.models.Partner
import com.brisavik.prinefen.models.common.TaskError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import callbacks.ResponseCallback

class AroundMePartnersViewModel(
    private val getPartnersUseCase: GetPartnersUseCase,
    private val fetchPartnersUseCase: FetchPartnersUseCase
) : ViewModel() {

    /**
     * Only setIsLoading writes this, and it is exposed read-only as isLoading.
     */
    private val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()

    fun fetchPartners(partnerListResult: (List<Partner>) -> Unit) {
        viewModelScope.launch {
            fetchPartnersUseCase.fetchPartners(object : ResponseCallback<Unit> {
                override fun onSuccess(value: Unit) {
                    setIsLoading(false)
                    // The ?: return exits onSuccess early when getPartners yields null, so
                    // partnerListResult is not called in that case.
                    partnerListResult(getPartnersUseCase.getPartners() ?: return)
                }

                // The caller's lambda is not invoked on error; only the flag is reset.
                override fun onError(e: TaskError) {
                    setIsLoading(false)
                }
            })
        }
    }

    fun setIsLoading(isLoading: Boolean){
        // The emit runs in a launched coroutine, so the new value may not be visible yet when this
        // returns.
        viewModelScope.launch {
            loadingState.emit(isLoading)
        }
    }
}
