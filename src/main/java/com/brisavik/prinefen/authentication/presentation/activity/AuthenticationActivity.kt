/*
 * Runs the sign-in screen. It wires the authenticate and help buttons, reads intent extras to show
 * an upgrade dialog, log the user out or show a service-error popin, and hands authentication work
 * to the injected view model, which reports back through the AuthenticationView callbacks. Login
 * and logout results arrive through two activity-result launchers that this activity hands out. On
 * success it clears any earlier session, marks the user logged in and moves on to LoadingActivity.
 */
package com.brisavik.prinefen.authentication.presentation.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.authentication.presentation.service.AuthenticationView
import com.brisavik.prinefen.authentication.presentation.viewModel.AuthenticationViewModel
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import app.binding.AuthenticationActivityBinding as ActivityAuthenticationBinding
import com.brisavik.prinefen.faq.presentation.activity.FaqTopicsActivity
import com.brisavik.prinefen.loading.presentation.activites.LoadingActivity
import app.dialog.AlertDialogFragment
import app.dialog.NoOpDialogListener
import dialog.DialogType
import app.util.ExternalIntents
import javax.inject.Inject

/**
 * Authentication screen of the application.
 */
class AuthenticationActivity :
    BaseBrisavikActivity<ActivityAuthenticationBinding>(),
    AuthenticationView {

    /**
     * This is lateinit and read from onCreate onward, so it must be injected before then; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: AuthenticationViewModel

    override fun showLoading() {
        // Hide the loading overlay on the UI Thread
        runOnUiThread { showProgress(false) }
    }

    override fun onReady() {
        super.onReady()
        // The login-state check is skipped when the intent asks for a logout, because onCreate
        // handles that case through performLogout instead.
        if (!intent.getBooleanExtra("LOGOUT_EXTRA", false)) {
            viewModel.checkLoginState(this)
        }
    }

    override fun displaySuccess(source: String?) {
        // Clear the stored session of a logged in user.
        if (viewModel.isLoggedIn) {
            viewModel.clearSession()
            pluxeePayViewmodel.onSignOut()
        }
        // Once any earlier session has been cleared, the user is marked logged in and the loading
        // flag is raised before leaving the screen.
        viewModel.setLoggedIn(true)

        viewModel.setLoading(true)
        Intent(
            this,
            LoadingActivity::class.java
        ).apply {
            // These two flags are the only extras passed to LoadingActivity.
            putExtra("EXTRA_SKIP_PRE_LOADING_CHECKS", true)
            putExtra("EXTRA_INIT_BRISAVIK_PAY", true)
        }.also {
            startActivity(it)
            // Finishing right after starting LoadingActivity takes this screen off the back stack,
            // so Back does not return to it.
            finish()
        }
    }

    override fun finishFlow() {
        // Show the loading overlay on the UI Thread
        runOnUiThread { showProgress(true) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set content view
        setContentView(binding?.root)

        // The version label is filled from a format string with literal arguments.
        binding?.versionLabel?.text = getString(
            R.string.login_app_version_format,
            "9.1.0",
            252161519
        )

        binding?.authenticateButton?.setOnClickListener {
            baseViewModel.trackButtonClick(R.string.tag_pluxee_authentication_btn)
            viewModel.login()
        }
        binding?.helpButton?.setOnClickListener {
            val faqIntent = Intent(this, FaqTopicsActivity::class.java)
            faqIntent.putExtra("DISCONNECTED_FAQ_EXTRA", true)
            startActivity(faqIntent)
        }

        intent.getBooleanExtra("EXTRA_AUTHENTICATION_ERROR", false)
        viewModel.initAuthenticationService(this)

        // Consume the extra.
        intent.removeExtra("EXTRA_AUTHENTICATION_ERROR")

        // If the application is outdated, show a dialog with a store shortcut.
        if (intent.getBooleanExtra(updateExtraKey, false)) {
            // The dialog is cancellable, and only onConfirm is overridden, so only the validate
            // button opens the store page.
            val updateDialog = AlertDialogFragment.newInstance(
                AlertDialogFragment.Builder()
                    .setBodyRes(R.string.login_application_needs_upgrade)
                    .setValidateRes(R.string.login_application_needs_button_store)
                    .setCancelRes(R.string.login_application_needs_button_later)
                    .setCancelable(true)
            )
            updateDialog.setListener(object : NoOpDialogListener() {
                override fun onConfirm() {
                    ExternalIntents.openStore(
                        this@AuthenticationActivity,
                        "com.guerdons.prinefen"
                    )
                }
            })
            addFragment(updateDialog, null)
        }

        // The logout flag is removed before logging out, so the logout runs only while the flag is
        // still on the intent.
        if (intent.getBooleanExtra("LOGOUT_EXTRA", false)) {
            // Disconnect user if flagged as such and clear the flag.
            intent.removeExtra("LOGOUT_EXTRA")
            performLogout()
        } else {
            // Only reset login state without logging user out.
            viewModel.resetState()
        }

        // The service-error extra is cleared when read, so the popin is shown only while the flag
        // is still present.
        if (intent.getBooleanExtra("EXTRA_SERVICE_ERROR", false)) {
            intent.removeExtra("EXTRA_SERVICE_ERROR")
            PopinDialogFragment.createStatusPopin(
                DialogType.ERROR,
                getString(R.string.title_unavailable_screen) +
                        getString(R.string.label_unavailable_screen)
            ).show(supportFragmentManager, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, including when performLogout never called onSessionStart.
        viewModel.onSessionEnd()
    }

    override fun onResume() {
        super.onResume()

        // Send screen tracking information.
        baseViewModel.trackPage(this, R.string.tag_pluxee_screen_authentication)
    }

    override fun getLayoutId(): Int = R.layout.activity_authentication

    override fun displayError(errorResId: Int?, message: String?) {
        // Both the progress overlay and the view model's loading flag are cleared before the error
        // is shown.
        showProgress(false)
        viewModel.setLoading(false)
        // The message parameter is never shown; with a null resource id, showError receives
        // null.
        val messageToDisplay = errorResId?.let { getString(it) }

        showError(messageToDisplay)
    }

    /**
     * The launcher is created as a property initializer, so it is registered during construction,
     * before the activity is STARTED, as registerForActivityResult requires.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // An OK result with null data is ignored, and so is any result code other than OK
                // or CANCELED.
                RESULT_OK -> result.data?.let { viewModel.handleSuccessUserAuthentication(it) }
                // A cancelled login shows the same string twice, once as an inline error and once
                // as a feedback message.
                RESULT_CANCELED -> {
                    showCancelledMessage()
                    showFeedbackMessage(R.string.error_authentication_cancelled)
                }
            }
        }

    private val logoutLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // After a logout succeeds, the state is reset and showLoading is called, which
                // hides the progress overlay.
                RESULT_OK -> {
                    viewModel.resetState()
                    showLoading()
                }

                RESULT_CANCELED -> showTaskError(null)
            }
        }

    /**
     * This returns the launcher itself rather than an Intent; callers launch through it, and the
     * result reaches loginLauncher's callback.
     */
    override fun getLoginIntent() = loginLauncher

    override fun getLogoutIntent() = logoutLauncher

    override fun getBindingInflater(): (LayoutInflater) -> ActivityAuthenticationBinding = ActivityAuthenticationBinding::inflate

    private fun showCancelledMessage() {
        showProgress(false)
        viewModel.setLoading(false)
        showError(getString(R.string.error_authentication_cancelled))
    }

    /**
     * The session is started on the view model before signing out.
     */
    private fun performLogout() {
        viewModel.onSessionStart()
        viewModel.signOut()
    }

    companion object {

        /**
         * Intent extra flagging that the application is too old and needs an upgrade.
         */
        var updateExtraKey: String = "EXTRA_APPLICATION_NEEDS_TO_BE_UPDATED"
            /**
             * The private setter keeps the key read-only outside the companion object.
             */
            private set
    }
}
