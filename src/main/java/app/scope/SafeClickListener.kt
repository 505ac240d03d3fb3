/*
 * Wraps a click callback so that rapid repeat clicks inside the debounce window are dropped.
 */
package app.scope

import android.os.SystemClock
import android.view.View

internal class SafeClickListener(private var debounceMillis: Int = 1000, private val onSafeCLick: (View) -> Unit) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // The first click always passes, because lastClickTime starts at zero.
        val elapsed = SystemClock.elapsedRealtime() - lastClickTime
        if (elapsed < debounceMillis) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
