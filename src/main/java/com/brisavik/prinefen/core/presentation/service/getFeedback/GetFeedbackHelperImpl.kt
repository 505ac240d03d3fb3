/*
 * Connects screens to the Usabilla feedback SDK: initUsabilla binds the SDK to an activity and a
 * fragment container, and launchFeedback then sends an event to it. The activity, container id and
 * any form fragment found under the tag are held in fields until that activity is destroyed. Each
 * time the SDK is set up or an event is sent, getProperties builds a fresh map of custom variables
 * from the session, filling in the card values on a background coroutine. Both lateinit helpers
 * must be assigned before initUsabilla or launchFeedback runs.
 */
package com.brisavik.prinefen.core.presentation.service.getFeedback

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.Dispatchers
import javax.inject.Singleton
import com.brisavik.prinefen.core.data.datasource.network.NetworkKeys
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper.CardStatus
import com.usabilla.sdk.ubform.Usabilla
import com.usabilla.sdk.ubform.UsabillaReadyCallback
import com.usabilla.sdk.ubform.UsabillaFormCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.FeedbackHelper
import app.pass.PassEntity
import app.pass.TransactionEntity
import com.brisavik.prinefen.models.SessionManager
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import com.usabilla.sdk.ubform.sdk.form.FormClient

@Singleton
class GetFeedbackHelperImpl: FeedbackHelper, UsabillaReadyCallback,
    UsabillaFormCallback {

    lateinit var mSessionManager: SessionManager
    lateinit var mBrisavikPayHelper: BrisavikPayHelper

    private val usabilla: Usabilla
    private var feedbackFragment: FormClient? = null
    private var activity: AppCompatActivity? = null
    private var containerId: Int = 0

    init {
        usabilla = Usabilla
    }

    /**
     * Puts a previously found form fragment back into the stored container under the shared tag;
     * does nothing if no fragment was found or no activity is held.
     */
    private fun replaceFeedbackFragment() {
        feedbackFragment ?: return
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            feedbackFragment?.let {
                replace(containerId, it.fragment, GET_FEEDBACK_FRAGMENT_TAG)?.commit()
            }
        }
    }

    /**
     * Custom variables sent to Usabilla; the card values are added once they are loaded.
     */
    private fun getProperties(): MutableMap<String, Any> {
        val ciamUuid = mSessionManager.getUserInformation()?.ciamUuid.orEmpty()
        // A ConcurrentHashMap is used because the IO coroutine below writes into the map after it
        // has already been returned and handed to the SDK.
        val properties: MutableMap<String, Any> = ConcurrentHashMap(mapOf(
            "CIAM_UID" to ciamUuid,
            "Version_app" to "9.1.0 (252161519)",
            "ua_device_os" to "SDK ${Build.VERSION.SDK_INT}",
            "ua_device_model" to "${Build.DEVICE} ${Build.MODEL}",
            "ua_sdk_version" to "8.0.2"
        ))
        CoroutineScope(Dispatchers.IO).launch {
            // Only the card whose passId matches currentCardId is used; with no match the
            // coroutine ends and the map keeps just its five base entries.
            var card: PassEntity? = mSessionManager.getCards()
                ?.firstOrNull { cardEntity ->  cardEntity.passId == mSessionManager.currentCardId }
                ?: return@launch

            card?.let {
                val accountBalance = mSessionManager.getCardBalance(it.passId)
                // A missing balance is written as the text "null", which a ConcurrentHashMap
                // accepts, unlike a null value.
                properties["Card_balance"] = accountBalance?.availableCredit.toString()
                mBrisavikPayHelper.getCardState(it.internalId)?.value?.let { cardStatus ->
                    properties["BrisavikPay Activation"] = (cardStatus == CardStatus.ACTIVE).toString()
                }

                val transactions = mSessionManager.getCardTransactions(it.passId, null)
                // The newest transaction by dateTime is formatted to the minute with a numeric
                // zone offset such as +0100.
                transactions?.maxByOrNull(TransactionEntity::dateTime)?.let {
                    properties["Date last transaction"] =
                        SimpleDateFormat("yyyy-MM-dd HH:mmZ", Locale.FRANCE).format(it.dateTime)
                }
            }
        }

        return properties
    }

    private fun trackEvent(event: String) {
        // With no activity held, for example after ON_DESTROY cleared it, the event is dropped.
        val activity = activity ?: return
        usabilla.setCustomVariables(getProperties())
        // Update the fragment manager.
        usabilla.updateFragmentManager(activity.supportFragmentManager)
        usabilla.sendEvent(activity, event)
    }

    override fun launchFeedback(activity: AppCompatActivity, containerId: Int, event: String) {
        // initUsabilla runs first because it stores the activity that trackEvent needs.
        initUsabilla(activity, containerId)
        trackEvent(event)
    }

    override fun initUsabilla(activity: AppCompatActivity, containerId: Int){
        this.activity = activity
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && this@GetFeedbackHelperImpl.activity === activity) {
                this@GetFeedbackHelperImpl.activity = null
                feedbackFragment = null
            }
        })
        this.containerId = containerId
        usabilla.initialize(activity, NetworkKeys.INSTANCE.getFeedbackAppId(), null, this)
        usabilla.setCustomVariables(getProperties())
        usabilla.setDebugEnabled(false)


        usabilla.updateFragmentManager(activity.supportFragmentManager)
        // A form fragment already present under the tag is kept in feedbackFragment and placed
        // again into the current container.
        if (activity.supportFragmentManager.findFragmentByTag(GET_FEEDBACK_FRAGMENT_TAG) != null) {
            feedbackFragment = activity.supportFragmentManager.findFragmentByTag(GET_FEEDBACK_FRAGMENT_TAG) as FormClient?
            replaceFeedbackFragment()
        }
    }

    /**
     * Both SDK callbacks are ignored, so no code waits for initialization to finish before sending
     * events.
     */
    override fun mainButtonTextUpdated(text: String) { }

    override fun onUsabillaInitialized() { }

    companion object {
        private const val GET_FEEDBACK_FRAGMENT_TAG = "GET_FEEDBACK_FRAGMENT_TAG"
    }
}
