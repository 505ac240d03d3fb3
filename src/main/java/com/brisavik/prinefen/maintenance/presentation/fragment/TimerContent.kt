package com.brisavik.prinefen.maintenance.presentation.fragment

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import maintenance.MaintenanceScreen

/**
 * The maintenance screen fed with the time left, in milliseconds; onClick is its refresh button.
 */
@Composable
fun TimerContent(remainingTime: Flow<Long>, onClick: () -> Unit) {
    // The flow itself is passed on, not one value, so each new remaining time reaches the screen.
    MaintenanceScreen(timestampFlow = remainingTime, onClick = onClick)
}
