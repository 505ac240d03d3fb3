/*
 * Holds a maintenance reload timestamp for a dialog. getReloadTimestamp copies values from the
 * remaining-time use case into private state, which the UI reads through getReloadTimestampFlow.
 * setMaintenanceTimestamp stores the current time. Both launch in viewModelScope, so their work
 * stops when the view model is cleared.
 */
package com.brisavik.prinefen.maintenance.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisavik.prinefen.maintenance.domain.usecases.GetMaintenanceRemainingTimeUseCase
import com.brisavik.prinefen.maintenance.domain.usecases.SetMaintenanceReloadTimestampUseCase
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MaintenanceDialogViewModel(
    private val getMaintenanceRemainingTimeUseCase: GetMaintenanceRemainingTimeUseCase,
    private val setMaintenanceReloadTimestampUseCase: SetMaintenanceReloadTimestampUseCase,
) : ViewModel() {

    /**
     * Reads 0 until the use case first emits; as a StateFlow, it does not pass on a value equal to
     * the current one.
     */
    private val reloadTimestampState = MutableStateFlow(0L)
    private val reloadTimestampFlow = reloadTimestampState.asStateFlow()

    fun getReloadTimestamp() {
        // Each call launches another collector, and earlier ones keep running alongside it.
        viewModelScope.launch {
            getMaintenanceRemainingTimeUseCase.getRemainingTime().collectLatest {
                reloadTimestampState.emit(it)
            }
        }
    }

    fun getReloadTimestampFlow(): StateFlow<Long> = reloadTimestampFlow

    fun setMaintenanceTimestamp() {

        viewModelScope.launch {
            val now = Date().time
            setMaintenanceReloadTimestampUseCase.saveReloadTimestamp(now)
        }
    }
}
