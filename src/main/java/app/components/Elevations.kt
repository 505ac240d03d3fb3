package app.components

import androidx.compose.ui.unit.dp

object Elevations {
    /**
     * Shadow elevation for card surfaces, in density-independent pixels.
     */
    val card = 2.dp
}
