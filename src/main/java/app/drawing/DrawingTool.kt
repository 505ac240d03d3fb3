/*
 * Wraps a drawing view as an overlay: createOverlayView builds the view, hands it the stored undo
 * listener, reports false to that listener and applies color and width events to the view. A
 * listener set through setOnVisibilityChanged is kept for views made later. hide commits the
 * drawing, show drops the view and its listener, and isDismissable turns true once any view has
 * been created.
 */
package app.drawing

import android.content.Context
import android.view.View
import app.feedback3.FeedbackIcons
import com.usabilla.sdk.ubform.sdk.form.model.UbColors
import ui.overlay.Dismissable
import ui.overlay.Mode
import ui.overlay.Overlay
import ui.overlay.ResultAction

class DrawingTool(colors: UbColors) : Overlay<DrawEvent>, Dismissable {
    private var drawView: DrawView? = null
    private var created: Boolean = false
    private val type: ResultAction = ResultAction.DONE_AND_UNDO
    var undoListener: (Boolean) -> Unit = { }
        private set
    /**
     * Built from the colors passed in; every view this tool creates subscribes to this same
     * source.
     */
    private val drawEvents = DrawEventSource(colors)

    override fun createOverlayView(context: Context): View {
        created = true
        return DrawView(context).apply {
            drawView = this
            setUndoListener(undoListener)
            undoListener.invoke(false)

            getPlacement().subscribe { event ->
                when (event) {
                    is DrawEvent.StrokeWidthChange -> setStrokeWidth(event.width)
                    is DrawEvent.ColorChange -> setColor(event.color)
                }
            }
        }
    }

    override fun getPlacement() = drawEvents

    override fun hide() {
        drawView?.commit()
    }

    override fun show() {
        drawView?.setUndoListener(null)
        drawView = null
    }

    override val state: Mode?
        get() = drawView?.paintItem

    override fun getIcon(): Int {
        return FeedbackIcons.DRAW
    }

    override fun getResult(): ResultAction {
        return type
    }

    override fun getView(): View? {
        return drawView
    }

    override fun setOnVisibilityChanged(value: (Boolean) -> Unit) {
        undoListener = value
        drawView?.setUndoListener(value)
    }

    override fun dismiss() { }

    override val tag = "number_of_drawings"

    override val isDismissable: Boolean
        get() = created
}
