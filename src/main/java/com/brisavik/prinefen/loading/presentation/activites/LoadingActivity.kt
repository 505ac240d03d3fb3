/*
 * Startup screen that decides where the app goes after launch. onCreate reads the intent extras,
 * then either adds the maintenance dialog or starts the checks. The checks may ask for location
 * permission, then run the app version check on an IO coroutine. That check leads to
 * authentication, error handling, or a session check that loads startup data. The loading result
 * is sent through onUserInfoResult to card registration, the main screen or signOut.
 * isMaintenanceDialogShown blocks those routes while the dialog is up, and the dialog reports back
 * through onText to restart the checks.
 */
package com.brisavik.prinefen.loading.presentation.activites

import android.Manifest
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.app.ActivityCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.guerdons.prinefen.R
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.authentication.presentation.activity.AuthenticationActivity
import com.brisavik.prinefen.core.data.datasource.network.NetworkKeys
import app.binding.ActivityLoadingBinding
import com.brisavik.prinefen.firstCardRegistration.presentation.FirstCardRegistrationActivity
import com.brisavik.prinefen.loading.presentation.viewmodels.LoadingViewModel
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import com.brisavik.prinefen.maintenance.presentation.fragment.MaintenanceDialogFragment
import com.brisavik.prinefen.models.common.TaskError
import app.base2.ImageLoader
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.view.hide
import ui.view.show

class LoadingActivity : BaseBrisavikActivity<ActivityLoadingBinding>() {

    /**
     * Taken from the intent extra. When true, the location permission prompt and the logged-in
     * check are both bypassed, so the flow goes straight to loading user information.
     */
    private var skipPreLoadingChecks: Boolean = false
    /**
     * Set when the maintenance dialog is added. While true, onUserInfoResult neither signs out nor
     * navigates. Only onText clears it.
     */
    private var isMaintenanceDialogShown = false

    lateinit var viewModel: LoadingViewModel

    override fun shouldCheckBackgroundTimeout() = false

    override fun isUserLoggedOut() = true

