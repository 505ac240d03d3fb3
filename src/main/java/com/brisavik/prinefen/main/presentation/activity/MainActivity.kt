/*
 * Hosts the main screen: a bottom navigation bar wired to a navigation graph, a help button and a
 * central pay button, and it serves as the host and authentication view that child screens call
 * back into. onCreate connects the view models, collects their flows and installs listeners, while
 * onResume refreshes the pay status and consumes a one-time redirection extra from the intent.
 * Every bottom bar selection goes through onNavItemSelected, so setting selectedItemId from code
 * (after accepted conditions, popin dismissals or help results) reuses the same routing. The pay
 * tab starts a chain in which executeBrisavikPayAction passes handlers to PluxeePayViewModel, and
 * those handlers open conditions, payment, fix or initialisation screens. The card id selected in
 * MainViewModel is copied into PluxeePayViewModel and passed as an argument to the pass, top-up
 * and pay operations.
 */
package com.brisavik.prinefen.main.presentation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.activities.ValidateBrisavikPayConditionsActivity
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import app.binding.ActivityMainBinding
import com.brisavik.prinefen.help.presentation.activity.HelpActivity
import com.brisavik.prinefen.help.presentation.fragment.HelpQuickAccessDialogFragment
import com.brisavik.prinefen.main.presentation.viewmodel.MainViewModel
import com.brisavik.prinefen.models.LastDeeplinkIntent
import com.brisavik.prinefen.pluxeePay.presentation.fragments.PluxeePayFixFragment
import com.brisavik.prinefen.pluxeePay.presentation.fragments.PluxeePayInitialisationFragment
import com.brisavik.prinefen.pluxeePay.presentation.fragments.PluxeePayStandaloneFragment
import com.brisavik.prinefen.pluxeePay.presentation.viewmodel.PluxeePayViewModel
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayPaymentStatus
import dialog.DialogType
import javax.inject.Inject
import kotlinx.coroutines.launch
import common.AroundMeHost
import common.CardDetailHost
import common.MainHost
import managers.NetworkManager2
import common.PayHost
import storage.PersistenceManager
import listeners.ITransactionsFragmentListener
import navigation.HostCallbacks
import timber.log.Timber
import navigation.PassDirections
import app.galmeren.GalmeRenFragment
import app.level.Level
import com.brisavik.prinefen.authentication.presentation.service.AuthenticationView

