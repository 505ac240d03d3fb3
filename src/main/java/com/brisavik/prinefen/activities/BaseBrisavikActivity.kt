/*
 * A base activity that manages a subclass's view binding, the shared toolbar and the
 * session-related navigation. onCreate inflates the binding and registers with MaintenanceLogger
 * and EventBus, and onDestroy unregisters both. onCreate also handles any error passed in the
 * intent before it calls onReady. Sign-out, token expiry and maintenance events all end by
 * finishing the screen, after it optionally starts AuthenticationActivity or LoadingActivity.
 * onStop records a timestamp that onStart's background-timeout check relies on. Error and status
 * popins share one PopinDialogFragment path, and loading dialogs are kept to one instance at a
 * time.
 */
package com.brisavik.prinefen.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import ui.base.HostActivity
import com.guerdons.prinefen.R
import com.brisavik.prinefen.authentication.presentation.activity.AuthenticationActivity
import com.brisavik.prinefen.core.presentation.fragments.LoadingDialogFragment
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import com.brisavik.prinefen.core.presentation.view.PluxeeToolbar
import com.brisavik.prinefen.core.presentation.viewmodel.BaseActivityViewModel
import com.brisavik.prinefen.loading.presentation.activites.LoadingActivity
import com.brisavik.prinefen.models.AirshipManager
import com.brisavik.prinefen.models.common.BrisavikConstants
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.WsStatusCode.MAINTENANCE_ERROR
import com.brisavik.prinefen.models.network.WsStatusCode.TOKEN_ERROR_UPDATE
import com.brisavik.prinefen.persistence.BrisavikPreferences
import com.brisavik.prinefen.pluxeePay.presentation.viewmodel.PluxeePayViewModel
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayErrorCode
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper
import dialog.DialogType
import app.text.ErrorMessages
import app.util.MaintenanceLogger
import me.FeedbackHelper
import kotlinx.coroutines.launch
import app.listener.ResultListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.brisavik.prinefen.models.SessionManager
import com.urbanairship.iam.InAppAutomation
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

abstract class BaseBrisavikActivity<VB : ViewBinding> : HostActivity(), ResultListener {

    /**
     * Set in onCreate and cleared in onDestroy, so subclasses get null outside that window.
     */
    protected var binding: VB? = null
        private set

    companion object {
        private const val EXTRA_INITIAL_ERROR = "EXTRA_INITIAL_ERROR"
        private const val MAINTENANCE_MODE_EXTRA = "EXTRA_IS_IN_MAINTENANCE"
        private const val USER_ALERT_SHARED_PREFS = "USER_ALERT_SHARED_PREFS"
    }

    /**
     * Called once in onCreate to inflate VB from the activity's LayoutInflater.
     */
    abstract fun getBindingInflater(): (LayoutInflater) -> VB

    protected lateinit var mBrisavikPreferences: BrisavikPreferences
    protected lateinit var mBrisavikPayHelper: BrisavikPayHelper
    lateinit var mAirshipManager: AirshipManager
    /**
     * onCreate reads its isServiceError to decide whether an initial error is shown, so it must be
     * initialized before onCreate runs or a lateinit access exception is thrown.
     */
    lateinit var baseViewModel: BaseActivityViewModel
    lateinit var mSessionManager: SessionManager
    lateinit var mGetFeedbackHelper: FeedbackHelper

    /**
     * Used in onCreate and onResume, so it has the same initialization requirement as
     * baseViewModel.
     */
    lateinit var pluxeePayViewmodel: PluxeePayViewModel

    private var internalToolbar: PluxeeToolbar? = null
    /**
     * Found in onCreate by R.id.common_toolbar; it stays null when the layout has no such view.
     */
    var toolbar: PluxeeToolbar?
        get() = internalToolbar

        private set(value) {
            internalToolbar = value
        }

    /**
     * Holds the one loading dialog; each show call dismisses the previous one first.
     */
    private var progressDialog: LoadingDialogFragment? = null

    fun setToolbarAsSecondary(title: String? = null, logo: String? = null) {
        toolbar?.setSecondary(title, logo)
    }

