/*
 * A home screen fragment that loads card data, shows two view-model-driven sections and links out
 * to social pages and a companion mobility app. onCreateView must inject the view model through
 * Toothpick before anything else touches it, then starts loading, wires pull-to-refresh, the
 * Compose tile and the social buttons. Pull-to-refresh goes from onRefresh to refreshCardData with
 * a RefreshCallback, which reloads transactions on success or reports the error to MainActivity.
 * initObservable keeps the latest non-null card state and toggles two views from boolean flows.
 */
package com.brisavik.prinefen.dashboard.presentation.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import callbacks.ResponseCallback
import com.guerdons.prinefen.R
import com.brisavik.prinefen.dashboard.presentation.viewmodels.DashboardViewModel
import app.binding.FragmentDashboardBinding
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import com.brisavik.prinefen.models.common.TaskError
import device.AppInstallChecker
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import we.DashboardState
import toothpick.Toothpick
import dashboard.ui.MobilityTileScreen
import app.util.ExternalIntents

class DashboardFragment : BaseBrisavikFragment<FragmentDashboardBinding>() {

    companion object {
        /**
         * Package name checked by openPassmobileApp, which also passes it to openApp when the app
         * is not installed.
         */
        private const val FR_OR_PASS_MOBILE_PKG = "com.sodexopassfrance.passmobility"
    }

    /**
     * Filled by Toothpick.inject in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: DashboardViewModel

    override fun getLayoutResId() = R.layout.fragment_dashboard

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDashboardBinding =
        FragmentDashboardBinding::inflate

    /**
     * Assigned in onCreateView. Only a RESULT_OK result shows a feedback message, and any other
     * result code is ignored.
     */
    lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * Written only through setCurrentState. Null emissions from cardState are filtered before they
     * reach it, so the flow never clears it.
     */
    private var currentState: DashboardState? = null

    /**
     * Maps true to VISIBLE and false to GONE. When the binding is already null, the emission is
     * dropped without effect.
     */
    private inner class LoadingVisibilityCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            binding?.vintageTransferFragment?.visibility = if (value) View.VISIBLE else View.GONE
        }
    }

    /**
     * Same true/false mapping as LoadingVisibilityCollector, applied to the Compose mobility view.
     */
    private inner class ContentVisibilityCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            binding?.mobilityFragment?.visibility = if (value) View.VISIBLE else View.GONE
        }
    }

    private inner class RefreshCallback : ResponseCallback<Unit> {
        override fun onSuccess(result: Unit) {
            // The callback can arrive after the user has left the screen. Checking the view stops
            // it from reloading data or touching views that no longer exist.
            if (view != null) {
                viewModel.getPassTransactions()
                binding?.swipeRefresh?.isRefreshing = false
            }
        }

        /**
         * The spinner is stopped even when the fragment is not resumed. Error UI is shown only
         * while resumed, so a late failure never pops a message over another screen.
         */
        override fun onError(taskError: TaskError) {
            binding?.swipeRefresh?.isRefreshing = false
            if (isResumed) {
                val activity = activity as? MainActivity
                // A true result from handleTokenExpired means the activity dealt with the error
                // itself, so the generic error is not shown as well.
                if (activity != null && !activity.handleTokenExpired(taskError)) {
                    activity.showTaskError(taskError)
                }
            }
        }
    }

    private fun setupSocialClicks() {
        // The binding is nullable, so the receiver inside with is nullable and every call needs
        // this?.
        with(binding) {
            this?.followUsFacebook?.setOnClickListener(this@DashboardFragment::onFacebookClick)
            this?.followUsTwitter?.setOnClickListener(this@DashboardFragment::onTwitterClick)
            this?.followUsInstagram?.setOnClickListener(this@DashboardFragment::onInstagramClick)
        }
    }

    private fun onInstagramClick(v: View) {
        // Each social handler logs the same exit event with a different label, then opens its URL.
        // If the fragment is detached, context is null: the event is still tracked but no page
        // opens.
        baseViewModel.trackEvent(R.string.tag_pluxee_click_exit, Bundle().apply {
            this.putString(getString(R.string.tag_pluxee_click_text), getString(R.string.tag_pluxee_click_instagram))
        })

        context?.let {
            ExternalIntents.openUrl(it, getString(R.string.menu_url_instagram))
        }
    }

    private fun onFacebookClick(v: View) {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_exit, Bundle().apply {
            this.putString(getString(R.string.tag_pluxee_click_text), getString(R.string.tag_pluxee_click_facebook))
        })

        context?.let {
            ExternalIntents.openUrl(it, getString(R.string.menu_url_facebook))
        }
    }

    private fun onTwitterClick(v: View) {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_exit, Bundle().apply {
            this.putString(getString(R.string.tag_pluxee_click_text), getString(R.string.tag_pluxee_click_twitter))
        })

        context?.let {
            ExternalIntents.openUrl(it, getString(R.string.menu_url_twitter))
        }
    }

    private fun onRefresh() {
        // The spinner is turned on here. Only RefreshCallback turns it off.
        binding?.swipeRefresh?.isRefreshing = true
        viewModel.refreshCardData(RefreshCallback())
    }

    /**
     * Opens the PassMobility dashboard when the app is installed, otherwise falls back to
     * openApp with its package name.
     */
    private fun openPassmobileApp() {
        context?.let {
            if (AppInstallChecker.isInstalled(it, FR_OR_PASS_MOBILE_PKG)) {
                ExternalIntents.openUrl(it, "pluxeemobility://home/dashboard")
            } else {
                ExternalIntents.openApp(it, FR_OR_PASS_MOBILE_PKG)
            }
        }
    }

    /**
     * Card state is collected in the scope passed in. The two visibility flows run in
     * lifecycleScope and restart each time the fragment reaches RESUMED, and they are cancelled
     * when it drops below that state.
     */
    override fun initObservable(scope: CoroutineScope) {

        viewModel.cardState.onEach {
            if (it != null) {
                setCurrentState(it)
            }
        }.launchIn(scope)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.shouldShowVintage.collect(LoadingVisibilityCollector())
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.mobilityEnabled.collect(ContentVisibilityCollector())
            }
        }
    }


    fun setCurrentState(state: DashboardState?) {
        currentState = state
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Must run before the first use of viewModel, since the field is lateinit and set only
        // here.
        Toothpick.inject(this, Toothpick.openScopes(requireActivity().application, this))

        // requireContext throws if the fragment is not attached at this point.
        viewModel.loadData(requireContext())

        binding?.swipeRefresh?.setColorSchemeResources(R.color.brisavik_blue)
        binding?.swipeRefresh?.setOnRefreshListener { onRefresh() }
        binding?.mobilityFragment?.apply {
            // Ties the composition to the view tree's lifecycle, so the tile is disposed with the
            // fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                MobilityTileScreen(
                    onButtonClick = { openPassmobileApp() }
                )
            }
        }

        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    brisavikActivity?.showFeedbackMessage(R.string.activation_carte)
                }
            }

        setupSocialClicks()

        // Returns null when the binding was not created.
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the context field on the view model after the fragment itself is destroyed.
        viewModel.context = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is logged as a new page view.
        baseViewModel.trackPage(activity, R.string.tag_pluxee_screen_accueil)
    }

}
