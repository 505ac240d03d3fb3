package com.brisavik.prinefen.core.data.datasource.network

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports handled exceptions to Crashlytics, with the given attributes set as custom keys first.
 */
class CrashlyticsManager {

    fun recordException(exception: Exception, attributes: Map<String?, String?>?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Custom keys persist on the shared instance and go with later reports too. A null key is
        // skipped, and a null value is sent as an empty string.
        attributes?.forEach { (key, value) ->
            if (key != null) crashlytics.setCustomKey(key, value ?: "")
        }
        crashlytics.recordException(exception)
    }
}
