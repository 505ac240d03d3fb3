/*
 * Base for support-request screens. It picks status and form string resources from the card
 * problem the view model reports, sends the request, and reports progress, success or error
 * through the host activity. onAttach captures the host, onViewCreated starts collectors that fill
 * statusMessages and formMessages, and sendSupportRequest later reads whatever the latest emission
 * wrote. Subclasses draw the delivery address through showDeliveryAddress, first with null and
 * then with each non-null address emitted while resumed.
 */
package com.brisavik.prinefen.support.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.models.CardProblemObject
import com.brisavik.prinefen.models.DeliveryAddress
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.WsStatusCode
import com.brisavik.prinefen.support.presentation.SupportViewModel
import app.spinner.SupportFormAdapter
import dialog.DialogType
import kotlinx.coroutines.launch

/**
 * Fragment for flows where the user have to simply send confirmation of this demand to retrieve a card.
 */
abstract class BaseSupportFragment<VB : ViewBinding> : BaseBrisavikFragment<VB>() {

    /**
     * These are map keys into statusMessages and formMessages, not displayed text.
     */
    companion object {
        private const val SUPPORT_STATUS_SUCCESS = "SUPPORT_STATUS_SUCCESS"
        private const val SUPPORT_STATUS_ERROR = "SUPPORT_STATUS_ERROR"
        private const val SUPPORT_STATUS_LOADING = "SUPPORT_STATUS_LOADING"
        private const val SUPPORT_FORM_SUBTITLE = "SUPPORT_FORM_SUBTITLE"
        private const val SUPPORT_FORM_SUBTITLE_BOLD = "SUPPORT_FORM_SUBTITLE_BOLD"
    }

    /**
     * Must be assigned before onViewCreated runs, because both collectors and sendSupportRequest
     * read it and a lateinit read before assignment throws.
     */
    lateinit var viewModel: SupportViewModel
    /**
     * Stays null when the host is not a BaseBrisavikActivity, so every progress, error and finish
     * call below silently does nothing.
     */
    private var activity: BaseBrisavikActivity<*>? = null
    private var viewCreated = false

    private var statusBindingAdapter: SupportFormAdapter? = null

    /**
     * Each status setter overwrites all three keys, so the last setter to run wins. Before the
     * first cardProblem emission the map is empty: loading passes a null resource, the success
     * popin gets a null message, and the generic error shows nothing.
     */
    private val statusMessages = mutableMapOf<String, Int>()
    /**
     * Only the unreceived, lost and stolen setters write here, and the unreceived setter writes
     * only the subtitle. Entries left by an earlier problem survive. For example, after lost then
     * generic, the lost subtitle and bold subtitle are still present.
     */
    val formMessages = mutableMapOf<String, Int>()

    private fun setHelpNotCreditedStrings() {
        statusMessages[SUPPORT_STATUS_SUCCESS] = R.string.help_not_credited_success
        statusMessages[SUPPORT_STATUS_ERROR] = R.string.help_not_credited_error
        statusMessages[SUPPORT_STATUS_LOADING] = R.string.help_not_credited_loading
    }

    private fun setGenericDeliveryStrings() {
        statusMessages[SUPPORT_STATUS_SUCCESS] = R.string.generic_support_delivery_success
        statusMessages[SUPPORT_STATUS_ERROR] = R.string.generic_support_delivery_error
        statusMessages[SUPPORT_STATUS_LOADING] = R.string.generic_support_delivery_progress
    }

    private fun setUnreceivedCardStrings() {
        formMessages[SUPPORT_FORM_SUBTITLE] = R.string.unreceived_card_delivery_address_info
        statusMessages[SUPPORT_STATUS_SUCCESS] = R.string.unreceived_card_delivery_success
        statusMessages[SUPPORT_STATUS_ERROR] = R.string.unreceived_card_delivery_error
        statusMessages[SUPPORT_STATUS_LOADING] = R.string.generic_support_delivery_progress
    }

    private fun setRetrievePinStrings() {
        statusMessages[SUPPORT_STATUS_SUCCESS] = R.string.retrieve_pin_delivery_success
        statusMessages[SUPPORT_STATUS_ERROR] = R.string.retrieve_pin_delivery_error
        statusMessages[SUPPORT_STATUS_LOADING] = R.string.generic_support_delivery_progress
    }

    /**
     * The given scope is the cardProblem collector's coroutine, so this collection stops with the
     * view lifecycle. Each isCardStolen value swaps between stolen and lost strings.
     */
    private fun manageStolenCard(scope: CoroutineScope) {
        scope.launch {
            viewModel.isCardStolen.collect { cardStolen ->
                if (cardStolen) {
                    setStolenCardStrings()
                } else {
                    setLostCardStrings()
                }
            }
        }
    }

