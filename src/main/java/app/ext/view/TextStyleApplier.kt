/*
 * Lets any TextView be styled by handing it, along with a style value, to a new LabelStyler.
 */
package app.ext.view

import android.widget.TextView
import textstyle.LabelStyler

fun TextView.applyStyle(style: Int) {
    LabelStyler(this).applyStyle(style)
}