    open fun showError(resId: Int, listener: (() -> Unit)? = null) {
        showError(getString(resId), listener = listener)
    }

    fun showError(
        text: String?,
        blocking: Boolean = false,
        listener: (() -> Unit)? = null,
        isHtml: Boolean = false
    ) {
        // After state is saved the popin is skipped, and the listener is never invoked.
        if (supportFragmentManager.isStateSaved) return
        showStatusPopin(false, text ?: "", blocking, isHtml) { listener?.invoke() }
    }

    fun showStatusPopin(
        isSuccess: Boolean,
        message: String,
        blocking: Boolean = false,
        isHtml: Boolean = false,
        onDismiss: () -> Unit = {}
    ) {
        // If show throws IllegalStateException, onDismiss runs at once so the caller's follow-up
        // still happens.
        try {
            PopinDialogFragment.createStatusPopin(
                if (isSuccess) DialogType.SUCCESS else DialogType.ERROR,
                message,
                isHtml
            ) {
                onDismiss()
            }.apply { isCancelable = !blocking }.show(supportFragmentManager, "PLUXEE_PAY_STATUS_SCREEN")
        } catch (exception: IllegalStateException) {
            Timber.e("SET SUCCESS ERROR -> ", exception)
            onDismiss()
        }
    }

    private fun startLoadingActivity() {
        // This guard stops LoadingActivity from relaunching itself.
        if (this !is LoadingActivity) {
            val intent = Intent(this, LoadingActivity::class.java).apply {
                putExtra(MAINTENANCE_MODE_EXTRA, true)
                putExtra("EXTRA_INIT_BRISAVIK_PAY", false)
                putExtra("EXTRA_SKIP_PRE_LOADING_CHECKS", true)
            }
            startActivity(intent)
        }
    }

    /**
     * The order matters: loggedOut is set first so isLoggedOut is true during the rest of the
     * call. The screen is always finished, even when redirection is disabled.
     */
    fun signOut(error: TaskError?, logoutBadToken: Boolean, isServiceError: Boolean = false, isLogout: Boolean = false) {
        loggedOut = true
        mBrisavikPreferences.setIncitationNotifNoSoldeAlreadyProposed(true)
        mSessionManager.setUserLoggedIn(false)
        if (!isRedirectionDisabled()) {
            startActivity(
                Intent(this, AuthenticationActivity::class.java).apply {
                    if (isServiceError) {
                        // The flag is saved in the view model as well as in the extra, because
                        // onCreate checks baseViewModel.isServiceError before it handles an
                        // initial error.
                        baseViewModel.saveIsServiceError(true)
                        putExtra("EXTRA_SERVICE_ERROR", true)
                    }
                    putExtra("EXTRA_AUTHENTICATION_ERROR", logoutBadToken)
                    putExtra("LOGOUT_EXTRA", isLogout)
                    // The receiving BaseBrisavikActivity reads this back in onCreate as its
                    // initial error.
                    putExtra(EXTRA_INITIAL_ERROR, error)
                }
            )
        }
        finish()
    }
    protected open fun isUserLoggedOut() = !mSessionManager.isUserLoggedIn()

    private var loggedOut = false

    /**
     * True once signOut has run on this screen, so it does not navigate a second time.
     */
    fun isLoggedOut() = loggedOut

    /**
     * Returns true only when the error is an expired authentication token; the user is then signed
     * out without the bad-token flag.
     */
    fun handleTokenExpired(error: TaskError?) = if (error?.isAuthenticationTokenExpiredError == true) {
        signOut(error, false)
        true
    } else false

    /**
     * Both branches return true, so onReady always follows here; an override can return false to
     * skip onReady.
     */
    protected open fun handleInitialError(initialError: TaskError) = if (initialError.code == MAINTENANCE_ERROR) {
        startLoadingActivity()
        true
    } else {
        showTaskError(initialError)
        true
    }

    protected open fun onReady() {
        // Do nothing
    }

    protected fun clearUserAlertPrefs() {
        // Clears the whole USER_ALERT_SHARED_PREFS file, not single keys.
        getSharedPreferences(USER_ALERT_SHARED_PREFS, MODE_PRIVATE).edit()
            .clear()
            .apply()
    }

