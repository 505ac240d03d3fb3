/*
 * Runs a wallet card operation inside a non-cancelable dialog. It first makes sure the offer's
 * conditions are accepted, then watches the wallet helper's status and, when needed, provisions
 * the wallet through an HceSession whose callbacks this fragment receives. Once the wallet is
 * connected, the operation read from the arguments adds one card, removes one, or migrates a list
 * of cards one after another. While each status flow reports RUNNING, progress text is shown in
 * the loader. Every outcome ends in showResultDialog, which dismisses this dialog and shows a
 * status popin on the host activity, while the view model holds the user cards, the SDK instance
 * and the status flows.
 */
package com.brisavik.prinefen.pluxeePay.presentation.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.activities.ValidateBrisavikPayConditionsActivity
import com.brisavik.prinefen.activities.ValidateBrisavikPayfavoritesActivity
import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment
import app.binding.PayInitialisationBinding as FragmentBrisavikPayInitialisationBinding
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.pluxeePay.presentation.viewmodel.PluxeePayViewModel
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayErrorCode
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper.HelperStatus
import com.brisavik.prinefen.tools.sodexopay.CheckResult
import com.brisavik.prinefen.tools.sodexopay.CheckResult.BrisavikPayResultStatus
import java.net.ProtocolException
import fr.welvivik.sdk.WelvivikError
import fr.welvivik.sdk.ErrorCode
import fr.welvivik.sdk.DeviceSupportError
import fr.welvivik.sdk.CardType2
import fr.welvivik.sdk.HceSession
import fr.welvivik.sdk.HceCallback
import java.util.LinkedList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Acts as the HceCallback for the session it creates, so SDK events reach the overrides below on
 * this same instance.
 */