class MainActivity : BaseBrisavikActivity<ActivityMainBinding>(),
    MainHost,
    CardDetailHost,
    PayHost,
    AroundMeHost,
    ITransactionsFragmentListener,
    HostCallbacks,
    AuthenticationView {

    companion object

    /**
     * Both views stay null until onCreate reads them from the binding, so callers outside this
     * class must handle null before that point.
     */
    var bottomNavigationView: BottomNavigationView? = null
        private set
    var floatingActionButton: FloatingActionButton? = null
        private set

    @Inject
    lateinit var viewModel: MainViewModel

    @Inject
    lateinit var pluxeePayViewModel: PluxeePayViewModel

    private var detailsLauncher: ActivityResultLauncher<Intent>? = null

    override fun getLayoutId() = R.layout.activity_main
    override fun getBindingInflater(): (LayoutInflater) -> ActivityMainBinding = ActivityMainBinding::inflate

    @Inject
    lateinit var mNetworkManager: NetworkManager2

    @Inject
    lateinit var mPersistenceManager: PersistenceManager

    /**
     * The launcher is registered in a property initializer because registerForActivityResult must
     * be called before the activity reaches STARTED. Registering it later would throw.
     */
    private val conditionsLauncher = registerForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Setting the selected item fires the bottom bar listener, so after the conditions are
            // accepted the pay flow in onNavItemSelected runs again.
            bottomNavigationView?.selectedItemId = R.id.pay
        } else {
            showError(R.string.brisavik_pay_conditions_not_validated_error)
        }
    }

    private var loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // If the login returns RESULT_OK with no data, neither progress nor an error is shown.
            result.data?.let {
                viewModel.handleSuccessUserAuthentication(it)
                showProgressWithResource(true, R.string.card_activation_progress)
            }
        } else {
            showActivationError()
        }
    }

    override fun getLoginIntent(): ActivityResultLauncher<Intent>? = loginLauncher

    override fun getLogoutIntent(): ActivityResultLauncher<Intent>? = detailsLauncher

    override fun showLoading() = showProgress(false)

    /**
     * Skipping the dialog while the activity is finishing prevents a popin from being attached to
     * a window that is going away.
     */
    override fun showError(resource: Int, callback: (() -> Unit)?) {
        if (isFinishing) return
        super.showError(resource, callback)
    }

    /**
     * The destination depends on enrollment: enabled leads to the pass screen, otherwise the empty
     * pass screen.
     */
    override fun navigateToPassOrEmpty() {
        navController().navigate(
            if (viewModel.isEnrollmentEnabled()) PassDirections.toPass() else PassDirections.toEmptyPass()
        )
    }

    /**
     * The navigate call uses an action id, so it only succeeds while the current destination
     * defines that action. Otherwise Navigation throws IllegalArgumentException.
     */
    override fun closePage() = navController().navigate(R.id.action_card_detail_to_home)

    override fun navigateToHome() = navController().navigate(R.id.home)

    /** Home's history asks for all operations: the pass tab lists the selected card's. */
    override fun navigateBack() {
        bottomNavigationView?.selectedItemId = R.id.pass
    }

    /**
     * Progress is hidden in both outcomes. Only a successful virtual card activation continues to
     * the pay action, with the screen lock required.
     */
    override fun displaySuccess(cardId: String?) {
        viewModel.activateVirtualCard { success ->
            showProgress(false)
            if (!success) {
                showError(R.string.error_internal_error)
            } else {
                executeBrisavikPayAction(true)
            }
        }
    }

    override fun finishFlow() = showProgress(true)

    /**
     * The code and message are ignored, and the only effect is the progress change.
     */
    override fun displayError(code: Int?, message: String?) {
        showProgress(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity passes itself as the AuthenticationView, so the service can call back into
        // getLoginIntent, showLoading and displaySuccess.
        viewModel.initAuthenticationService(this)
        pluxeePayViewModel.getUserInformation()

        LastDeeplinkIntent.redirectToIntent(this)

        // Clearing the tint list lets the menu icons keep their own drawable colours.
        bottomNavigationView = binding?.bottomNavigationView
        bottomNavigationView?.itemIconTintList = null

        // The selected card id is copied into PluxeePayViewModel so that its card-scoped calls act
        // on the card chosen in MainViewModel.
        lifecycleScope.launch {
            viewModel.selectedCardIdFlow.collect { cardId ->
                pluxeePayViewModel.selectedPassId = cardId
            }
        }

        lifecycleScope.launch {
            viewModel.eosPopinFlow.collect { eosPopin ->
                if (eosPopin == null) return@collect

                // The tag check keeps a second popin from being stacked on one that is already
                // shown, for example when the flow emits again after a configuration change.
                if (supportFragmentManager.findFragmentByTag("GalmeRenFragment") != null) {
                    return@collect
                }

                // The popin is marked full checkout only for the BLOCK and MINARM_BLOCK levels,
                // and any other level gets the lighter form.
                GalmeRenFragment.create(
                    title = eosPopin.title,
                    text = eosPopin.text,
                    imageURL = eosPopin.logo,
                    isFullCheckOut = eosPopin.level == Level.BLOCK || eosPopin.level == Level.MINARM_BLOCK,
                    redirect = eosPopin.redirect,
                    eventScreenTag = eosPopin.screenTag,
                    eventCtaTag = eosPopin.ctaTag
                ).show(supportFragmentManager, "GalmeRenFragment")
            }
        }

        onBackPressedDispatcher.addCallback(this) {
            when {
                // Back is only intercepted for intents flagged as coming from support. Home is
                // selected, then the quick access flag is cleared so that a second back press
                // opens HelpActivity instead of the help dialog again. Because the callback is
                // always registered, a back press without the support flag is passed on to the
                // default back handling.
                intent.getBooleanExtra("EXTRA_IS_FROM_SUPPORT", false) -> {
                    bottomNavigationView?.selectedItemId = R.id.home
                    if (intent.getBooleanExtra("EXTRA_IS_FROM_QUICK_ACCESS", false)) {
                        intent.removeExtra("EXTRA_IS_FROM_QUICK_ACCESS")
                        binding?.helpFab?.callOnClick()
                    } else {
                        startActivity(
                            Intent(
                                this@MainActivity,
                                HelpActivity::class.java
                            )
                        )
                    }
                }
                else -> {
                    // The callback is disabled before the dispatcher is called again because an
                    // enabled callback would receive that same call and recurse. It is enabled
                    // again afterwards so the next back press is checked again.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        }

        // An intent from support opens directly on the around tab, and the support flag is
        // forwarded so that screen can adapt.
        if (intent.getBooleanExtra("EXTRA_IS_FROM_SUPPORT", false)) {
            bottomNavigationView?.selectedItemId = R.id.around
            val bundle = Bundle()
            bundle.putBoolean("EXTRA_IS_FROM_SUPPORT", true)
            navController().navigate(R.id.baseAroundMeFragment, bundle)
        }

        setSupportActionBar(binding?.commonToolbar?.toolbar)

        binding?.commonToolbar?.root?.configure()

        floatingActionButton = binding?.helpFab
        binding?.helpFab?.setOnClickListener(::onHelpClick)

        // The cast throws ClassCastException if nav_host_container does not hold a
        // NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val navController = navHostFragment.navController

        bottomNavigationView?.setupWithNavController(navController)
        // This listener replaces the one installed by setupWithNavController, so tab routing is
        // decided only by onNavItemSelected. The two calls must stay in this order, otherwise
        // setupWithNavController would override the custom routing.
        bottomNavigationView?.setOnItemSelectedListener { onNavItemSelected(navController, it) }

        lifecycleScope.launch {
            // The card status LiveData is read once, so if it is null at this point no pending
            // status is ever collected.
            pluxeePayViewModel.virtualCardStatusForCard?.asFlow()?.collect { status ->
                viewModel.setPluxeePayPending(status == BrisavikPayHelper.CardStatus.ACTIVATION_PENDING)
            }
        }

        binding?.run {
            bottomAppBarPayButton.setOnClickListener { onPayClick() }
        }

        // The new-user flag is cleared on the first launch of this screen, so later launches see
        // an existing user.
        if (mPersistenceManager.isNewUser()) {
            mPersistenceManager.setNewUser(false)
        }

        lifecycleScope.launch {
            // Each emission of the pay-active flag updates the pay button and the pay tab.
            viewModel.getBrisavikPayActive().collect(::updatePayVisibility)
        }

        lifecycleScope.launch {
            // Switching the active card triggers a fresh pay status, since the status is specific
            // to a card.
            viewModel.activeCardId.collect {
                viewModel.refreshBrisavikPayStatus()
            }
        }

        viewModel.showCookieConsent(this)
    }

    override fun onResume() {
        super.onResume()

        viewModel.refreshBrisavikPayStatus()

        // A when over an untyped extra compares by equality, so any value that matches none of the
        // strings, including a non-string value, falls through to home.
        intent?.extras?.get("EXTRA_REDIRECTION_INTENT")?.let { extra ->
            when (extra) {
                "PARTNER_EXTRA" ->
                    navController().navigate(R.id.partnersFragment)
                "GELOC_EXTRA" ->
                    navController().navigate(R.id.baseAroundMeFragment)
                "WHERE_TO_USE_EXTRA" -> {
                    val bundle = Bundle()
                    bundle.putBoolean("shouldRedirectToWhereToUse", true)
                    // The around screen reads shouldRedirectToWhereToUse to continue on to its
                    // where-to-use section.
                    navController().navigate(R.id.around, bundle)
                }
                "ACCOUNT_EXTRA" ->
                    navController().navigate(R.id.account, null)
                "CARD_EXTRA" ->
                    navController().navigate(R.id.pass, null)
                "CARD_TOP_UP_EXTRA" -> {
                    val bundle = Bundle()
                    // The current card id goes with the flag so the pass screen opens top-up for
                    // that card.
                    bundle.putString("selectedCardId", viewModel.selectedCardIdFlow.value)
                    bundle.putBoolean("shouldRedirectToTopUp", true)
                    navController().navigate(R.id.pass, bundle)
                }
                "HOME_EXTRA" ->
                    navController().navigate(R.id.home)
                "PAY_EXTRA" ->
                    bottomNavigationView?.selectedItemId = R.id.pay
                "AROUND_EXTRA" ->
                    navController().navigate(R.id.around)
                "CARD_MIGRATION_EXTRA" -> {
                    pluxeePayViewModel.userWrapper?.cards?.map { it.card }?.forEach {
                        pluxeePayViewModel.selectedPassId = it.passId
                        pluxeePayViewModel.virtualCardStatusForCard
                    }

                    // Cards that hold exactly one token are migrated
                    pluxeePayViewModel.activeCardIds().filter {
                        pluxeePayViewModel.selectedPassId = it
                        pluxeePayViewModel.getTokenList().size == 1
                    }.takeIf { it.isNotEmpty() }?.toTypedArray()?.let(::startCardMigration)
                }
                "IN_APP_REVIEW_EXTRA" -> {
                    // The review request runs asynchronously, and the flow is launched only from
                    // its completion listener once ReviewInfo is available.
                    val reviewManager = ReviewManagerFactory.create(this)
                    val request = reviewManager.requestReviewFlow()

                    request.addOnCompleteListener { task ->
                        requestInAppReview(reviewManager, this, task)
                    }
                }
                else ->
                    navController().navigate(R.id.home)
            }

            // The extra is removed after handling so a later onResume does not navigate again.
            intent?.removeExtra("EXTRA_REDIRECTION_INTENT")
        }

        // The listener is bound to this activity's lifecycle. Registering it again on each resume
        // replaces the earlier listener for the same key.
        supportFragmentManager.setFragmentResultListener(
            "HelpQuickAccessDialogFragment",
            this,
        ) { key, bundle -> onCardDetailsRequested(key, bundle) }
    }

    private fun navController() = Navigation.findNavController(this, R.id.nav_host_container)

    private fun showPassFragment() {
        // Popping back to home without removing it keeps the pass screen directly above home, so
        // repeated tab switches do not pile up pass entries.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.home, false)
            .build()

        val bundle = Bundle()
        bundle.putString("selectedCardId", viewModel.selectedCardIdFlow.value)

        navController().navigate(
            resId = R.id.pass,
            args = bundle,
            navOptions = navOptions,
        )
    }

    private fun onHelpClick(view: View) {
        // The tap is tracked before the help dialog opens.
        baseViewModel.trackEvent(R.string.tag_pluxee_click_help)

        HelpQuickAccessDialogFragment().show(supportFragmentManager, null)
    }

    /**
     * Returning true tells the bar to show the item as selected, including the pay tab while its
     * popins are displayed.
     */
    private fun onNavItemSelected(navController: NavController, item: MenuItem): Boolean { return when (item.itemId) {
        R.id.account, R.id.around -> {
            Navigation.findNavController(this, R.id.nav_host_container).navigate(item.itemId, null)
            true
        }
        R.id.home -> {
            // Home is reached by popping back rather than navigating, so no second home entry is
            // pushed.
            navController.popBackStack(R.id.home, false)
            true
        }
        R.id.pass -> {
            showPassFragment()
            true
        }
        R.id.pay -> {
            baseViewModel.trackEvent(R.string.tag_pluxee_click_pay)
            viewModel.refreshBrisavikPayStatus()
            // The pay branch has three outcomes: active and pending shows a pending popin, active
            // and not pending runs the pay action, and not active shows an unavailable popin.
            val active = viewModel.getBrisavikPayActive().value
            if (active) {
                if (viewModel.getPluxeePayPending().value) {
                    PopinDialogFragment.createPopin(
                        message = getString(R.string.brisavik_pay_add_card_pending),
                        buttonTextRes = R.string.card_details_lbl_btn_ok_popin_report,
                        onDismiss = { bottomNavigationView?.selectedItemId = R.id.home },
                    )
                } else {
                    // The pay action returns early because executeBrisavikPayAction drives its own
                    // dialogs. Every other branch shows a popin whose dismissal sends the user
                    // back to home.
                    executeBrisavikPayAction(false)
                    return true
                }
            } else {
                if (active) {
                    return true
                }
                PopinDialogFragment.createPopin(
                    message = getString(R.string.brisavik_pay_unavailable),
                    buttonTextRes = R.string.card_details_lbl_btn_ok_popin_report,
                    onDismiss = { bottomNavigationView?.selectedItemId = R.id.home },
                )
            }.show(supportFragmentManager, null)

            true
        }
        else -> true
    } }

    private fun onPayClick() {
        // The central button selects the pay item, so it follows the same path as a tap on the pay
        // tab.
        bottomNavigationView?.selectedItemId = R.id.pay
    }

    /**
     * The request argument is the completed requestReviewFlow task, and its result is only read
     * when isSuccessful is true.
     */
    private fun requestInAppReview(
        reviewManager: ReviewManager,
        activity: MainActivity,
        request: Task<ReviewInfo>,
    ) {
        if (request.isSuccessful) {
            // Obtenir l'objet ReviewInfo
            val reviewInfo = request.result

            // Lancer le flux de feedback in-app
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)

            flow.addOnCompleteListener(::onReviewComplete)
        } else {
            // Une erreur s'est produite lors de la récupération des informations
            // sur l'évaluation. Vous pouvez simplement ignorer cette tentative
            // de réessayer plus tard.
            Timber.w("Fail during in-app review: ${request.exception?.message}\n${request.exception?.stackTrace}")
        }
    }

    private fun onReviewComplete(_completeTask: Task<Void>) {
        // Le flux de feedback est terminé. Vous pouvez gérer
        // d'éventuels retours ici, mais l'API ne fournit pas
        // d'indication sur le résultat (ex: note donnée, etc.)
    }

    /**
     * The key is not read. Only a true EXTRA_TO_CARD_DETAILS selects the pass tab, which then
     * opens through showPassFragment.
     */
    private fun onCardDetailsRequested(key: String, bundle: Bundle) {
        if (bundle.getBoolean("EXTRA_TO_CARD_DETAILS")) {
            bottomNavigationView?.selectedItemId = R.id.pass
        }
    }

    private fun startCardMigration(cardIds: Array<String>) {
        val bundle = Bundle()
        // The initialisation dialog reads the operation and the list of card ids from its
        // arguments, and the status is refreshed when it completes.
        bundle.putString(
            "OPERATION",
            "OPERATION_MIGRATE_CARD"
        )
        bundle.putStringArrayList(
            "CARDS_IDS",
            arrayListOf(*cardIds)
        )

        val dialog = PluxeePayInitialisationFragment.newInstance {
            viewModel.refreshBrisavikPayStatus()
        }
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, PluxeePayInitialisationFragment::class.java.name)
    }

    private fun showActivationError() {
        showProgress(false)

        PopinDialogFragment.createStatusPopin(
            dialogType = DialogType.ERROR,
            message = getString(R.string.brisavik_pay_error_invalid_activation_code),
        ).show(supportFragmentManager, null)
    }

    /**
     * When the selected card has no internal id, an empty string is passed. The screen lock is
     * required only when isPayAction is true. Each need reported by PluxeePayViewModel is routed
     * to one of the handlers below.
     */
    private fun executeBrisavikPayAction(isPayAction: Boolean) {
        pluxeePayViewModel.executeActionForCard(
            cardInternalId = pluxeePayViewModel.getInternalIdForPass(viewModel.selectedCardIdFlow.value) ?: "",
            requireScreenLockOnCardOperation = isPayAction,
            confirmActionCallback = { viewModel.secureLogin() },
            callback = ::onPayRequestDismissed,
            onNeedConditions = ::openConditions,
            onNeedPayment = ::showStandaloneFragment,
            onFixNeeded = ::retryCheck,
            onFixAndPayNeeded = ::showFixFragment,
            onInitNeeded = ::runBrisavikAction,
        )
    }

    private fun onPayRequestDismissed(errorCode: Int, close: Runnable) {
    }

    /**
     * The check value is not read. The outcome of the conditions screen is handled by
     * conditionsLauncher.
     */
    private fun openConditions(pluxeePayCheck: Int) {
        conditionsLauncher.launch(
            Intent(this, ValidateBrisavikPayConditionsActivity::class.java)
        )
    }

    /**
     * Every result first returns the bar to home. RESULT_OK then shows the success popin with the
     * amount, 666 shows the error popin, and any other code shows nothing more.
     */
    private fun showStandaloneFragment(isOptional: Boolean, pluxeePayCheck: Int) {
        PluxeePayStandaloneFragment.create { resultCode ->
            bottomNavigationView?.selectedItemId = R.id.home
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // The cast assumes paymentStatus holds a BrisavikPayPaymentStatus whenever the
                    // result is RESULT_OK. Any other value throws here.
                    with(pluxeePayViewModel.paymentStatus.value) {
                        PopinDialogFragment.createStatusPopin(
                            DialogType.SUCCESS,
                            getString(
                                R.string.brisavik_pay_payment_success,
                                (this as BrisavikPayPaymentStatus).formattedAmount
                            )
                        ).show(supportFragmentManager, null)
                    }
                }
                666 -> {
                    PopinDialogFragment.createStatusPopin(
                        DialogType.ERROR,
                        getString(R.string.brisavik_pay_payment_error)
                    ).show(supportFragmentManager, null)
                }
            }
        }.show(supportFragmentManager, PluxeePayStandaloneFragment::class.java.name)
    }

    /**
     * The fix runs only when payment cannot start. Of its outcomes, only 22164 opens the fix
     * screen, whose closing returns to home.
     */
    private fun retryCheck(pluxeePayCheck: Int) {
        if (pluxeePayViewModel.canStartPayment().not()) {
            pluxeePayViewModel.fixPluxeePay { onCloseAutoCorrection ->
                if (onCloseAutoCorrection == 22164) {
                    PluxeePayFixFragment.newInstance {
                        bottomNavigationView?.selectedItemId = R.id.home
                    }.show(supportFragmentManager, PluxeePayFixFragment::class.java.name)
                }
            }
        }
    }

    /**
     * Only RESULT_OK from the fix screen starts the pay action again with the screen lock. Any
     * other result leaves the user where they are.
     */
    private fun showFixFragment(pluxeePayCheck: Int) {
        PluxeePayFixFragment.newInstance { resultCode ->
            when (resultCode) {
                Activity.RESULT_OK -> executeBrisavikPayAction(true)
            }
        }.show(supportFragmentManager, PluxeePayFixFragment::class.java.name)
    }

    /**
     * The operation string comes from PluxeePayViewModel and is passed with the selected card id.
     * When the dialog completes, the status is refreshed between the two progress calls.
     */
    private fun runBrisavikAction(operation: String) {
        val bundle = Bundle()
        bundle.putString(
            "OPERATION",
            operation
        )
        bundle.putString("CARD_ID", viewModel.selectedCardIdFlow.value)

        val dialog = PluxeePayInitialisationFragment.newInstance {
            lifecycleScope.launch {
                showProgress(true)
                viewModel.refreshBrisavikPayStatus()
                showProgress(false)
            }
        }
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, PluxeePayInitialisationFragment::class.java.name)
    }

    private fun updatePayVisibility(visible: Boolean) {
        // The shown value is read from isPayAvailable on each emission, and the background, the
        // button and the pay menu item are always changed together.
        val effective = viewModel.isPayAvailable()
        binding?.bottomAppBarPayButtonBackground?.isVisible = effective
        binding?.bottomAppBarPayButton?.isVisible = effective
        bottomNavigationView?.menu?.findItem(R.id.pay)?.isVisible = effective
    }

    /**
     * Public entry point for screens holding this activity, delegating the reload to
     * MainViewModel.
     */
    fun reloadCards() {
        viewModel.loadPasses()
    }

    fun navigateToPassWithLock(isLocked: Boolean) {
        // This action is only valid from home. The arguments carry the lock state and the selected
        // card for the pass screen.
        navController().navigate(
            resId = R.id.action_home_to_pass,
            args = Bundle().apply {
                putBoolean("updateLockedStatus", isLocked)
                putString("selectedCardId", viewModel.selectedCardIdFlow.value)
            }
        )
    }

    override fun navigateToAround(id: String) {
        navController().navigate(
            resId = R.id.around,
            args = Bundle().apply {
                // The card id is passed under ARG_CARD_ID for the around screen to read.
                putString("ARG_CARD_ID", id)
            },
        )
    }
}