    private fun setLostCardStrings() {
        formMessages[SUPPORT_FORM_SUBTITLE] = R.string.lost_card_delivery_address_info
        formMessages[SUPPORT_FORM_SUBTITLE_BOLD] = R.string.lost_card_delivery_address_info_bold
        statusMessages[SUPPORT_STATUS_SUCCESS] = R.string.lost_card_delivery_success
        statusMessages[SUPPORT_STATUS_ERROR] = R.string.lost_card_delivery_error
        statusMessages[SUPPORT_STATUS_LOADING] = R.string.lost_card_delivery_progress
    }

    private fun setStolenCardStrings() {
        formMessages[SUPPORT_FORM_SUBTITLE] = R.string.stolen_card_delivery_address_info
        formMessages[SUPPORT_FORM_SUBTITLE_BOLD] = R.string.stolen_card_delivery_address_info_bold
        statusMessages[SUPPORT_STATUS_SUCCESS] = R.string.stolen_card_delivery_success
        statusMessages[SUPPORT_STATUS_ERROR] = R.string.stolen_card_delivery_error
        statusMessages[SUPPORT_STATUS_LOADING] = R.string.stolen_card_delivery_progress
    }

    abstract fun showDeliveryAddress(address: DeliveryAddress?)

    fun setStatusBindingAdapter(value: SupportFormAdapter?) {
        statusBindingAdapter = value
    }

    fun getStatusBindingAdapter(): SupportFormAdapter? {
        return statusBindingAdapter
    }

    /**
     * Shows the loading text, then the callback hides progress on both paths before showing the
     * success popin or an error.
     */
    fun sendSupportRequest() {
        activity?.showProgressWithResource(true, statusMessages[SUPPORT_STATUS_LOADING])
        viewModel.sendRetrievePinRequest { result: Boolean, ws3PWsError: TaskError? ->
            if (result) {
                activity?.showProgress(false)
                // Once the fragment is detached, getString and childFragmentManager would throw
                // IllegalStateException, so the popin is skipped after progress is hidden.
                if (!isAdded) return@sendRetrievePinRequest
                val popin =
                    PopinDialogFragment.createStatusPopin(
                        dialogType = DialogType.SUCCESS,
                        message = statusMessages[SUPPORT_STATUS_SUCCESS]?.let { getString(it) }
                    ) {
                        // Dismissing the success popin closes the whole host activity, not just
                        // this fragment.
                        activity?.finish()
                    }

                popin.show(childFragmentManager, /* tag = */ null)
            } else {
                activity?.showProgress(false)
                // A REFAB_DELAY failure shows the server's own message. Any other failure,
                // including a null error, falls back to the mapped error resource and shows
                // nothing if no error entry was set.
                if (ws3PWsError?.code == WsStatusCode.REFAB_DELAY)
                    activity?.showError(
                        ws3PWsError?.message,
                    )
                else statusMessages[SUPPORT_STATUS_ERROR]?.let {
                    activity?.showError(
                        resId = it,
                    )
                }
            }
        }
    }

    override fun getLayoutResId() = R.layout.fragment_retrieve_3p_card_pin

    /**
     * A host of any other type leaves activity null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseBrisavikActivity<*>) {
            activity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = super.onCreateView(inflater, container, savedInstanceState)
        viewCreated = true
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This collector is scoped to the view lifecycle, so it is cancelled in onDestroyView and
        // restarted when a new view is created.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cardProblem.collect { problemObject ->
                if (problemObject?.isPinCodeSupport() != null) setRetrievePinStrings()
                else {
                    when (problemObject) {
                        // The stolen-or-lost choice is deferred to a second collector on
                        // isCardStolen, launched inside this coroutine.
                        CardProblemObject.CODE4_DECLARATION_LOST_OR_THEFT -> manageStolenCard(this)
                        CardProblemObject.CODE9_REQUEST_ABOUT_CARD_LOAD -> setHelpNotCreditedStrings()
                        // Codes 5 and 6 share the unreceived-card texts, including its form
                        // subtitle.
                        CardProblemObject.CODE5_CARD_NOT_RECEIVED, CardProblemObject.CODE6_REFUSAL_OR_FAILURE_TRANSACTION -> setUnreceivedCardStrings()
                        else -> setGenericDeliveryStrings()
                    }
                }
            }
        }
        // This uses the fragment's lifecycle rather than the view's. repeatOnLifecycle restarts
        // collection on every resume and cancels it when paused. Null addresses are ignored, so
        // the view keeps the last address shown.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.deliveryAddress.collect {
                    if (it != null) {
                        showDeliveryAddress(address = it)
                    }
                }
            }
        }
        // This runs before the RESUMED collector can emit, so subclasses always draw the
        // empty-address state first.
        showDeliveryAddress(null)
    }
}
