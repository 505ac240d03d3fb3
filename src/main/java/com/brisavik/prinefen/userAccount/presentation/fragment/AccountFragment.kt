/*
 * Shows the signed-in user's account screen: profile fields, two notification-preference spinners,
 * legal, cookie and security tiles, and buttons that open account management pages in a custom
 * tab. The view model's agreements flow drives the screen. Each emission rebuilds both spinner
 * adapters from the offered notification methods, then calls bindUserInfo to fill the fields and
 * select each spinner's stored choice. Picking a spinner item calls saveNotifications, which maps
 * the shown labels back to method codes, sends them to the view model, re-binds and shows a status
 * popin. Pages opened through accountManagementResultLauncher reload user information when they
 * return, with MainActivity's progress indicator shown and hidden around each load.
 */
package com.brisavik.prinefen.userAccount.presentation.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import com.brisavik.prinefen.models.NotificationConfiguration
import com.brisavik.prinefen.userAccount.presentation.viewmodel.AccountViewModel
import app.binding.AccountFragmentBinding as FragmentAccountBinding
import app.recycler.DividerDecoration
import dialog.DialogType
import app.account.status.UiNavigateItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.spinner.setSelectionSilently
import app.ui.tiles.TileListAdapter

class AccountFragment : BaseBrisavikFragment<FragmentAccountBinding>() {

    companion object

    /**
     * Holds the transaction-failure label and its container so bindUserInfo can show or hide them
     * together. It is assigned in onViewCreated, and reading it before then throws, so
     * bindUserInfo must not run earlier.
     */
    private lateinit var mTransactionFailureNotificationGroup: List<View?>
    /**
     * Its result callback reloads user information and shows a popin whatever result code the
     * opened page returns.
     */
    private lateinit var accountManagementResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Null until the first agreements emission; while it is null, bindUserInfo leaves the balance
     * spinner's selection untouched.
     */
    private var balanceAdapter: ArrayAdapter<String>? = null
    /**
     * Null until the first agreements emission; while it is null, bindUserInfo hides the
     * transaction-failure group even for a three-part card.
     */
    private var transactionAdapter: ArrayAdapter<String>? = null

    lateinit var viewModel: AccountViewModel


    override fun getLayoutResId() = R.layout.fragment_account

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAccountBinding = FragmentAccountBinding::inflate

    /**
     * Collects agreements only while the view lifecycle is at least CREATED. Each emission hides
     * the progress indicator, builds a fresh adapter for each spinner from the same label list and
     * wires the same listener to both.
     */
    override fun initObservable(scope: CoroutineScope) {
        viewModel.agreements
            .onEach { notificationOption ->

                (activity as? MainActivity)?.showProgress(false)

                // A null emission, or one without notification methods, falls back to the
                // NotificationOption string array. Those fallback labels have no entry in
                // notificationMethods, so saveNotifications and bindUserInfo resolve them to a
                // null code and a null label.
                val notificationOptionList = notificationOption?.notificationMethods?.map { it.label }
                    ?: resources.getStringArray(R.array.NotificationOption).toList()

                balanceAdapter = ArrayAdapter(requireContext(), R.layout.adapter_string_item_dropdown, notificationOptionList)
                binding?.balanceChangeNotificationSpinner?.setAdapter(balanceAdapter)
                // The listener saves on every reported selection, so bindUserInfo positions the
                // spinners through setSelectionSilently instead of a plain setSelection.
                binding?.balanceChangeNotificationSpinner?.onItemSelectedListener = itemSelectedListener

                transactionAdapter = ArrayAdapter(requireContext(), R.layout.adapter_string_item_dropdown, notificationOptionList)
                binding?.transactionFailureNotificationSpinner?.setAdapter(transactionAdapter)
                binding?.transactionFailureNotificationSpinner?.onItemSelectedListener = itemSelectedListener

                bindUserInfo()
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED).launchIn(scope)
    }

