/*
 * Serves the help quick-access dialog a remote-config phone number and two PIN signals. getHasPin
 * exposes a state flow that starts false and is set once by the init coroutine. observeHasPin
 * instead queries the card use case afresh on each collection.
 */
package com.brisavik.prinefen.help.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisavik.prinefen.core.domain.usecases.GetHasPinForCurrentCardUseCase
import com.brisavik.prinefen.core.domain.usecases.GetRemoteConfigStringUseCase
import com.brisavik.prinefen.help.domain.useCases.GetIsLawAndOrderUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class HelpQuickAccessDialogViewModel(
    private val getHasPinForCurrentCardUseCase: GetHasPinForCurrentCardUseCase,
    private val getIsLawAndOrderUseCase: GetIsLawAndOrderUseCase,
    private val getRemoteConfigStringUseCase: GetRemoteConfigStringUseCase,
) : ViewModel() {

    /**
     * Readers see the false default until the init coroutine has emitted.
     */
    private val hasPinState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val hasPin: StateFlow<Boolean> = hasPinState.asStateFlow()

    init {
        // This runs in viewModelScope on Main, so it is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch(Dispatchers.Main) {
            hasPinState.emit(getIsLawAndOrderUseCase.isLawAndOrder())
        }
    }

    /**
     * May return null; the value is fetched on each call, not cached.
     */
    fun getAssistancePhone(): String? {
        return getRemoteConfigStringUseCase.getRemoteConfigString(
            "minarm_assistance_phone"
        )
    }

    /**
     * Each collection gets one value and then waits at awaitClose until the collector cancels. The
     * lookup runs in viewModelScope, not the producer scope, so cancelling does not stop it, and a
     * failed trySend goes unchecked.
     */
    fun observeHasPin(): Flow<Boolean> = callbackFlow {
        this@HelpQuickAccessDialogViewModel.viewModelScope.launch(Dispatchers.Main) {
            val hasPin = getHasPinForCurrentCardUseCase.getHasPinForCurrentCard()
            trySend(hasPin)
        }
        awaitClose()
    }

    fun getHasPin() = this.hasPin
}
