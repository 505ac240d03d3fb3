/*
 * Builds and shows a platform toast, optionally pinned to the top of the screen, and keeps the
 * last toast shown in one shared field.
 */
package app.ui.toast

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import fj.Dimens
import jk.ToastPosition

object ToastHelper {
    private var currentToast: Toast? = null

    fun show(context: Context, text: CharSequence, duration: Int, position: ToastPosition?) {
        val toast = Toast.makeText(context, text, duration)

        // Only TOP changes gravity, with its offset taken from a dimension resource; null or any
        // other position keeps the default placement.
        if (position == ToastPosition.TOP) {
            toast.setGravity(Gravity.TOP, 0, context.resources.getDimensionPixelSize(Dimens.toast_top_offset))
        }
        currentToast = toast
        currentToast?.show()
    }
}
