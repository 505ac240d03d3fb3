/*
 * Sends analytics events and screen views to several tracking libraries at once. logEvent and its
 * resource-id variants merge the session-derived common parameters with the caller's bundle, then
 * send the result both as an Airship custom event and as a Firebase event. Screen tracking sends
 * four things: a Firebase screen_view holding only the screen name and class, the common
 * parameters as an Airship custom event named after the page, an Airship screen record, and an
 * Analytics.trackEvent call carrying just the name.
 */
package com.brisavik.prinefen.core.data.datasource.network

import android.app.Activity
import android.app.Application
import android.os.Bundle
import timber.log.Timber
import androidx.annotation.Keep
import com.google.firebase.analytics.FirebaseAnalytics
import com.guerdons.prinefen.R
import com.microsoft.appcenter.analytics.Analytics
import com.brisavik.prinefen.models.ProductCode
import com.urbanairship.UAirship
import formatting.format
import managers.AnalyticsTracker
import com.brisavik.prinefen.models.SessionManager
import com.urbanairship.analytics.CustomEvent
import com.urbanairship.json.JsonValue

@Keep
class AnalyticsManager(
    private val mSessionManager: SessionManager,
    private val mApplication: Application
) : AnalyticsTracker {

    companion object {
        const val MAX_PARAMS = 8
    }

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(mApplication)
    private var currentUniverse: ProductCode? = null

    /**
     * Every event carries the authenticated flag and the universe, and the click-and-choose flag
     * is added only for logged-in users. The universe comes from currentUniverse when it is set
     * and otherwise from the session; when both are null it is stored as null.
     */
    private fun buildParams(): Bundle {
        val params = Bundle()
        val isLoggedIn = mSessionManager.isUserLoggedIn()
        params.putBoolean(mApplication.getString(R.string.tag_parameter_user_is_authenticated), isLoggedIn)

        if (isLoggedIn) {
            params.putBoolean(
                mApplication.getString(R.string.tag_parameter_click_and_choose),
                mSessionManager.getIsClickAndChooseUserAccount()
            )
        }
        params.putString(
            mApplication.getString(R.string.tag_parameter_current_universe),
            (currentUniverse ?: mSessionManager.currentUniverse)?.serialized()
        )
        return params
    }
    /**
     * Converts each bundle entry to a JsonValue by first wrapping the raw value, then parsing its
     * string form as JSON and keeping the parsed result when parsing succeeds. For example, true
     * becomes JSON true and the string "42" becomes a JSON number, while "abc" fails to parse and
     * stays a JSON string. Exceptions in either step are swallowed, and a value that fails both
     * steps becomes null.
     */
    private fun  dispatchParams(eventName : String, bundle: Bundle?) {
        CustomEvent
            .newBuilder(eventName)
            .setProperties(bundle?.keySet()?.associateBy({it}, {
                var value: JsonValue? = null
                try {
                    value = JsonValue.wrap(bundle.get(it))
                }catch (e  : Exception) {

                }
                try {
                    value = JsonValue.parseString("${bundle.get(it)}")
                }catch (e  : Exception) {

                }
                value
            }).let { JsonValue.wrap(it).optMap() })
            .build()
            .track()

    }

    private fun addPushTag(tag: String) {
        UAirship.shared().analytics.trackScreen(tag)
    }

    override fun logEventById(eventNameResId: Int, params: Bundle?) {
        val eventName = mApplication.getString(eventNameResId)
        logEvent(eventName, params)
    }

    override fun trackEvent(tag: Int, eventProperties: Bundle?) = logEventById(tag, eventProperties)

    override fun logEventIdNoParams(eventNameResId: Int) {
        logEventById(eventNameResId, null)
    }

    override fun logEvent(eventName: String?, params: Bundle?) {
        val eventParams: Bundle = buildParams().apply {
            // Caller parameters are copied after the common ones, so a caller key with the same
            // name overrides the common value.
            params?.let { putAll(it) }
        }

        // A null name sends nothing to either library.
        eventName?.let { name ->
            dispatchParams(name, eventParams)
            Timber.d("Sending event '$name' with params: ${eventParams.format()}")
             firebaseAnalytics.logEvent(name, eventParams)
        }
    }



    fun logClick(paramValue: Any) {
        val params = Bundle().apply {
            val textValue = when (paramValue) {
                is String -> paramValue
                is Int -> mApplication.getString(paramValue)
                else -> paramValue.toString()
            }
            putString(mApplication.getString(R.string.tag_pluxee_click_text), textValue)
        }
        logEvent(mApplication.getString(R.string.tag_pluxee_click_button), params)
    }

    /**
     * Behaves like trackScreen after resolving the page name from a resource id.
     */
    fun trackScreenById(activity: Activity?, pageNameResId: Int) {
        val pageName = mApplication.getString(pageNameResId)
        val params = buildParams()
        Timber.d("Sending tag for page '${pageName}' with params: $params")
        // use the registered api
        Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, pageName)
            activity?.let {  putString(FirebaseAnalytics.Param.SCREEN_CLASS, it::class.java.toString()) }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW , this)
        }
        dispatchParams(pageName,params)
        addPushTag(pageName)
        Analytics.trackEvent(pageName)
    }

    fun trackScreen(activity: Activity?, pageName: String) {
        val params = buildParams()
        Timber.d("Sending tag for page '${pageName}' with params: $params")
        // use the registered api
        Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, pageName)
            activity?.let {  putString(FirebaseAnalytics.Param.SCREEN_CLASS, it::class.java.toString()) }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW , this)
        }
        dispatchParams(pageName,params)
        addPushTag(pageName)
        Analytics.trackEvent(pageName)
    }


}