    /**
     * Shows flash feedback message
     */
    fun showFeedbackMessage(idRes: Int) {
        mGetFeedbackHelper.launchFeedback(this, getFeedbackContainerId(), getString(idRes))
    }

    open fun showProgress(show: Boolean) = showProgressWithMessage(show, "")

    /**
     * True only while a dialog from this class is attached and visible.
     */
    fun isLoading() = progressDialog?.dialog?.isShowing == true

    fun showProgressWithResource(show: Boolean, resId: Int?, vararg args: String) {
        // Dismissing with state loss allowed lets hiding work even after onSaveInstanceState.
        progressDialog?.dismissAllowingStateLoss()
        if (show) {
            progressDialog =
                LoadingDialogFragment.newInstance(
                    resId?.let { getString(it, *args) })
            progressDialog?.show(supportFragmentManager, null)
        }
    }

    fun showProgressWithMessage(show: Boolean, progressMessage: String) {
        progressDialog?.dismissAllowingStateLoss()
        if (show) {
            progressDialog =
                LoadingDialogFragment.newInstance(progressMessage)
            progressDialog?.show(supportFragmentManager, null)
        }
    }

    protected open fun shouldCheckBackgroundTimeout() = true

    /**
     * Screens that must not leave on sign-out say so here; the others go to authentication.
     */
    protected open fun isRedirectionDisabled() = false

    /**
     * The view the feedback forms are shown in.
     */
    protected open fun getFeedbackContainerId() = android.R.id.content

    fun showErrorWithArgs(resId: Int, arg: BrisavikPayErrorCode?) {
        val argMsg = if (arg == null) {
            null
        } else {
            // The error code's own message text becomes the argument of the resId string.
            getString(arg.messageResId)
        }
        val message = getString(resId, argMsg)
        showError(message)
    }

    /**
     * Either fine or coarse location access counts as granted.
     */
    fun hasLocationPermission() = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED


    open fun showTaskError(error: TaskError?) {
        var messageError = ""
        // The first matching case builds a specific message. For example, remainingAttempt 3 uses
        // the plural label with "3", while 1 or less uses the single label.
        when {
            error?.isAttachmentError == true -> messageError = error.message ?: getString(R.string.card_attachment_add_card_error)
            error?.remainingAttempt != null -> {
                messageError = if (error.remainingAttempt!! > 1) {
                    getString(
                        R.string.confirm_identity_warning_title_unvalid_label,
                        error.remainingAttempt.toString()
                    )
                } else {
                    getString(
                        R.string.confirm_identity_warning_title_unvalid_label_single,
                        error.remainingAttempt.toString()
                    )
                }
            }

            error?.reactivationDate != null -> {
                // Only the authentication screen shows the blocked duration; any other screen
                // signs out with the bad-token flag.
                if (this is AuthenticationActivity) {
                    try {
                        messageError = formatBlockedDuration(BrisavikConstants.DEFAULT_DATE_FORMAT.parse(error.reactivationDate)) ?: ""
                    } catch (e: ParseException) {
                        // If parsing fails, messageError stays empty and the generic message below
                        // is used.
                        e.printStackTrace()
                    }
                } else {
                    signOut(error, true)
                }
            }
        }
        val messageResId = ErrorMessages.messageResId(error)
        // The generic error text is used only when no specific message was built
        if (messageError.isEmpty()) {
            messageError += getString(messageResId)
        }
        showError(messageError)
    }

