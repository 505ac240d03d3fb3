package com.brisavik.prinefen.models

import android.app.Activity
import android.content.Intent
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import java.util.Locale

/**
 * Keeps the host of the last deep link until a signed-in screen acts on it.
 */
object LastDeeplinkIntent {

    /**
     * This lives only in memory, so a stored host is lost when the process ends.
     */
    var url: String? = null

    /**
     * Hands the stored host to MainActivity as its redirection extra ("card_top_up" becomes
     * "CARD_TOP_UP_EXTRA") and clears it. From MainActivity the extra goes on its own intent, which
     * its onResume reads; any other activity starts MainActivity and closes.
     */
    fun redirectToIntent(activity: Activity) {
        val host = url ?: return
        // The host is cleared before redirecting, so a second call does nothing until a new deep
        // link is stored.
        url = null
        val redirection = host.uppercase(Locale.ROOT) + "_EXTRA"
        if (activity is MainActivity) {
            activity.intent.putExtra("EXTRA_REDIRECTION_INTENT", redirection)
        } else {
            activity.startActivity(
                Intent(activity, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("EXTRA_REDIRECTION_INTENT", redirection)
            )
            activity.finish()
        }
    }
}
