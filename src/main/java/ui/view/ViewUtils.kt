/*
 * Small View helpers: a layout inflater taken from the view's context, plus fade-out and fade-in
 * over the platform's short animation time, where hide sets the view to GONE only after its fade
 * ends.
 */
package ui.view

import android.view.LayoutInflater
import android.view.View

fun <T : View> T.layoutInflaterOf(): LayoutInflater {
    return LayoutInflater.from(context)
}

fun View.hide() {
    val shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime)

    animate()
        .alpha(0f)
        .setDuration(shortAnimTime.toLong())
        .withEndAction { setGoneAction(target = this) }
}

private fun setGoneAction(target: View) {
    target.visibility = View.GONE
}

fun View.show() {
    val shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime)

    alpha = 0f
    visibility = View.VISIBLE
    animate()
        .setDuration(shortAnimTime.toLong())
        .alpha(1f)
}
