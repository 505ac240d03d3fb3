/*
 * Enrolls a card for top-up and returns the outcome to the starting screen. With a TOP_ENROLLMENT
 * extra, onCreate stores the enrollment object and submits it through the view model. A returned
 * URL opens ThreeDsSecureActivity through resultLauncher, and that screen's result either shows an
 * error or starts a status fetch. The activity finishes with RESULT_OK and a THRESHOLD_RESULT
 * extra once the first status item reads ACTIVATE, or with RESULT_CANCELED and a THRESHOLD_ERROR
 * extra when enrollment reports an error.
 */
package com.brisavik.prinefen.topup.presentation.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.TopUpThresholdSettingBinding
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.activities.ThreeDsSecureActivity
import com.brisavik.prinefen.models.TopUpEnrollmentObject
import com.brisavik.prinefen.models.network.TopUpEnrollmentBody
import com.brisavik.prinefen.topup.presentation.viewmodels.TopUpViewModel
import app.models.content.ResultStatus
import xg.TopUpResultObject

class TopUpThresholdActivity : BaseBrisavikActivity<TopUpThresholdSettingBinding>() {
    private lateinit var topUpResultObject: TopUpResultObject
    private lateinit var topUpEnrollmentObject: TopUpEnrollmentObject
    /**
     * This launcher is registered as a field initializer, so it exists before the activity reaches
     * STARTED, which registerForActivityResult requires. Result codes 10, 20 and 30 show the
     * decline, cancel and exception messages and keep the activity open. Any other code, RESULT_OK
     * included, leads to fetchTopUpStatus.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Result codes returned by the 3DS verification screen
            when (result.resultCode) {
                10 -> this.showError(R.string.topup_validation_3DS_decline_error_message)
                20 -> this.showError(R.string.topup_validation_3DS_cancel_error_message)
                30 -> this.showError(R.string.topup_validation_3DS_exception_error_message)
                else -> fetchTopUpStatus()
            }
        }
    lateinit var viewModel: TopUpViewModel

    companion object {}

    override fun getLayoutId(): Int = R.layout.activity_top_up_threshold_setting
    override fun getBindingInflater(): (LayoutInflater) -> TopUpThresholdSettingBinding =
        TopUpThresholdSettingBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarAsSecondary(getString(R.string.top_up_title))

        // This assignment must run before checkEnrollmentExtra, because submitEnrollment reads
        // this lateinit field. Without the extra, neither step runs and the screen only sets its
        // toolbar.
        if (intent.hasExtra("TOP_ENROLLMENT")) {
            topUpEnrollmentObject = intent.getSerializableExtra("TOP_ENROLLMENT") as TopUpEnrollmentObject
        }
        checkEnrollmentExtra()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the 3DS screen records the page again.
        baseViewModel.trackPage(
            this,
            R.string.tag_pluxee_screen_top_up_loading
        )
    }

    private fun checkEnrollmentExtra() {
        if (intent.hasExtra("TOP_ENROLLMENT")) {
            submitEnrollment()
        }
    }

    private fun submitEnrollment() {
        val topUpEnrollmentBody = TopUpEnrollmentBody(
            topUpEnrollmentObject.userId,
            topUpEnrollmentObject.walletId,
            topUpEnrollmentObject.fullname,
            topUpEnrollmentObject.brand,
            topUpEnrollmentObject.token,
            topUpEnrollmentObject.pan,
            topUpEnrollmentObject.cardExpiryDate,
            0
        )
        this.showProgress(true)

        // Both branches hide the progress shown above. If the URL and the error are both null, the
        // activity stays open and nothing further starts.
        viewModel.enrollCard(topUpEnrollmentBody) { webViewUrl, thresholdError ->
            if (webViewUrl != null) {
                this.showProgress(false)
                val intent = Intent(this, ThreeDsSecureActivity::class.java)
                intent.putExtra("EXTRA_WEB_VIEW_URL", webViewUrl)
                resultLauncher.launch(intent)
            } else {
                this.showProgress(false)
                thresholdError?.let {
                    val resultIntent = Intent()
                    resultIntent.putExtra("THRESHOLD_ERROR", it)
                    this.setResult(Activity.RESULT_CANCELED, resultIntent)
                    this.finish()
                }
            }
        }
    }

    private fun fetchTopUpStatus() {
        // Progress is only hidden here, never shown. Only the first item is checked: any other
        // status, or a null or empty items list, leaves the activity open. An error is shown
        // without finishing.
        viewModel.getStatus { result, thresholdError ->
            if (result != null) {
                this.showProgress(false)
                if (result.items?.firstOrNull()?.detail?.overallStatus == ResultStatus.ACTIVATE) {
                    topUpResultObject = TopUpResultObject(result.items?.firstOrNull(), result)
                    val resultIntent = Intent()
                    resultIntent.putExtra(
                        "THRESHOLD_RESULT", topUpResultObject
                    )
                    this.setResult(Activity.RESULT_OK, resultIntent)
                    this.finish()
                }
            } else {
                this.showProgress(false)
                thresholdError?.let { this.showTaskError(it) }
            }
        }
    }

}
