/*
 * Carries stroke color and stroke width changes for the drawing view.
 */
package app.drawing

sealed class DrawEvent {
    class ColorChange(val color: Int) : DrawEvent()
    class StrokeWidthChange(val width: Float) : DrawEvent()
}
