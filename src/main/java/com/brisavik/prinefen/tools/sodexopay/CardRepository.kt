/*
 * Holds the current helper status for the payment feature as a StateFlow, together with the last
 * error code and whether the card still needs provisioning. scheduleStatusChange records a status
 * along with its error, while applyStatusChange records a status and derives the other two fields
 * from it. Both methods, and the constructor, log an analytics event first. updateStatus sets the
 * status without logging and without touching the error or the provisioning flag.
 */
package com.brisavik.prinefen.tools.sodexopay

import managers.AnalyticsTracker
import androidx.core.os.bundleOf
import com.guerdons.prinefen.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CardRepository(
    status: BrisavikPayHelper.HelperStatus,
    private val analyticsManager: AnalyticsTracker
) {
    val isProvisioningNeeded: Boolean get() = needsProvisioning

    var lastErrorCode: BrisavikPayErrorCode?
        private set

    private var needsProvisioning = false

    /**
     * Starts at null rather than the constructor's status, so collectors see null until one of the
     * update methods runs.
     */
    private val mutableStatus = MutableStateFlow<BrisavikPayHelper.HelperStatus?>(null)

    val status: StateFlow<BrisavikPayHelper.HelperStatus?> = this.mutableStatus.asStateFlow()

    fun updateStatus(status: BrisavikPayHelper.HelperStatus) {
        mutableStatus.value = status
    }

    fun scheduleStatusChange(status: BrisavikPayHelper.HelperStatus, errorCode: BrisavikPayErrorCode?) {
        analyticsManager.trackEvent(
            tag = R.string.tag_event_brisavik_pay_schedule_helper_status_change,
            eventProperties = bundleOf(
                "action" to "scheduleHelperStatusChange",
                "status" to status.name,
                "errorCode" to errorCode
            )
        )
        mutableStatus.value = status
        this.lastErrorCode = errorCode
    }

    /**
     * Clears lastErrorCode for any status other than FATAL_ERROR and FIXABLE_ERROR, so an error
     * set by scheduleStatusChange survives only while an error status is applied. For
     * provisioning, CONNECTED and CONNECTION_PENDING reset the flag, NOT_PROVISIONED sets it, and
     * every other status leaves it as it was.
     */
    fun applyStatusChange(status: BrisavikPayHelper.HelperStatus) {
        analyticsManager.trackEvent(
            tag = R.string.tag_event_brisavik_pay_apply_helper_status_change,
            eventProperties = bundleOf(
                "action" to "applyHelperStatusChange",
                "status" to status.name
            )
        )
        mutableStatus.value = status

        if (status != BrisavikPayHelper.HelperStatus.FATAL_ERROR && status != BrisavikPayHelper.HelperStatus.FIXABLE_ERROR) {
            this.lastErrorCode = null
        }

        when (status) {
            BrisavikPayHelper.HelperStatus.CONNECTED, BrisavikPayHelper.HelperStatus.CONNECTION_PENDING -> needsProvisioning =
                false

            BrisavikPayHelper.HelperStatus.NOT_PROVISIONED -> needsProvisioning = true

            else -> Unit
        }
    }

    init {
        analyticsManager.trackEvent(
            tag = R.string.tag_event_brisavik_pay_create_helper_status,
            eventProperties = bundleOf(
                "action" to "createHelperStatus",
                "status" to status.name
            )
        )
        this.lastErrorCode = null
    }
}
