/*
 * Shows a card's payment options as a list of up to three rows (a top-up link, a contactless
 * switch and a mobile-payment switch) and turns taps and view-model results into requests,
 * progress indicators, dialogs and screen launches. The items list is rebuilt on each secure-login
 * state emission and handed to the adapter as a copy. Switch states are also changed in place
 * through updateItemState. Taps go to the view models through onPaymentSwitchChanged, secureLogin,
 * executeActionForCard or checkStatusCardWithCallback. Outcomes come back through the collected
 * flows into the handle methods, or through callbacks. Both view models must be set before
 * initObservable runs, and the adapter only exists from onViewCreated on.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ViewGenericCardRvTitleBinding
import app.account.state.UiCard
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.cardDetails.presentation.viewmodels.CardDetailViewModel
import com.brisavik.prinefen.core.presentation.fragments.OtpPropositionDialogFragment
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.models.network.WsStatusCode
import com.brisavik.prinefen.pluxeePay.presentation.fragments.PluxeePayInitialisationFragment
import com.brisavik.prinefen.pluxeePay.presentation.viewmodel.PluxeePayViewModel
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper
import com.brisavik.prinefen.topup.presentation.activities.GuideTopUpActivity
import com.brisavik.prinefen.topup.presentation.activities.TopUpUpdateSettingActivity
import com.brisavik.prinefen.topup.presentation.activities.ValidateTopUpConditionsActivity
import app.recycler.DividerDecoration
import dialog.DialogType
import app.util.ExternalIntents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.menu.MenuItemAdapter
import app.account.status.AccountStatus
import app.account.status.UiNavigateItem
import app.account.status.UiSwitchItem
import app.account.status.ViewItem
import app.topup.TopUpMode
import app.models.content.ResultStatus

/**
 * Fragment that manages the payment options (Contactless, Mobile, Top-up)
 * using a RecyclerView to display them as a list of ViewItems.
 */
class CardDetailsPaymentFragment : BaseBrisavikFragment<ViewGenericCardRvTitleBinding>() {

    companion object {}

    /**
     * Latest selected card from the card-detail state. It is null until the first emission or when
     * no card is selected; then the whole section is hidden, and confirming mobile removal shows
     * an internal error.
     */
    private var card: UiCard? = null
    /**
     * Both view models are lateinit and must be assigned before initObservable runs, or the first
     * access throws.
     */
    lateinit var pluxeePayViewModel: PluxeePayViewModel
    lateinit var viewModel: CardDetailViewModel
    /**
     * Null until onViewCreated; every adapter call uses a safe call, so state updates before then
     * only change items.
     */
    private var adapter: MenuItemAdapter? = null
    /**
     * Working list of rows edited by the update item methods. Rows are found by textResId, so each
     * label appears at most once, and the adapter only ever receives copies.
     */
    private val items: MutableList<ViewItem> = mutableListOf()

