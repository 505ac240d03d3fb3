/*
 * Holds one flow line's placeables and lazily caches its width, including the gaps, and its
 * tallest height.
 */
package app.ui.components

import androidx.compose.ui.layout.Placeable

internal class FlowRowLine(val placeables: List<Placeable>, val spacing: Int) {
    val width by lazy(LazyThreadSafetyMode.NONE) { placeables.sumOf { it.width } + (placeables.size - 1) * spacing }
    val maxHeight by lazy(LazyThreadSafetyMode.NONE) { placeables.maxOfOrNull { it.height } ?: 0 }
}
