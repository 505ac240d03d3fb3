package app.ui.spinner

import android.widget.Spinner

fun Spinner.setSelectionSilently(position: Int, animate: Boolean) {
    // Store listener temporarily
    val currentListener = onItemSelectedListener
    // Remove listener
    onItemSelectedListener = null

    // Set selection
    setSelection(position, animate)

    // Reset listener
    post {
        onItemSelectedListener = currentListener
    }
}
