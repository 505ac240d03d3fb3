/*
 * Maps a boolean to VISIBLE or GONE, so a hidden view takes no layout space.
 */
package ui.visibility

import android.view.View

fun setVisible(view : View, visibility:Boolean){
    view.visibility = when (visibility) {
        true -> View.VISIBLE
        else -> View.GONE
    }
}