    override fun getLayoutResId(): Int = R.layout.view_generic_card_rv_title
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewGenericCardRvTitleBinding = ViewGenericCardRvTitleBinding::inflate
    override fun initObservable(scope: CoroutineScope) {
        // Each collector gets its own launch, so a collector that keeps suspending does not block
        // the ones after it.
        scope.launch {
            viewModel.getCardDetailStateFlowValue().collect {
                card = it.selectedCard
                // With no selected card the pass id falls back to an empty string instead of null.
                pluxeePayViewModel.selectedPassId = it.selectedCard?.passId ?:""
            }
        }

        scope.launch {
            // Each emission rebuilds the rows and checks for a mobile OTP result. It handles the
            // contactless outcome only when the state carries a result or an error.
            viewModel.getSecureLoginStateFlow().collect { state ->
                applyToggleVisibility(
                    isTopUpShown = state.isTopUpShown,
                    isContactlessShown = state.isContactlessPaymentShown,
                    isPluxeePayShown =  state.isPluxeePayShown,
                    isContactlessEnabled = state.isContactlessPaymentEnabled,
                    isContactlessActive = state.isContactlessPaymentActive,
                    isAllEnabled = state.isAllEnabled
                )
                handleMobileResult(state.isOTPForPluxeePayValid)
                if(state.isContactlessNewlyActivated != null || state.isContactlessActivationError){
                    handleContactlessResult(state.isContactlessNewlyActivated, state.isContactlessActivationError)
                }
            }
        }

        scope.launch {
            pluxeePayViewModel.brisavikPayActiveFlow.collect {
               // Forwards the mobile-payment active flag to the view model, which decides list
               // visibility from it.
               viewModel.updatePaymentListVisibility(it)
            }
        }
        scope.launch {
            // A second collector of the card-detail state, driving the mobile switch from the
            // virtual card status.
            initPluxeePayStatusListener()
        }
        scope.launch {
            // Only TOP_UP starts the flow, the same one as tapping the top-up row, followed by
            // resetPaymentState; other modes are ignored.
            viewModel.getOtpActionState().collect { topUpMode ->
                if (topUpMode == TopUpMode.TOP_UP) {
                    startTopUpFlow()
                    viewModel.resetPaymentState()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stable ids are set here, before setupRecyclerView attaches the adapter, because they
        // cannot be changed once the adapter has observers.
        adapter = MenuItemAdapter().apply { setHasStableIds(true) }
        binding?.let { setupRecyclerView(it, adapter) }
        // Submits whatever items holds at this point. The list is empty unless a state emission
        // has already filled it.
        adapter?.submitList(items.toList())
    }

    private fun setupRecyclerView(binding: ViewGenericCardRvTitleBinding, adapter: MenuItemAdapter?) {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
            val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
            // The divider is added only when the drawable resolves.
            divider?.let {
                addItemDecoration(DividerDecoration(it))
            }
        }
        binding.titleView.text = getString(R.string.card_details_payment_params_title)
    }

    private fun applyToggleVisibility(
        isTopUpShown: Boolean,
        isContactlessShown: Boolean,
        isPluxeePayShown: Boolean,
        isContactlessEnabled: Boolean,
        isContactlessActive: Boolean,
        isAllEnabled: Boolean
    ) {
        // Top-up is inserted at index 0 while the switches are appended. Starting from an empty
        // list the order is top-up, contactless, mobile, but a switch removed and later re-added
        // goes to the end. Contactless is enabled only when both its own flag and isAllEnabled are
        // true.
        updateTopUpItem(isTopUpShown, isAllEnabled)
        updateContactlessItem(isContactlessShown, isContactlessEnabled && isAllEnabled, isContactlessActive)
        updateMobileItem(isPluxeePayShown, isAllEnabled)

        // A null card or isPassUsable false hides the section even when rows exist.
        binding?.root?.visibility =
            if (items.isNotEmpty() &&
                card?.isPassUsable == true
                ) View.VISIBLE else View.GONE
        // A copy is submitted so later edits to items do not change the list the adapter holds.
        adapter?.submitList(items.toList())
    }

    /** Manages the Top-up item — inserted at index 0 when visible */
    private fun updateTopUpItem(isVisible: Boolean, isEnabled: Boolean) {
        // Unlike the switches, the top-up row is removed rather than disabled when isAllEnabled is
        // false.
        if (!isVisible || !isEnabled) {
            items.firstOrNull { it.textResId == R.string.card_details_payment_params_top_up }
                ?.let { items.remove(it) }
            return
        }
        val exists = items.any { it.textResId == R.string.card_details_payment_params_top_up }
        // An existing top-up row is left as is; it carries no state beyond its click handler.
        if (!exists) {
            val navigateItem = UiNavigateItem(
                textResId = R.string.card_details_payment_params_top_up
            ) { startTopUpFlow() }
            items.add(0, navigateItem)
        }
    }

    /** Adds or removes the Contactless switch item */
    private fun updateContactlessItem(
        isVisible: Boolean,
        isEnabled: Boolean,
        isChecked: Boolean
    ) {
        val key = R.string.card_details_payment_params_contactless
        if (!isVisible) {
            items.firstOrNull { it.textResId == key }?.let { items.remove(it) }
            return
        }
        val exists = items.any { it.textResId == key }
        // A new switch takes the given state directly. An existing one is changed through
        // updateItemState, which searches the adapter's current list, so it only reaches rows
        // already submitted.
        if (!exists) {
            val switchItem = UiSwitchItem(
                textResId = key,
                isChecked = isChecked,
                isEnabled = isEnabled,
                onSwitch = { setContactlessState(it) }
            )
            items.add(switchItem)
        } else {
            updateItemState(key, isChecked, isEnabled)
        }
    }

    /**
     * The analytics tag and progress text depend on the switch direction, and the request is then
     * sent to the view model.
     */
    private fun setContactlessState(isChecked: Boolean) {
        brisavikActivity?.let {
            if (isChecked) {
                baseViewModel.trackButtonClick(R.string.tag_button_click_contactless_on)
                it.showProgressWithResource(
                    true,
                    R.string.card_details_payment_params_contactless_activate_in_progress
                )
            } else {
                baseViewModel.trackButtonClick(R.string.tag_button_click_contactless_off)
                it.showProgressWithResource(
                    true,
                    R.string.card_details_payment_params_contactless_deactivate_in_progress
                )
            }
        }
        // The request is sent even when no BaseBrisavikActivity is attached, in which case no tag is
        // sent and no progress is shown.
        viewModel.onPaymentSwitchChanged(isChecked)
    }

    /**
     * Hides the progress shown by setContactlessState. On error only the error dialog shows and
     * the switch keeps the position the user set. Otherwise the switch becomes result == true, so
     * a null result unchecks it with no dialog, and updateItemState's default re-enables it. In
     * every case the view model is then told null through onPaymentSwitchChanged.
     */
    private fun handleContactlessResult(result: Boolean?, error: Boolean) {
        brisavikActivity?.showProgress(false)
        if (error) {
            showErrorDialog(getString(R.string.card_details_payment_params_generic_error))
        } else {
            updateItemState(
                R.string.card_details_payment_params_contactless,
                result == true
            )
            when (result) {
                true -> showSuccessDialog(
                    getString(R.string.card_details_payment_params_contactless_activate_done)
                )

                false -> showSuccessDialog(
                    getString(R.string.card_details_payment_params_contactless_deactivate_done)
                )

                else -> Unit
            }
        }
        viewModel.onPaymentSwitchChanged(null)
    }

    /**
     * Runs on every secure-login emission. A true result with a virtual card status other than
     * ACTIVE starts initialisation with isToChange true and passes null to
     * notifyActivatePluxeePay. A false result unchecks the mobile switch. A null result, or true
     * with an ACTIVE status, does nothing.
     */
    private fun handleMobileResult(result: Boolean?){
        if(viewModel.getCardDetailStateFlowValue().value.uiVirtualCardStatus != AccountStatus.ACTIVE && result == true){
            startPluxeePayInitialisation(true)
            viewModel.notifyActivatePluxeePay(null)
        } else if (result == false){
            updateItemState(R.string.card_details_payment_params_mobile, false)
        }
    }

    private fun launchTopUpFlow() {
        // The callback hides the progress that startTopUpFlow showed before routing on the
        // returned activity class and error.
        viewModel.checkStatusCardWithCallback { activityClass, resultObject, resultStatus, error ->
            brisavikActivity?.showProgress(false)
            // The intent targets the class the callback returns in both the success and error
            // paths; only its extras differ.
            val intent = Intent(activity, activityClass)
            if (error == null) {
                // Classes not listed here are started with no extras.
                when (activityClass) {
                    ValidateTopUpConditionsActivity::class.java -> {
                        intent.putExtra("TOP_CGU", "TOP_CGU")
                        intent.putExtra("RESULT_OBJECT", resultObject)
                    }

                    TopUpUpdateSettingActivity::class.java -> intent.putExtra("RESULT_OBJECT", resultObject)

                    GuideTopUpActivity::class.java -> putResultStatusExtra(resultStatus, intent)
                }
                startActivity(intent)
            } else {
                // When the network is unavailable the target screen still opens, flagged with the
                // network extra.
                if (error.isNetworkUnavailableError) {
                    intent.putExtra("EXTRA_NETWORK_NOT_AVAILABLE", "EXTRA_NETWORK_NOT_AVAILABLE")
                    startActivity(intent)
                } else {
                    // The code's text is compared to the TOPUP_011 name ignoring case, and the
                    // target opens with no extras.
                    if (error.code.toString().equals(WsStatusCode.TOPUP_011.name, true)) {
                        startActivity(intent)
                    } else if (error.code == WsStatusCode.END_OF_SERVICE) {
                        // End of service shows a popin whose button opens the store page for the
                        // package from getPassActionMessage, or a fixed package name when that is
                        // null.
                        val title = getString(R.string.topup_end_of_service_description_title)
                        val message = getString(R.string.topup_end_of_service_description)
                        val popinFragment = PopinDialogFragment.createPopin(
                            message = message,
                            title = title,
                            buttonTextRes = R.string.topup_end_of_service_validation_button,
                            onPrimaryResult = {
                                val packageName = viewModel.getPassActionMessage() ?: "com.pluxeegroup.consumers.global"
                                context?.let {
                                    ExternalIntents.openStore(it, packageName)
                                }
                            }
                        )
                        popinFragment.show(childFragmentManager, null)
                    } else {
                        // Any other error goes to the activity's generic task error display.
                        brisavikActivity?.showTaskError(error = error)
                    }
                }
            }
        }
    }

    /** Adds the extra telling the guide screen which status the top-up ended in */
    private fun putResultStatusExtra(status: ResultStatus?, intent: Intent) {
        // For example TRANSMITTED puts the key "EXTRA_TRANSMITTED" with that same text as value;
        // null or any other status returns with no extra added.
        val extra = when (status) {
            ResultStatus.BLACKLISTED -> "EXTRA_BLACKLISTED"
            ResultStatus.TRANSMITTED -> "EXTRA_TRANSMITTED"
            else -> return
        }
        intent.putExtra(extra, extra)
    }

    /**
     * Reached from the top-up row click and from a TOP_UP OTP action; the progress shown here is
     * hidden in launchTopUpFlow's callback.
     */
    private fun startTopUpFlow() {
        baseViewModel.trackButtonClick(R.string.tag_button_click_top_up)
        brisavikActivity?.showProgressWithResource(
            true,
            R.string.card_details_payment_params_top_up_loading
        )
        launchTopUpFlow()
    }

    /** Manages the Mobile switch item */
    private fun updateMobileItem(
        isVisible: Boolean,
        isEnabled: Boolean
    ) {
        val key = R.string.card_details_payment_params_mobile
        if (!isVisible) {
            items.firstOrNull { it.textResId == key }?.let { items.remove(it) }
            return
        }
        val exists = items.any { it.textResId == key }
        if (!exists) {
            // Checked only when the virtual card status for the card is ACTIVE; a null status
            // gives unchecked. initPluxeePayStatusListener sets the same switch from the account
            // status, so whichever update runs last decides what is shown.
            val isChecked = pluxeePayViewModel.virtualCardStatusForCard?.value == BrisavikPayHelper.CardStatus.ACTIVE
            val switchItem = UiSwitchItem(
                textResId = key,
                isChecked = isChecked,
                isEnabled = isEnabled,
                onSwitch = { toggleMobile(it) }
            )
            items.add(switchItem)
        } else {
            val isChecked = pluxeePayViewModel.virtualCardStatusForCard?.value == BrisavikPayHelper.CardStatus.ACTIVE
            updateItemState(key, isChecked, isEnabled)
        }
    }

    /**
     * Turning on starts initialisation with isToChange false. Turning off asks for confirmation
     * first, and only confirming sends the removal.
     */
    private fun toggleMobile(isChecked: Boolean){
            if (isChecked) {
                baseViewModel.trackButtonClick(R.string.tag_button_click_pluxee_pay_on)
                startPluxeePayInitialisation(false)
            } else {
                // With enrollment enabled, the message includes the card's short PAN and has no
                // title; otherwise the end-of-service text and title are used.
                val disableID = if (viewModel.isEnrollmentEnabled()) getString(R.string.wallet_card_deactivation_confirmation,card?.obfuscatedShortPan) else getString(R.string.pluxeepay_end_of_service_deactivation_confirmation)
                val displayResIdTitle = if (viewModel.isEnrollmentEnabled()) null else getString(R.string.pluxeepay_end_of_service_deactivation_confirmation_title)

                baseViewModel.trackButtonClick(R.string.tag_button_click_pluxee_pay_off)
                // Cancelling or dismissing sets the switch back to checked and enabled, undoing
                // the tap.
                PopinDialogFragment.createPopin(
                    message = disableID,
                    title = displayResIdTitle,
                    buttonTextRes = R.string.topup_add_card_validation_button,
                    secondaryButtonRes = R.string.common_cancel,
                    onPrimaryResult = {
                        val id = card?.passId
                        if (id != null) {
                            // Removal reuses the initialisation dialog, passing the remove
                            // operation and the card's pass id as arguments.
                            val args = Bundle()
                            args.putString("OPERATION", "OPERATION_REMOVE_CARD")
                            args.putString("CARD_ID", id)
                            val pluxeePayInitialisationFragment = PluxeePayInitialisationFragment.newInstance{}
                            pluxeePayInitialisationFragment.arguments = args
                            pluxeePayInitialisationFragment.show(parentFragmentManager, PluxeePayInitialisationFragment::class.java.name)

                        }else{
                            // Without a pass id nothing is sent and an internal error popin shows
                            // instead.
                            PopinDialogFragment.createStatusPopin(
                                DialogType.ERROR,
                                getString(R.string.error_internal_error)
                            ).show(childFragmentManager, null)
                        }
                    },
                    onSecondaryResult = {
                        updateItemState(
                            R.string.card_details_payment_params_mobile,
                            true
                        )
                    },
                    onDismiss = {
                        updateItemState(
                            R.string.card_details_payment_params_mobile,
                            true
                        )
                    }
                ).show(childFragmentManager, null)
            }
    }

    /** Updates a switch item state at runtime */
    private fun updateItemState(
        @StringRes key: Int,
        newChecked: Boolean,
        enabled: Boolean? = true,
        targetAdapter: MenuItemAdapter? = this.adapter
    ) {
        // The copy is taken before the edit. It holds the same item objects, so the in-place
        // change below is visible in it when it is resubmitted.
        val currentList = adapter?.currentList?.toList()
        val itemToModify = targetAdapter?.currentList?.firstOrNull { it.textResId == key }
        (itemToModify as? UiSwitchItem)?.apply {
            this.isChecked = newChecked
            // enabled defaults to true, so callers that omit it also re-enable the switch.
            this.isEnabled = enabled
            currentList?.let { targetAdapter?.submitList(it) }
        }
    }

    /**
     * Both status dialogs pass an empty string to updateOtpAction after showing; the error variant
     * also hides any progress.
     */
    private fun showSuccessDialog(message: String) {
        PopinDialogFragment.createStatusPopin(
            DialogType.SUCCESS,
            message = message
        ).show(childFragmentManager, null)
        viewModel.updateOtpAction("")
    }

    private fun showErrorDialog(message: String) {
        brisavikActivity?.showProgress(false)
        PopinDialogFragment.createStatusPopin(
            DialogType.ERROR,
            message = message
        ).show(childFragmentManager, null)
        viewModel.updateOtpAction("")
    }

    /**
     * Never returns while collecting. For example, a DELETED status gives (false, true), so the
     * mobile switch ends up unchecked but still tappable.
     */
    private suspend fun initPluxeePayStatusListener() {
        viewModel.getCardDetailStateFlowValue().collect { state ->
            val (newValue, isEnabled) = buildToggleStates(state.uiVirtualCardStatus)
            updateItemState(
                R.string.card_details_payment_params_mobile,
                newChecked = newValue,
                enabled = isEnabled
            )
        }
    }

    /**
     * ACTIVE gives (true, true). DELETED and INITIALISATION_PENDING give (false, true). Any other
     * status, null included, gives (false, false), which disables the switch.
     */
    private fun buildToggleStates(status: AccountStatus?): Pair<Boolean, Boolean> =
        when (status) {
            AccountStatus.DELETED,
            AccountStatus.INITIALISATION_PENDING -> Pair(false, true)
            AccountStatus.ACTIVE -> Pair(true, true)
            else -> Pair(false, false)
        }

    /**
     * isToChange is true when called from handleMobileResult and false from a user tap. The
     * internal id falls back to an empty string when no card is selected.
     */
    private fun startPluxeePayInitialisation(isToChange : Boolean) {
        val crdId = card?.passId
        val internalId = crdId?.let {
            pluxeePayViewModel.getInternalIdForPass(it)
        } ?: ""

         // Only confirmActionCallback and onInitNeeded act here; every other outcome callback is a
         // no-op.
         pluxeePayViewModel.executeActionForCard(
            internalId,
            isToChange,
            confirmActionCallback = { showPluxeePayInfoDialog() },
            callback = { _, _ -> },
            onNeedConditions = {},
            onNeedPayment = { _, _ -> },
            onFixNeeded = {  },
            onFixAndPayNeeded = {  },
            onInitNeeded = { operation ->
                // Navigate to the initialisation screen
                val crd = viewModel.getCardDetailStateFlowValue().value.selectedCard
                if (crd != null) {
                    // The card is read from the current state value rather than the card field,
                    // and the operation string from executeActionForCard is passed through
                    // unchanged.
                    val args = Bundle()
                    args.putString("OPERATION", operation)
                    args.putString("CARD_ID", crd.passId)
                    // Create initialisation fragment with a no-op callback
                    val pluxeePayInitialisationFragment = PluxeePayInitialisationFragment.newInstance{}
                    pluxeePayInitialisationFragment.arguments = args
                    pluxeePayInitialisationFragment.show(parentFragmentManager, PluxeePayInitialisationFragment::class.java.name)
                } else {
                    PopinDialogFragment.createStatusPopin(
                        DialogType.ERROR,
                        getString(R.string.error_internal_error)
                    ).show(childFragmentManager, null)
                }
            }
        )
    }

    private fun showPluxeePayInfoDialog() {
        // Accepting records the activation OTP action and starts secure login; handleMobileResult
        // reacts to isOTPForPluxeePayValid in the secure-login state. Declining unchecks the
        // mobile switch.
        OtpPropositionDialogFragment.newInstance { isAccepted ->
            if (isAccepted) {
                viewModel.updateOtpAction(
                    "OTP_ACTION_ACTIVATE_PLUXEE_PAY"
                )
                viewModel.secureLogin()
            } else {
                updateItemState(
                    R.string.card_details_payment_params_mobile,
                    newChecked = false,
                )
            }
        }.show(parentFragmentManager, null)
    }
}
