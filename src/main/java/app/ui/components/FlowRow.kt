/*
 * Lays out children left to right and wraps to a new line when the width left runs out. Each child
 * is measured without constraints and grouped into FlowRowLine objects, which supply each line's
 * width and tallest height. Lines are then stacked downward with vertical spacing, and each line
 * is shifted by the horizontal alignment.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

@Composable
fun FlowRow(
    horizontalSpacing: Dp = 0.dp,
    verticalSpacing: Dp = 0.dp,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable () -> Unit,
) {

    Layout(
        content = content,
        modifier = Modifier
    ) { measurables, constraints ->
        var lineWidthConstraints = constraints
        val horizontalSpacingOnPx = horizontalSpacing.roundToPx()
        val verticalSpacingOnPx = verticalSpacing.roundToPx()

        val lines = mutableListOf<FlowRowLine>()
        var currentLine = mutableListOf<Placeable>()

        measurables.forEach { measurable ->
            val placeable = measurable.measure(Constraints())
            // Start a new line when the item does not fit in the width left on the current one
            if (
                currentLine.isNotEmpty() &&
                placeable.width > lineWidthConstraints.maxWidth
            ) {
                // The first item of a line always stays on it, so no empty line is added even
                // when it doesn't fit.
                lines.add(FlowRowLine(currentLine, horizontalSpacingOnPx))
                currentLine = mutableListOf()
                // Resets to the full width, and the item that opens the new line is then
                // subtracted below.
                lineWidthConstraints = constraints
            }
            // The spacing taken here is the gap before the next item. For example, maxWidth 300,
            // an item 100 wide and spacing 8 leave 192.
            lineWidthConstraints = lineWidthConstraints.offset(
                horizontal = -(placeable.width + horizontalSpacingOnPx),
            )
            currentLine.add(placeable)
        }
        // Adds the last line, which is never added inside the loop.
        lines.add(FlowRowLine(currentLine, horizontalSpacingOnPx))

        // The full max width is always used, so the alignment can shift narrower lines within it.
        val finalWidth = constraints.maxWidth
        val finalHeight = (lines.sumOf { it.maxHeight } + (lines.size - 1) * verticalSpacingOnPx)
            .coerceAtMost(constraints.maxHeight)

        layout(finalWidth, finalHeight) {
            var offsetY = 0
            // x starts where the alignment puts the line's width within finalWidth, following the
            // layout direction.
            lines.forEach { line ->
                var offsetX = horizontalAlignment.align(line.width, finalWidth, layoutDirection)
                line.placeables.forEach { placeable ->
                    placeable.placeRelative(offsetX, offsetY)
                    offsetX += placeable.width + horizontalSpacingOnPx
                }
                offsetY += line.maxHeight + verticalSpacingOnPx
            }
        }
    }
}
