/*
 * Runs the card-attach use case on the IO dispatcher and returns its success flag and optional
 * TaskError to the caller's callback on the main thread. The loading flag changes only through
 * setLoading, so the caller must raise and clear it around the attach call.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisavik.prinefen.firstCardRegistration.domain.usecases.AttachCardUseCase
import com.brisavik.prinefen.models.common.TaskError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PelnoVexAddCardViewModel(private val attachCardUseCase: AttachCardUseCase): ViewModel() {

    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    fun attachCard(cardNumber: String, registrationNumber: String, callback: (Boolean, TaskError?) -> Unit) {
        // The work is tied to viewModelScope, so clearing the view model cancels it, and the
        // nested Main launch is a child of this coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            attachCardUseCase.attachCard(cardNumber, registrationNumber, callback = { success, error ->
                // Deliver the result on the main thread
                launch(Dispatchers.Main) { callback(success, error) }
            })
        }
    }

    fun setLoading(value: Boolean) {
        loadingState.value = value
    }

}
