/*
 * Starts the OneTrust headless consent SDK once per helper instance, then shows either its consent
 * banner or its preference center. startSdk creates the SDK and marks it initialized only on a
 * successful callback. It calls onComplete on success, on failure and when the SDK was already
 * started, so callers can continue whether start-up worked or not. showConsent reads the banner
 * state through bannerState and relies on startSdk having created the SDK; before that, every
 * showConsent call does nothing.
 */
package com.brisavik.prinefen.core.presentation.service

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Singleton
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.brisavik.prinefen.core.data.datasource.network.NetworkKeys
import timber.log.Timber

@Singleton
class CookieConsentHelper {

    private var sdk: OTPublishersHeadlessSDK? = null
    private var sdkInitialized = false

    /**
     * A missing SDK yields 1 rather than 0, so showConsent never tries to set up the banner before
     * startSdk has run.
     */
    private fun bannerState(context: Context) = sdk?.isBannerShown(context) ?: 1

    /**
     * Initializes cookie consent SDK.
     */
    fun startSdk(context: Context, onComplete: () -> Unit) {
        if (!sdkInitialized) {
            sdk = OTPublishersHeadlessSDK(context)
            sdk?.startSDK(
                COOKIES_DOMAIN,
                NetworkKeys.INSTANCE.cookiesKey(),
                COOKIES_LANGUAGE_CODE,
                OTSdkParams.SdkParamsBuilder.newInstance()
                    .build(),
                object : OTCallback {
                    override fun onSuccess(otSuccessResponse: OTResponse) {
                        otSuccessResponse.responseData
                        sdkInitialized = true
                        onComplete()
                    }

                    override fun onFailure(otErrorResponse: OTResponse) {
                        // Leaving the flag false means the next startSdk call builds a fresh SDK
                        // instance and tries again.
                        sdkInitialized = false
                        val responseCode = otErrorResponse.responseCode
                        val responseMessage = otErrorResponse.responseMessage
                        Timber.e(
                            "error while initializing OneTrust cookie consent SDK : $responseCode | $responseMessage"
                        )
                        onComplete()
                    }
                }
            )
        } else {
            onComplete()
        }
    }

    fun showConsent(activity: AppCompatActivity, force: Boolean) {
        // Only a state of 0 sets up the banner; any other state shows the preference center, and
        // only when force is true.
        if (bannerState(activity.applicationContext) == 0) {
            sdk?.setupUI(activity, 1)
        } else if (force) {
            sdk?.showPreferenceCenterUI(activity)
        }
    }

    companion object {
        private const val COOKIES_DOMAIN = "cdn.cookielaw.org"
        private const val COOKIES_LANGUAGE_CODE = "fr"
    }
}