class PluxeePayInitialisationFragment : BaseDialogFragment<FragmentBrisavikPayInitialisationBinding>(), HceCallback {
    companion object {
        private const val OPERATION = "OPERATION"
        private const val OPERATION_ADD_CARD = "OPERATION_ADD_CARD"
        private const val OPERATION_REMOVE_CARD = "OPERATION_REMOVE_CARD"
        private const val OPERATION_MIGRATE_CARD = "OPERATION_MIGRATE_CARD"
        private const val CARD_ID = "CARD_ID"
        private const val CARDS_IDS = "CARDS_IDS"
        /**
         * Only the dismiss callback is set here; the operation, card id and card ids are read from
         * the fragment arguments in onCreate.
         */
        fun newInstance(onDismiss: () -> Unit): PluxeePayInitialisationFragment {
            return PluxeePayInitialisationFragment().apply {
                setOnDismissCallback(onDismiss)
            }
        }
    }
    /**
     * Read in onCreate, so it must be assigned before the fragment is created; lateinit access
     * before that throws.
     */
    lateinit var viewModel: PluxeePayViewModel
    /**
     * Holds one of the OPERATION_* values, or null; any other value ends in an unknown error once
     * the wallet connects.
     */
    private var operation: String? = null
    private var cardId: String? = null
    /**
     * Pass ids to migrate, taken from the CARDS_IDS string list argument.
     */
    private var cardIds: List<String>? = null
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * Assigned in the init block, because activity result launchers have to be registered before
     * the fragment is created.
     */
    private val conditionsLauncher: ActivityResultLauncher<Intent>
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentBrisavikPayInitialisationBinding =
        FragmentBrisavikPayInitialisationBinding::inflate
    private fun getCardsStatusFlow(): Flow<CheckResult<Boolean>?> {
        return viewModel.startCardCreationProcess()
    }
    /**
     * The flag goes unchanged to removeCardFromPluxeePay: single removal passes false and
     * migration passes true.
     */
    private fun getWalletStatusFlow(add: Boolean): Flow<CheckResult<Boolean>?> {
        return viewModel.removeCardFromPluxeePay(add)
    }
    /**
     * Migrates the head of cardIdsList, then calls itself for the next id once card creation
     * reports SUCCESS, so cards move one at a time. cardIdsList[0] is read before removal, so the
     * list must not be empty on entry. Example: ids [a, b] give a first call that takes a (list
     * [b], migrated [a]); on SUCCESS the second call takes b (list [], migrated [a, b]) and the
     * result dialog lists both short PANs.
     */
    private fun migrateCards(index: Int, cardIdsList: LinkedList<String>, migratedCardIds: MutableList<String>) {
        // Captured before migration so that its pass id can be offered as favorite after the last
        // card.
        val selectedCard = viewModel.userWrapper?.cards?.firstOrNull { it.isSelected }
        val newCardInternalId = cardIdsList[0]
        val newCard =
            viewModel.userWrapper?.cards?.map { it.card }?.firstOrNull { it.passId == newCardInternalId }
        // Removing the head here means the size check on SUCCESS sees only the ids still waiting.
        cardIdsList.removeAt(0)
        migratedCardIds.add(newCardInternalId)
        // One flow instance is shared by both coroutines below: one waits for its SUCCESS, the
        // other reports its progress and failure.
        val removal = getWalletStatusFlow(true)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The card creation starts once the card is out of the wallet, and its status is
                // collected here while RESUMED.
                removal.first { it?.status == BrisavikPayResultStatus.SUCCESS }
                getCardsStatusFlow().collect { status ->
                    when (status?.status) {
                        BrisavikPayResultStatus.RUNNING -> {
                            newCard?.shortPan?.also {
                                setProgressing(R.string.brisavik_pay_add_card_progress, it)
                            }
                        }
                        BrisavikPayResultStatus.SUCCESS -> {
                            // Each recursive call starts a fresh pair of collectors for the next
                            // id.
                            if (cardIdsList.size > 0) {
                                migrateCards(index + 1, cardIdsList, migratedCardIds)
                            } else {
                                val shortPans = ArrayList<String?>()
                                // Short PANs are looked up again from the user's cards; an id with
                                // no match adds null to the list.
                                migratedCardIds.forEach { id ->
                                    val shortPan = viewModel.userWrapper?.cards?.map { it.card }?.firstOrNull {
                                        it.passId == id
                                    }?.shortPan
                                    shortPans.add(shortPan)
                                }
                                // The short PANs are joined with ", ", so two cards give a text
                                // such as "1234, 5678".
                                showCardResult(R.string.brisavik_pay_add_cards_success, null, shortPans) {
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        // The favorite choice opens only when the user has two
                                        // active cards, pre-selected with the card that was
                                        // selected before migration.
                                        if (viewModel.hasTwoActiveCards()) {
                                            val intent  = Intent(context, ValidateBrisavikPayfavoritesActivity::class.java)
                                                .apply {
                                                    putExtra("EXTRA_CARD_INTERNAL_FAVORITE_ID", selectedCard?.card?.passId)
                                                }
                                            startActivity(intent)
                                        }
                                    }
                                }
                            }
                        }
                        BrisavikPayResultStatus.FAILURE -> showErrorMessage(status?.errorCode)
                        else -> {}
                    }
                }
            }
        }
        // Delete
        viewLifecycleOwner.lifecycleScope.launch {
            // Wallet status, asked with add = true, is collected while RESUMED. Its SUCCESS starts
            // the card creation above.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                removal.collect { status ->
                    when (status?.status) {
                        BrisavikPayResultStatus.RUNNING -> {
                            newCard?.apply { setProgressing(R.string.brisavik_pay_remove_card_progress, shortPan) }
                        }
                        BrisavikPayResultStatus.FAILURE -> showErrorMessage(status?.errorCode)
                        else -> {}
                    }
                }
            }
        }
    }
    /**
     * A null code falls back to the unknown-error text.
     */
    private fun showErrorMessage(error: BrisavikPayErrorCode?) = showResultDialog(false, error?.messageResId ?: R.string.brisavik_pay_error_unknown)
    /**
     * The card's short PAN is used first; when the card or its short PAN is null, the list is
     * joined with ", ", which gives an empty string for the default empty list.
     */
    private fun showCardResult(@StringRes message: Int, card: Card? = null, shortPans: List<String?> = emptyList(), onDismiss: () -> Unit) = showResultDialog(true, message, card?.shortPan ?: shortPans.joinToString(", "), onDismiss)
    /**
     * Watches the helper status while the fragment is at least CREATED; each status it emits picks
     * the next step: provisioning, running the operation, or showing the error.
     */
    private fun onConditionsValidated() {
        viewModel.brisavikPay.also { brisavikPay ->
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    brisavikPay.status.collect { status ->
                        when (status) {
                            HelperStatus.NOT_PROVISIONED -> startProvisioning()
                            HelperStatus.CONNECTED,
                            HelperStatus.CONNECTED_FIXABLE_ERROR -> onWalletProvisionedAndConnected()
                            HelperStatus.FATAL_ERROR -> showErrorMessage(viewModel.brisavikPay.lastErrorCode)
                            HelperStatus.FIXABLE_ERROR -> {
                                // Provisioning is retried only when no SDK instance exists yet and
                                // the helper reports it is needed; otherwise the helper's last
                                // error is shown.
                                if (viewModel.welvivikSdk == null && brisavikPay.isProvisioningNeeded) {
                                    startProvisioning()
                                } else {
                                    showErrorMessage(
                                        brisavikPay.lastErrorCode
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
    /**
     * Marks the wallet active before any operation, then starts the collector that matches the
     * operation argument.
     */
    private fun onWalletProvisionedAndConnected() {
        val id = cardId
        viewModel.setWalletActivated(true)
        when (operation) {
            OPERATION_ADD_CARD -> {
                // If no card matches, RUNNING leaves the loader text and page tracking untouched,
                // since both need a short PAN, and the success text falls back to an empty string.
                val card = viewModel.userWrapper?.cards?.map { it.card }?.firstOrNull { it.passId == id }
                // register wallet cards listener status
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                            getCardsStatusFlow().collect { status ->
                                when(status?.status) {
                                    BrisavikPayResultStatus.RUNNING -> {
                                        card?.shortPan?.also {
                                            baseFragmentViewModel.trackPage(activity, R.string.tag_pluxee_screen_pay_loading)
                                            setProgressing(R.string.brisavik_pay_add_card_progress, it)
                                        }
                                    }
                                    BrisavikPayResultStatus.SUCCESS -> {
                                        // This dialog is gone once the result shows, so the favorite
                                        // choice that follows it is opened from its activity.
                                        val host = requireActivity()
                                        showCardResult(R.string.brisavik_pay_add_card_success, card, emptyList()) {
                                            // promote card to favorite
                                            // check if user has two cards or more to show favorite popup
                                            if (viewModel.hasTwoActiveCards()) {
                                                val intent  = Intent(host, ValidateBrisavikPayfavoritesActivity::class.java)
                                                    .apply {
                                                        putExtra("EXTRA_CARD_INTERNAL_FAVORITE_ID", id)
                                                    }
                                                host.startActivity(intent)
                                            }
                                        }
                                    }
                                    BrisavikPayResultStatus.FAILURE -> showErrorMessage(status?.errorCode)
                                    else -> {}
                                }
                            }
                    }
                }
            }
            OPERATION_REMOVE_CARD -> {
                val card = viewModel.userWrapper?.cards?.map { it.card }?.firstOrNull { it.passId == id }
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        getWalletStatusFlow(false).collect { status ->
                            when(status?.status) {
                                BrisavikPayResultStatus.RUNNING -> {
                                    card?.apply { setProgressing(R.string.brisavik_pay_remove_card_progress, shortPan) }
                                }
                                // Removal success shows the result with nothing to do on dismiss.
                                BrisavikPayResultStatus.SUCCESS -> showCardResult(R.string.brisavik_pay_remove_card_success, card, emptyList()) {
                                }
                                BrisavikPayResultStatus.FAILURE -> showErrorMessage(status?.errorCode)
                                else -> {}
                            }
                        }
                    }
                }
            }
            // Migration starts at index 0 with a LinkedList copy of the ids, so removing heads
            // never changes cardIds itself; a null list becomes an empty one.
            OPERATION_MIGRATE_CARD -> migrateCards(0, LinkedList(cardIds ?: emptyList()), ArrayList<String>())
            else -> showErrorMessage(BrisavikPayErrorCode.Unknown)
        }
    }
    /**
     * Eligibility and provisioning failures all record the mapped code on the view model before
     * showing it.
     */
    private fun onEligibilityFailed(error: DeviceSupportError) {
        Logger.log("Device not eligible to wallet. Reason: %s", error)
        viewModel.onProvisioningFailed(BrisavikPayErrorCode.fromSdkFailure(error))
        showErrorMessage(BrisavikPayErrorCode.fromSdkFailure(error))
    }
    private fun onProvisioningFailed(code: ErrorCode) {
        Logger.log("Wallet provisioning failed. Error: %s", code)
        viewModel.onProvisioningFailed(BrisavikPayErrorCode.fromSdkErrorCode(code))
        showErrorMessage(BrisavikPayErrorCode.fromSdkErrorCode(code))
    }
    /**
     * A protocol exception carries no SDK code, so a generic provisioning error is recorded and
     * shown.
     */
    private fun onProvisioningException(error: ProtocolException) {
        Logger.logException(error, "Wallet provisioning failed")
        val errorCode = BrisavikPayErrorCode.ProvisioningErrorUnknown
        viewModel.onProvisioningFailed(errorCode)
        showErrorMessage(errorCode)
    }
    /**
     * A null message clears the loader text. If formatting throws IllegalArgumentException, the
     * same text is set from a coroutine each time the fragment returns to RESUMED.
     */
    private fun setProgressing(@StringRes message: Int? = 0, formatArg: String? = null) {
        try {
            binding?.loaderMessage?.text = message?.let { getString(it, formatArg) }
        } catch (e: IllegalArgumentException){
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    binding?.loaderMessage?.text = message?.let { getString(it, formatArg) }
                }
            }
        }
    }

    /**
     * Dismisses this dialog first, moves MainActivity off the pay tab if that tab is selected,
     * then asks a BaseBrisavikActivity host to show the popin; other hosts show nothing. The
     * message resource is formatted with txt.
     */
    private fun showResultDialog(success: Boolean, @StringRes message : Int = 0, txt: String? = null, onDismiss: () -> Unit = {}){
        dismissAllowingStateLoss()
        (activity as? MainActivity)?.apply {
            if (this.bottomNavigationView?.selectedItemId == R.id.pay) this.bottomNavigationView?.selectedItemId = R.id.home
        }
        (activity as? BaseBrisavikActivity<*>)?.let {
            it.showStatusPopin(success, getString(message, txt), onDismiss = onDismiss)
        }
    }
    /**
     * Any previous provisioning instance is replaced by a new one with this fragment as its
     * listener. Callbacks then arrive through the HceCallback overrides below.
     */
    private fun startProvisioning() {
        try {
            setProgressing(R.string.brisavik_pay_provisioning_progress)
            // Create/re-create the provisioning instance
            viewModel.welvivikSdk = HceSession(requireContext(), this)
            viewModel.welvivikSdk?.start()
        } catch (b: ProtocolException) {
            onProvisioningException(b)
        }
    }
    /**
     * Only logged; no state changes here.
     */
    override fun onHceStopped(data: Any?) {
        Logger.log("Wallet provisioning pending")
    }
    /**
     * Only the reason is mapped to an error code; data and message are not used.
     */
    override fun onHceError(reason: DeviceSupportError, data: Any?, message: String?) {
        onEligibilityFailed(reason)
    }
    // Device eligible: connect the wallet
    override fun onCardsChanged(eligible: Boolean, eligibleProducts: List<CardType2>, data: Any?) {
        // Configuration runs only while the activity stays open and the session still exists;
        // onDestroy clears the session, so late events take the else branch, which logs a crash
        // and finishes the activity.
        if (!requireActivity().isFinishing && viewModel.welvivikSdk != null) {
            try {
                val user = viewModel.userWrapper?.user
                // Passes the user's ciamUuid, null, the fixed issuer string and the cleaned owner
                // phone; with no user the first argument is null.
                viewModel.welvivikSdk?.configure(user?.ciamUuid, null, "ISSUER_ID", viewModel.getCleanPhoneOwner())
            } catch (b: ProtocolException) {
                onProvisioningException(b)
            }
        } else {
            baseFragmentViewModel.logCrash(IllegalStateException("Receiving device eligible event with state isFinished (${requireActivity().isFinishing}) and provisioning instance is ${viewModel.welvivikSdk}"))
            if (!requireActivity().isFinishing) {
                requireActivity().finish()
            }
        }
    }
    override fun onHceStarted(data: Any?) {
        // Success is reported to the view model; no further step is taken from this callback.
        viewModel.onProvisioningSuccess()
    }

    /**
     * Start and stop errors are both handled as provisioning failures using the SDK's error code.
     */
    override fun onHceStartError(error: WelvivikError, data: Any?) {
        val errorCode = error.error
        onProvisioningFailed(errorCode)
    }
    override fun onHceStopError(error: WelvivikError, data: Any?) {
        val errorCode = error.error
        onProvisioningFailed(errorCode)
    }
    /**
     * After initialisation succeeds, setEnabled(true) starts the eligibility check, whose outcome comes
     * back through onCardsChanged or onHceError.
     */
    override fun onHceReady(data: Any?) {
        Logger.info("Wallet provisioning initialisation succeeded, checks the device eligibility")
        try {
            viewModel.welvivikSdk?.setEnabled(true)
        } catch (b: ProtocolException) {
            onProvisioningException(b)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PluxeeTheme_Dialog)
        // The card id is also stored on the view model as selectedPassId.
        arguments?.getString(CARD_ID)?.let { cardIdValue ->
            viewModel.selectedPassId = cardIdValue
            cardId = cardIdValue
        }
        arguments?.getString(OPERATION)?.let { operationValue ->
            operation = operationValue
        }
        arguments?.getStringArrayList(CARDS_IDS)?.let { cardIdsList ->
            cardIds = cardIdsList
        }
        // With no conditions, or none needing validation, the flow continues at once; otherwise it
        // waits for the conditions activity result handled in init.
        viewModel.getLatestConditionsByOffer()?.also {
            if (it.isConditionsValidationRequired) {
                val intent = Intent(context, ValidateBrisavikPayConditionsActivity::class.java)
                conditionsLauncher.launch(intent)
            } else {
                onConditionsValidated()
            }
        } ?: onConditionsValidated()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so it closes through
        // showResultDialog or its caller.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        return binding?.root
    }
    /**
     * The provisioning instance is released and cleared here so that callbacks arriving after
     * destruction fail the null check in onCardsChanged.
     */
    override fun onDestroy() {
        viewModel.welvivikSdk?.stop()
        viewModel.welvivikSdk = null
        super.onDestroy()
    }
    override fun onDismiss(dialog: DialogInterface) {
        // The caller's callback runs before the base class handles dismissal.
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }
    fun setOnDismissCallback(callback: () -> Unit) {
        onDismissCallback = callback
    }
    init {
        conditionsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onConditionsValidated()
            } else {
                showErrorMessage(BrisavikPayErrorCode.BrisavikPayConditionsNotAccepted)
            }
        }
    }
}