    /**
     * Only the "MaintenanceDialogFragment" key is handled: closing the dialog clears the flag and
     * reruns the whole check sequence from the permission step. Any other key is ignored.
     */
    override fun onText(key: String) {
        when (key) {
            "MaintenanceDialogFragment" -> {
                isMaintenanceDialogShown = false
                startLoadingChecks()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be read before startLoadingChecks, which depends on it.
        skipPreLoadingChecks = intent.getBooleanExtra(EXTRA_SKIP_PRE_LOADING_CHECKS, false)

        if (intent.getBooleanExtra(EXTRA_INIT_BRISAVIK_PAY, false)) {
            pluxeePayViewmodel.onUserReady()
        }

        clearUserAlertPrefs()
        // If binding is null, no content is set and no check or dialog is started.
        binding?.let {
            setContentView(it.root)
            if (intent.getBooleanExtra(EXTRA_IS_IN_MAINTENANCE, false)) {
                startLoadingActivity()
            } else {
                startLoadingChecks()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Grant results are not inspected, so the flow continues whether the user allowed or
        // denied location.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            onLocationPermissionResponseReceived()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_loading
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityLoadingBinding {
        return ActivityLoadingBinding::inflate
    }

    private fun showLoadingMessage() {
        val message = viewModel.getRandomMessage()
        // Falls back to a fixed string when the view model has no message.
        val messageText = message?.message ?: getString(R.string.loading_tips_law_max_19)
        binding?.tipsMessage?.text = messageText
    }

    private fun startLoadingActivity() {
        isMaintenanceDialogShown = true
        val fragment = supportFragmentManager.findFragmentByTag(EXTRA_MAINTENANCE_DIALOG)
        // A fragment already present under the tag but not resumed does not prevent adding another
        // one.
        if (fragment == null || !fragment.isResumed) {
            val maintenanceFragment = MaintenanceDialogFragment()
            supportFragmentManager.beginTransaction().add(maintenanceFragment, EXTRA_MAINTENANCE_DIALOG).commit()
        }
    }

    /**
     * When already logged out no authentication screen is started, but this activity still
     * finishes.
     */
    private fun navigateToAuthentication(updateRequired: Boolean, logout: Boolean?) {
        if (!isLoggedOut()) {
            val intent = Intent(this, AuthenticationActivity::class.java)
            intent.putExtra(LOGOUT_EXTRA, logout)
            intent.putExtra(AuthenticationActivity.updateExtraKey, updateRequired)
            startActivity(intent)
        }
        finish()
    }

    private fun handleTaskError(error: TaskError) {
        // && binds tighter than ||, so this reads as (not token-expired and unavailable) or
        // internal. An internal error therefore takes the service-error sign-out even when
        // handleTokenExpired returned true.
        if (!handleTokenExpired(error) && error.isServiceUnavailableError || error.isInternalError) {
            signOut(error, logoutBadToken = false, isServiceError = true, isLogout = false)
        } else if (error.isMaintenanceError) {
            startLoadingActivity()
        } else {
            signOut(error, logoutBadToken = false)
        }
    }

    /**
     * isFatalError is compared with true, so a null value counts as not fatal.
     */
    private fun shouldShowErrorScreen(error: TaskError) =
        error.isUserDeactivatedError ||
                error.isAuthenticationTokenExpiredError ||
                error.isMaintenanceError ||
                error.isServiceUnavailableError ||
                error.isFatalError == true

    /**
     * When permission must be requested, the flow resumes in onRequestPermissionsResult. The tip
     * message and AppCenter start right away either way, before the version check answers, and
     * again on every rerun from onText.
     */
    private fun startLoadingChecks() {
        if (skipPreLoadingChecks || hasLocationPermission()) {
            onLocationPermissionResponseReceived()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        }
        showLoadingMessage()
        AppCenter.start(
            application,
            NetworkKeys.INSTANCE.appCenterIdentifier(),
            Analytics::class.java,
            Crashes::class.java
        )
    }

    private fun checkSessionOrLoadUser() {
        // A null state is treated as not logged in and leads to authentication without a logout.
        if (skipPreLoadingChecks || (viewModel.state.value)?.isLoggedIn() == true) {
            loadUserInformation()
        } else {
            navigateToAuthentication(false, false)
        }
    }

    private fun loadUserInformation() {
        // Loading runs on the IO dispatcher. Both callbacks touch views, so each one switches back
        // with runOnUiThread.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.loadStartupData(onRefresh = {
                runOnUiThread {
                    loadCompanyLogo()
                    showWelcomeTitle()
                    binding?.root?.transitionToEnd()
                }
            }, onResult = { bankStatus, error ->
                runOnUiThread {
                    // An error that handleTokenExpired handles ends here. Any other error, or a
                    // plain bankStatus, goes to onUserInfoResult.
                    error?.let { error ->
                        if (handleTokenExpired(error).not()) {
                            onUserInfoResult(error = error)
                        }
                    } ?: onUserInfoResult(bankStatus, null)
                }
            })
        }
    }

    /**
     * Branch order matters: maintenance wins first, then error-screen errors sign out, then a
     * logged-in user is routed. Example: bankStatus 201 opens card registration with CARD_ATTACHED
     * true, 404 with false, and 200 or null opens MainActivity. When logged out with no matching
     * error, nothing happens.
     */
    fun onUserInfoResult(bankStatus: Int? = null, error: TaskError?) {
        when {
            error != null && error.isMaintenanceError -> startLoadingActivity()
            error != null && shouldShowErrorScreen(error) && !isMaintenanceDialogShown -> signOut(error, logoutBadToken = shouldAddBreadcrumb(error), isServiceError = error.isServiceUnavailableError, isLogout = false)
            !isLoggedOut() && !isMaintenanceDialogShown -> {
                // 201 or 404: the user still has to go through the first card registration
                if (bankStatus == HttpURLConnection.HTTP_CREATED || bankStatus == HttpURLConnection.HTTP_NOT_FOUND) {
                    pluxeePayViewmodel.resetPaymentCard()
                    startActivity(Intent(this, FirstCardRegistrationActivity::class.java).apply { putExtra(CARD_ATTACHED_EXTRA, bankStatus == HttpURLConnection.HTTP_CREATED) })
                } else {
                    val intent = Intent(this, MainActivity::class.java)
                    // Only an error that is neither maintenance nor error-screen can reach here,
                    // so MainActivity receives it or null.
                    intent.putExtra(EXTRA_INITIAL_ERROR, error)
                    startActivity(intent)
                }
                finish()
            }
        }
    }

    private fun onLocationPermissionResponseReceived() {
        CoroutineScope(Dispatchers.IO).launch {
            // A true success means an update is required and leads to authentication with the
            // update flag set. A failure with an error goes to handleTaskError, and a failure with
            // no error continues to the session check.
            viewModel.checkAppVersion(applicationContext) { success, error ->
                runOnUiThread {
                    if (success) {
                        navigateToAuthentication(true, false)
                    } else if (error != null) {
                        handleTaskError(error)
                    } else {
                        checkSessionOrLoadUser()
                    }
                }
            }
        }
    }

    /**
     * The first part is false only when the error is both service-unavailable and internal.
     * Example: unavailable but not internal and not maintenance gives true.
     */
    private fun shouldAddBreadcrumb(error: TaskError) = (!error.isServiceUnavailableError || !error.isInternalError) && !error.isMaintenanceError

    private fun loadCompanyLogo() {
        val customization = viewModel.state.value?.customization()
        // Failure hides the logo view. A clear shows the placeholder, and success shows the loaded
        // image.
        val target = object : CustomTarget<Drawable>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                binding?.loadingWelcomeCompany?.let { it.hide() }
                super.onLoadFailed(errorDrawable)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                binding?.loadingWelcomeCompany?.setImageDrawable(placeholder)
                binding?.loadingWelcomeCompany?.let { it.show() }
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                binding?.loadingWelcomeCompany?.setImageDrawable(resource)
                binding?.loadingWelcomeCompany?.let { it.show() }
            }
        }
        binding?.loadingWelcomeCompany?.let {
            ImageLoader.withView(it)
                .load(customization?.companyLogoUrl)
                .into(target)
        }
    }

    private fun showWelcomeTitle() {
        val information = viewModel.state.value?.userInformation()
        // The first name may be null when user information is missing, and is passed to the format
        // string as is.
        binding?.loadingWelcomeTitle?.text = getString(R.string.loading_welcome_title, information?.getFirstName())
    }

    companion object {
        private const val EXTRA_SKIP_PRE_LOADING_CHECKS = "EXTRA_SKIP_PRE_LOADING_CHECKS"
        private const val EXTRA_INIT_BRISAVIK_PAY = "EXTRA_INIT_BRISAVIK_PAY"
        private const val EXTRA_IS_IN_MAINTENANCE = "EXTRA_IS_IN_MAINTENANCE"
        private const val EXTRA_MAINTENANCE_DIALOG = "EXTRA_MAINTENANCE_DIALOG"
        private const val EXTRA_INITIAL_ERROR = "EXTRA_INITIAL_ERROR"
        private const val LOGOUT_EXTRA = "LOGOUT_EXTRA"
        private const val CARD_ATTACHED_EXTRA = "CARD_ATTACHED"
        /**
         * Matched in onRequestPermissionsResult to pick out this activity's location request.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 111
    }
}