    /**
     * Tracks the tap, then asks MainActivity to sign out; outside a MainActivity only the event is
     * tracked.
     */
    private fun onLogoutClicked() {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_account_logout)
        (activity as? MainActivity)?.signOut(null, false, false, true)
    }

    /**
     * Shows a single-button informational popin about notifications as a child dialog of this
     * fragment.
     */
    private fun showNotificationsInfoDialog() {
        val popin = PopinDialogFragment.createPopin(
            message = getString(R.string.account_notifications_information_message),
            buttonTextRes = R.string.button_ok,
            topDrawableRes = R.drawable.ic_new_plx_information_logo
        )
        popin.show(childFragmentManager, null)
    }

    /**
     * Tracks the tap, then opens the legals address from resources in a custom tab.
     */
    private fun openLegalsPage() {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_account_legals)
        CustomTabsIntent.Builder()
            .build()
            .launchUrl(requireContext(), Uri.parse(getString(R.string.account_legals_url)))
    }

    /**
     * Shared by both spinners: a change on either one saves both preferences together, not only
     * the spinner that changed.
     */
    private val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            saveNotifications()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Builds the full settings list from the labels currently shown. The balance-change entry is
     * always sent, and the transaction-failure entry only for a three-part card. A label with no
     * matching option, or missing agreements, sends a null code. Example: options [A→a, B→b] with
     * the balance spinner on B give NotificationConfiguration("BALANCECHANGED", b).
     */
    private fun saveNotifications() {
        val userAgreements = viewModel.agreements.value
        val notificationOptions = userAgreements?.notificationMethods
        val notificationsUpdateList = arrayListOf<NotificationConfiguration>()

        val recoveryEventNotification = binding?.balanceChangeNotificationSpinner?.selectedItem as? String
        val recoveryEventCode = notificationOptions?.find { option -> option.label == recoveryEventNotification }?.code
        notificationsUpdateList.add(NotificationConfiguration("BALANCECHANGED", recoveryEventCode))

        if (viewModel.hasThreePartCard()) {
            val transactionProblemNotification = binding?.transactionFailureNotificationSpinner?.selectedItem as? String
            val transactionProblemCode = notificationOptions?.find { option -> option.label == transactionProblemNotification }?.code
            notificationsUpdateList.add(NotificationConfiguration("TRANSACTIONFAILED", transactionProblemCode))
        }

        (activity as? MainActivity)?.showProgressWithResource(true, R.string.account_notifications_update)
        // Progress is hidden and the screen re-bound from the view model's user information before
        // the outcome is checked, whatever the outcome.
        viewModel.updateUserAgreements(notificationsUpdateList) { _, throwable ->
            (activity as? MainActivity)?.showProgress(false)
            bindUserInfo()
            val dialogType: DialogType
            val messageRes: Int

            if (throwable == null) {
                messageRes = R.string.account_notifications_update_success
                dialogType = DialogType.SUCCESS
            } else {
                // When MainActivity handles an expired token, no status popin is shown; progress
                // has already been hidden and the fields re-bound above.
                if ((activity as? MainActivity)?.handleTokenExpired(throwable) == true) {
                    return@updateUserAgreements
                }
                messageRes = R.string.account_notifications_update_failure
                dialogType = DialogType.ERROR
            }

            // One popin reports either outcome; only its dialog type and message differ.
            PopinDialogFragment.createStatusPopin(
                dialogType = dialogType,
                message = getString(messageRes)
            ).show(childFragmentManager, null)
        }
    }

    /**
     * A null spinner is ignored. index is -1 when the stored label is not in the adapter, because
     * ArrayAdapter.getPosition returns -1 for absent items.
     */
    private fun setSpinnerSelection(spinner: Spinner?, index: Int) {
        spinner?.let { it.setSelectionSilently(index, false) }
    }

    /**
     * Fills the profile fields, selects each spinner's stored method, shows or hides the
     * transaction-failure group and rebuilds the legal and cookie tiles and the preferences button
     * listener. It runs on every agreements emission and after every save attempt, so each step
     * must tolerate repeated calls.
     */
    private fun bindUserInfo() {
        val userInformation = viewModel.getUserInformation()
        val agreements = viewModel.agreements.value
        val notificationOptions = agreements?.notificationMethods

        binding?.apply {
            accountInformationFieldName?.value?.text = userInformation?.fullName
            accountInformationFieldName?.type?.text = getString(R.string.account_information_name)
            accountInformationFieldName?.picto?.setImageResource(R.drawable.new_ic_pluxee_person)
            accountInformationFieldMail?.value?.text = userInformation?.emailAddress
            accountInformationFieldMail?.type?.text = getString(R.string.account_information_mail)
            accountInformationFieldMail?.picto?.setImageResource(R.drawable.new_ic_pluxee_mail)
            accountInformationFieldPhone?.value?.text = userInformation?.phoneNumber
            accountInformationFieldPhone?.type?.text = getString(R.string.account_information_phone)
            accountInformationFieldPhone?.picto?.setImageResource(R.drawable.new_ic_pluxee_phone)
            accountInformationFieldPassword?.value?.text = getString(R.string.account_information_password_placeholder)
            accountInformationFieldPassword?.type?.text = getString(R.string.account_information_password)
            accountInformationFieldPassword?.picto?.setImageResource(R.drawable.new_ic_pluxee_password)
        }

        // Goes from stored code to label to adapter position. Example: stored code b, options
        // [A→a, B→b] and adapter [A, B] select index 1. An unknown code gives a null label and
        // position -1.
        val balanceNotificationCode = userInformation?.getNotificationMethod("BALANCECHANGED")
        val balanceNotificationPref = notificationOptions?.find { it.code == balanceNotificationCode }?.label
        balanceAdapter?.let {
            val balanceNotificationValuePosition = it.getPosition(balanceNotificationPref)
            setSpinnerSelection(binding?.balanceChangeNotificationSpinner, balanceNotificationValuePosition)
        }

        // The group is shown only for a three-part card once transactionAdapter exists; in every
        // other case it is hidden.
        if (viewModel.hasThreePartCard()) {
            val failureTransactionNotificationCode = userInformation?.getNotificationMethod("TRANSACTIONFAILED")
            val failureTransactionNotificationLabel = notificationOptions?.find { it.code == failureTransactionNotificationCode }?.label
            transactionAdapter?.let {
                val failureTransactionNotificationValuePosition = it.getPosition(failureTransactionNotificationLabel)
                mTransactionFailureNotificationGroup.forEach { view -> view?.isVisible = true }
                setSpinnerSelection(binding?.transactionFailureNotificationSpinner, failureTransactionNotificationValuePosition)
            } ?: mTransactionFailureNotificationGroup.forEach { view -> view?.isVisible = false }
        } else {
            mTransactionFailureNotificationGroup.forEach { view -> view?.isVisible = false }
        }

        // Bind legal and cookie tiles
        val connexionsItems = listOf(
            UiNavigateItem(textResId = R.string.account_legals, onItemClick = { openLegalsPage() }),
            UiNavigateItem(textResId = R.string.account_cookies, onItemClick = {
                baseViewModel.trackEvent(R.string.tag_pluxee_click_account_cookies)
                viewModel.showCookieConsent(requireActivity() as AppCompatActivity)
            })
        )

        // A new adapter is built on each call and replaces the one already on the recycler.
        val tileListAdapter = TileListAdapter()
        tileListAdapter.submitList(connexionsItems)
        binding?.accountBottomRecycler?.adapter = tileListAdapter
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
            binding?.accountBottomRecycler?.addItemDecoration(DividerDecoration(it))
        }

        // Goes through the shared launcher, so returning from the page reloads user information.
        // Nothing launches while the fragment is detached from an activity.
        binding?.preferencesEditButton?.setOnClickListener {
            baseViewModel.trackEvent(R.string.tag_pluxee_click_account_notifs_prefs)
            val tabDetails = CustomTabsIntent.Builder().build()
            activity?.let {
                tabDetails.intent.data = Uri.parse("https://connect.accounts.example/am/fr/apps-and-services")
                accountManagementResultLauncher.launch(tabDetails.intent)
            }
        }

    }

    /**
     * Shows progress as early as creation; the loads started in onViewCreated and the agreements
     * collector hide it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainActivity = activity as? MainActivity
        mainActivity?.showProgress(true)
    }

    /**
     * Records a page view on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        baseViewModel.trackPage(activity, R.string.tag_pluxee_screen_account)
    }

    /**
     * Starts two independent loads, and whichever finishes first hides the shared progress
     * indicator. Only a failed agreements load reports an error, through MainActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainActivity = activity as? MainActivity
        mainActivity?.showProgress(true)

        // The result of this reload is ignored; only progress is hidden.
        viewModel.reloadUserInformations { _, _ ->
            (activity as? BaseBrisavikActivity<*>)?.showProgress(false)
        }

        viewModel.loadAgreementsAndNotifications { isSuccess, throwable ->
            (activity as? MainActivity)?.showProgress(false)
            if (!isSuccess) {
                (activity as? MainActivity)?.showTaskError(throwable)
            }
        }

        val mainActivity2 = activity as? MainActivity
        mainActivity2?.toolbar?.configure(false)

        // Binding entries may be null; bindUserInfo skips null views in this list.
        mTransactionFailureNotificationGroup = listOf(binding?.transactionFailureNotification, binding?.transactionFailureContainer)
        binding?.notificationsHelp?.setOnClickListener { showNotificationsInfoDialog() }
        binding?.disconnectButton?.setOnClickListener { onLogoutClicked() }
        // The callback shows a progress message, reloads user information, then clears progress
        // and shows a success or failure popin based on isSuccess.
        accountManagementResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // used to reload user info
            (activity as? MainActivity)?.showProgressWithResource(true, R.string.account_update_progress)
            viewModel.reloadUserInformations { isSuccess, _ ->
                (activity as? MainActivity)?.showProgressWithResource(false, null)

                val (dialogType, resId) = if (isSuccess) Pair(DialogType.SUCCESS, R.string.account_update_success) else Pair(DialogType.ERROR, R.string.account_update_failure)
                PopinDialogFragment.createStatusPopin(dialogType, getString(resId)).show(childFragmentManager, null)
            }
        }


        // The edit and delete buttons both use the launcher, so returning from either one triggers
        // the reload registered above; only the edit tap is tracked.
        binding?.accountEditButton?.setOnClickListener {
            baseViewModel.trackEvent(R.string.tag_pluxee_click_account_update)
            val tabDetails = CustomTabsIntent.Builder().build()
            activity?.let {
                tabDetails.intent.data = Uri.parse("https://connect.accounts.example/am/fr")
                accountManagementResultLauncher.launch(tabDetails.intent)
            }
        }

        binding?.accountDeleteButton?.setOnClickListener {
            val tabDetails = CustomTabsIntent.Builder().build()
            activity?.let {
                tabDetails.intent.data = Uri.parse("https://connect.accounts.example/am/fr/profile")
                accountManagementResultLauncher.launch(tabDetails.intent)
            }
        }

        // Bind security tiles
        val securitiesItems = listOf(
            UiNavigateItem(
                textResId = R.string.account_biometric,
                icon = R.drawable.plx_fingerprint,
                onItemClick = { context?.let {
                    // The security tile opens its page directly rather than through the launcher,
                    // so no reload follows. Nothing happens when the fragment has no context.
                    CustomTabsIntent.Builder()
                        .build()
                        .launchUrl(it, Uri.parse("https://connect.accounts.example/am/fr/security"))
                } }
            )
        )
        // Separate from the bottom-list adapter built in bindUserInfo; this one is created once
        // per view creation.
        val tileListAdapter = TileListAdapter()
        tileListAdapter.submitList(securitiesItems)
        binding?.accountSecurityOptions?.adapter = tileListAdapter
    }
}
