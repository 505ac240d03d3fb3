/*
 * Opened from a deep link, it stores the link's host and then either redirects a logged-in user or
 * just closes.
 */
package com.brisavik.prinefen.activities

import android.app.Activity
import android.os.Bundle
import com.brisavik.prinefen.models.LastDeeplinkIntent
import com.brisavik.prinefen.models.SessionManager
import toothpick.Toothpick

class DeepLinkActivity: Activity() {

    lateinit var mSessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toothpick.inject(this, Toothpick.openScopes(application, this))

        // Only the host is kept; it is null when the intent carries no data URI.
        LastDeeplinkIntent.url = intent?.data?.host
        if (mSessionManager.isUserLoggedIn()) {
            LastDeeplinkIntent.redirectToIntent(this)
        } else {
            finish()
        }
    }
}
