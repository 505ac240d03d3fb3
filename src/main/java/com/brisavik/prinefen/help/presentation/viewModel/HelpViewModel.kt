/*
 * Gives the help screen a flow that looks up once per collection whether the current card has a
 * PIN.
 */
package com.brisavik.prinefen.help.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisavik.prinefen.core.domain.usecases.GetHasPinForCurrentCardUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class HelpViewModel(
    private val getHasPinForCurrentCardUseCase: GetHasPinForCurrentCardUseCase,
) : ViewModel() {

    /**
     * The lookup job belongs to viewModelScope, so it outlives the collector. awaitClose holds the
     * flow open after its single value until the collector cancels.
     */
    fun observeHasPin(): Flow<Boolean> = callbackFlow {
        this@HelpViewModel.viewModelScope.launch(Dispatchers.Main) {
            val hasPin = getHasPinForCurrentCardUseCase.getHasPinForCurrentCard()
            trySend(hasPin)
        }
        awaitClose()
    }
}