    override fun onText(key: String) {
        // Do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bindingInflater = getBindingInflater()
        val inflater = layoutInflater

        binding = bindingInflater(inflater)
        setContentView(binding?.root)

        toolbar = findViewById(R.id.common_toolbar)
        pluxeePayViewmodel.registerApplicationForNextPayment(this)

        toolbar?.configure(true)
        MaintenanceLogger.register(this)
        EventBus.getDefault().register(this)
        // On API 33 and above the typed getter is used; older versions read an untyped value and
        // keep it only if it is a TaskError.
        val initialError = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_INITIAL_ERROR, TaskError::class.java)
        } else {
            val maybeError = intent.getSerializableExtra(EXTRA_INITIAL_ERROR)
            if (maybeError is TaskError) maybeError else null
        }

        var canBeDisplayed = true
        initialError?.let {
            // Removing the extra keeps a recreated activity, which gets the same intent, from
            // handling the error again.
            intent.removeExtra(EXTRA_INITIAL_ERROR)

            when {
                // The error is handled when no service error is flagged, or when it is a
                // token-update or maintenance error.
                baseViewModel.isServiceError.value == false || it.code == TOKEN_ERROR_UPDATE || it.isMaintenanceError -> {
                    canBeDisplayed = handleInitialError(it)
                }

                else -> {
                    // In any other case the error is dropped and the flag reset, and onReady still
                    // runs.
                    baseViewModel.saveIsServiceError(false)
                }
            }
        }

        if (canBeDisplayed) {
            onReady()
        }
        mGetFeedbackHelper.initUsabilla(this, getFeedbackContainerId())
    }

    override fun onDestroy() {
        toolbar?.configure(true)
        binding = null
        EventBus.getDefault().unregister(this)
        MaintenanceLogger.unregister(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads of intent see the newest extras.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        // In-app messages stay paused while no user is logged in.
        InAppAutomation.shared().setPaused(isUserLoggedOut())

        if (mSessionManager.isUserLoggedIn()) pluxeePayViewmodel.onUserReady()
    }

    override fun onStart() {
        super.onStart()
        if (shouldCheckBackgroundTimeout()) {
            // isBackgroundTimeoutExpired is checked against the session manager, whose stop
            // timestamp onStop updates.
            if (mSessionManager.isBackgroundTimeoutExpired) {
                InAppAutomation.shared().setPaused(isUserLoggedOut())

                val intent = Intent(this, LoadingActivity::class.java).apply {
                    putExtra("EXTRA_SKIP_PRE_LOADING_CHECKS", false)
                }
                startActivity(intent)

                // The transition animation is turned off so the jump to LoadingActivity is not
                // animated.
                if (Build.VERSION.SDK_INT >= 34) overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0) else overridePendingTransition(
                    0,
                    0
                )

                MaintenanceLogger.reset()
            } else {
                InAppAutomation.shared().setPaused(isUserLoggedOut())
            }
        }
    }

    override fun onStop() {
        // The timestamp is recorded before super.onStop, for the next onStart's timeout check.
        mSessionManager.updateLatestOnStopEventTimestamp()
        super.onStop()
    }

    /**
     * Returns null only for a null date, which the caller turns into "". For example, a date 2 h
     * 30 min ahead gives 9,000,000 ms, so hours is 2 and the hours label is used. At 45 min ahead
     * hours is 0 and the minutes label is used. A past date leaves the inner text empty.
     */
    private fun formatBlockedDuration(date: Date?): String? {
        var blockedDuration = ""
        val calendar = Calendar.getInstance()
        val now = System.currentTimeMillis()
        date?.let {
            calendar.timeInMillis = it.time

            // calcul de la différence en heures
            val durationMillis = calendar.timeInMillis - now
            // toHours and toMinutes truncate, so 59 min 59 s counts as 59 minutes.
            val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis)

            blockedDuration = when {
                hours > 0 -> getString(R.string.confirm_identity_warning_description_blocked_hours_label, hours.toString())
                minutes > 0 -> getString(R.string.confirm_identity_warning_description_blocked_minutes_label, minutes.toString())
                else -> ""
            }
            blockedDuration = getString(R.string.confirm_identity_warning_description_blocked_label, blockedDuration)
            return blockedDuration.trimIndent()
        }
        return null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuddenDeathEvent(event: MaintenanceLogger.Event?) {
        // The work runs in lifecycleScope, so it is tied to this activity's lifecycle.
        lifecycleScope.launch {
            when (event) {
                is MaintenanceLogger.MaintenanceReason -> startLoadingActivity()
                is MaintenanceLogger.TokenExpired -> {
                    signOut(TaskError(TOKEN_ERROR_UPDATE), true)
                    finish()
                }
                else -> {
                    signOut(null, false)
                    finish()
                }
            }
        }

        if (Build.VERSION.SDK_INT >= 34) overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0) else overridePendingTransition(0, 0)
    }

}
