/*
 * Shows the selected dashboard card: its PAN, balances, daily limit, arrows for moving between
 * several cards, and a status message panel. initObservable collects cardState and selectedIndex.
 * Each non-null card state goes to renderCard, which fills the text fields and then calls
 * handleCardsContent. handleCardsContent restarts a collector that picks the footer layout and
 * message card from the card status and the account status. renderMessage and showActivableMessage
 * fill the two message cards. onViewCreated wires the daily balance help popin and registers the
 * launcher used for card activation.
 */
package com.brisavik.prinefen.dashboard.presentation.fragments

import app.account.status.AccountStatus
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import we.DashboardCardStatus
import we.DashboardState
import com.guerdons.prinefen.R
import com.brisavik.prinefen.cardActivation.presentation.activity.CardActivationActivity
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import com.brisavik.prinefen.dashboard.presentation.viewmodels.DashboardViewModel
import app.binding.FragmentDashboardCardDetailsBinding
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import com.brisavik.prinefen.pluxeePay.presentation.viewmodel.PluxeePayViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DashboardCardDetailsFragment :
    BaseBrisavikFragment<FragmentDashboardCardDetailsBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_dashboard_card_details

    /**
     * The container is asserted non-null, so this inflater throws if it is called without a parent
     * view group.
     */
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDashboardCardDetailsBinding = { inflater, container, attach -> FragmentDashboardCardDetailsBinding.inflate(inflater, container!!, attach) }

    /**
     * Not assigned in this class, so it must be set before initObservable or any render runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DashboardViewModel
    lateinit var pluxeePayViewModel: PluxeePayViewModel
    /**
     * Assigned in onViewCreated and used only by the activation button that handleCardsContent
     * builds.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the current status collector so that the next handleCardsContent call can cancel it.
     */
    private var cardsContentJob: Job? = null

    /**
     * Each call cancels the collector of the previous call and starts a new one tied to the view
     * lifecycle that runs only while RESUMED. It re-renders from the state passed in whenever the
     * account status in cardStatusType emits.
     */
    private fun handleCardsContent(state: DashboardState) {
        // Without this cancel, every cardState emission would add another collector, and stale
        // states would keep re-rendering the same views.
        cardsContentJob?.cancel()
        cardsContentJob = viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.cardStatusType.collect {
                    // Both message cards are hidden first. ACTIVE and UNKNOWN then leave both
                    // hidden, unless the activable check below shows the error card.
                    binding?.dashboardCardDetailsInfoCard?.root?.visibility = View.GONE
                    binding?.dashboardCardDetailsErrorCard?.root?.visibility = View.GONE
                    // Branches on the state captured when the collector started, while it is the
                    // account status just emitted.
                    when (state.cardStatus) {
                        DashboardCardStatus.ACTIVE -> {
                            updateFooterVisibility(true)
                        }

                        DashboardCardStatus.INACTIVE -> {
                            // A null answer counts as false, so updateFooterVisibility shows the
                            // regular daily balance layout.
                            updateFooterVisibility(viewModel.canPayWithBrisavikPay() ?: false)

                            // The locked label appears only for an ACTIVE account status; any
                            // other status hides the label and leaves only the title and button.
                            val label = if (it == AccountStatus.ACTIVE) {
                                R.string.dashboard_card_info_locked_cv
                            } else {
                                null
                            }
                            renderMessage(
                                titleRes = R.string.dashboard_card_error_inactive_cv_title,
                                labelRes = label,
                                buttonRes = R.string.dashboard_card_error_inactive_cv_btn,
                                isError = false,
                            ) {
                                (activity as? MainActivity)?.navigateToPassWithLock(isLocked = true)
                            }
                        }

                        DashboardCardStatus.LOCKED -> {
                            updateFooterVisibility(viewModel.canPayWithBrisavikPay() ?: false)

                            val label = if (it == AccountStatus.ACTIVE) {
                                R.string.dashboard_card_info_locked_cv
                            } else {
                                null
                            }
                            // Error-styled with no button. The empty lambda still becomes the
                            // card's root click listener, so tapping the card does nothing.
                            renderMessage(
                                titleRes = R.string.dashboard_card_error_locked_cv_title,
                                labelRes = label,
                                buttonRes = null,
                                isError = true
                            ) {}
                        }

                        DashboardCardStatus.LOGICALLY_PRODUCED -> {
                            updateFooterVisibility(isVisible = false)
                            // This status uses the info card instead of the error card, so the
                            // error card stays hidden here.
                            showActivableMessage(R.string.dashboard_card_info_activable_cv)
                        }

                        DashboardCardStatus.EXPIRED -> {
                            updateFooterVisibility(isVisible = false)
                            renderMessage(
                                titleRes = R.string.dashboard_card_error_expired_cv_title,
                                labelRes = null,
                                buttonRes = null,
                                isError = true,
                            ) {}
                        }

                        DashboardCardStatus.UNKNOWN -> {
                            updateFooterVisibility(isVisible = false)
                        }

                        else -> {
                            //no-op
                        }
                    }

                    // Reads the view model's current card state, not the captured one. Both blocks
                    // write to the same error card, so an activable card overrides the when
                    // branch. For example, an INACTIVE activable card ends up showing the
                    // activable title and button, and the inactive message is lost.
                    viewModel.cardState.value?.let {
                        if (it.isActivable) {
                            renderMessage(
                                titleRes = R.string.dashboard_card_error_activable_cv_title,
                                labelRes = R.string.dashboard_card_error_activable_cv,
                                buttonRes = R.string.dashboard_card_error_activable_cv_btn,
                                isError = true

                            ) {
                                // Go to the card activation view
                                baseViewModel.trackEvent(R.string.tag_pluxee_click_activate_card)
                                val intent = Intent(context, CardActivationActivity::class.java)
                                // The result of this launch is handled by the callback registered
                                // in onViewCreated.
                                intent.putExtra("EXTRA_CARD_INTERNAL_ID", viewModel.activePassId.value)
                                activityResultLauncher.launch(intent)
                            }
                        }
                    }

                }


            }
        }
    }

    private fun renderCard(state: DashboardState) {
        // A missing pass id is stored as an empty string.
        pluxeePayViewModel.selectedPassId = state.passId ?: ""
        binding?.dashboardCardDetailsDailyBalanceInfoBtn?.visibility =
            if (!state.isDailyBalanceInfoHidden) View.VISIBLE else View.GONE

        binding?.apply {
            dashboardCardDetailsPanTv.text = state.pan
            dashboardCardDetailsTotalBalanceTv.text = state.totalBalance
            dashboardCardDetailsDailyBalanceTv.text = state.dailyBalance
            dashboardCardDetailsDailyMaxBalanceTv.text =
                this@DashboardCardDetailsFragment.getString(
                    R.string.dashboard_daily_balance_max_title,
                    state.dailyMaxBalance
                )
            // The info card under the daily balance is hidden whenever the daily balance is
            // unavailable.
            includeDailyBalanceInfoCard.root.visibility =
                if (!state.isDailyBalanceUnavailable) View.VISIBLE else View.GONE
        }


        // Called on every render so that the status collector switches to the newest state.
        handleCardsContent(state)
    }

    /**
     * Does nothing until cardState holds a value. The two layouts are always set to opposite
     * visibilities, so exactly one of them shows. dailyBalanceUnavailableLayout appears only when
     * the daily balance is unavailable and isVisible is true.
     */
    private fun updateFooterVisibility(isVisible: Boolean) {
        val state = viewModel.cardState.value ?: return
        // Example: unavailable true and isVisible true shows the unavailable layout and hides the
        // daily layout; any other combination shows the daily layout.
        binding?.dashboardCardDetailsDailyBalanceUnavailableLayout?.visibility =
            if (state.isDailyBalanceUnavailable && isVisible) View.VISIBLE else View.GONE

        binding?.dashboardCardDetailsDailyBalanceLayout?.visibility =
            if (state.isDailyBalanceUnavailable && isVisible) View.GONE else View.VISIBLE
    }


    private fun updatePagerArrows(index: Int) {
        // A null pass count returns early and leaves the pager layout as it was.
        val count = viewModel.getPassCount() ?: return

        // Example with count 3: index 0 enables only Next, index 2 enables only Previous, and
        // index 1 enables both.
        if (count > 1) {
            binding?.dashboardCardDetailsMulticardLayout?.visibility = View.VISIBLE
            binding?.dashboardCardDetailsNextBtn?.isEnabled = index + 1 < count
            binding?.dashboardCardDetailsPreviousBtn?.isEnabled = index - 1 >= 0
        } else {
            binding?.dashboardCardDetailsMulticardLayout?.visibility = View.GONE
        }
    }


    /**
     * Fills and shows the error card. Each null resource hides its matching view. Both the whole
     * card and the button run onButtonClick.
     */
    private fun renderMessage(
        titleRes: Int?,
        labelRes: Int?,
        buttonRes: Int?,
        isError: Boolean = true,
        onButtonClick: () -> Unit
    ) {
        binding?.dashboardCardDetailsErrorCard?.root?.visibility = View.VISIBLE
        binding?.dashboardCardDetailsErrorCard?.apply {
            title.visibility = if (titleRes != null) View.VISIBLE else View.GONE
            if (titleRes != null) title.text = getString(titleRes)

            label.visibility = if (labelRes != null) View.VISIBLE else View.GONE
            if (labelRes != null) label.text = getString(labelRes)

            buttonLayout.visibility = if (buttonRes != null) View.VISIBLE else View.GONE
            // Set even when buttonRes is null, so the card root stays clickable without a visible
            // button.
            root.setOnClickListener { onButtonClick() }

            button.visibility = if (buttonRes != null) View.VISIBLE else View.GONE
            // With no button, the hidden button keeps any listener set by an earlier call.
            if (buttonRes != null) {
                button.setText(buttonRes)
                button.setOnClickListener { onButtonClick() }
            }

            // Error style uses dark_red_8 for the text and the stroke. The non-error style uses
            // orange_8 for the text and orange_5 for the stroke.
            val (errorMessageTitleColor, strokeColor) = if (isError) {
                ContextCompat.getColor(requireContext(), R.color.dark_red_8)
                    .let { it to it }
            } else {
                ContextCompat.getColor(requireContext(), R.color.orange_8) to
                        ContextCompat.getColor(requireContext(), R.color.orange_5)
            }

            title.setTextColor(errorMessageTitleColor)
            label.setTextColor(errorMessageTitleColor)
            card.strokeColor = strokeColor

        }
    }

    private fun showActivableMessage(message: Int?) {
        // A null message leaves the info card shown with empty text.
        binding?.dashboardCardDetailsInfoCard?.cardItemMessage?.text = message?.let { getString(message) } ?: ""
        binding?.dashboardCardDetailsInfoCard?.root?.visibility = View.VISIBLE
    }


    override fun initObservable(viewScope: CoroutineScope) {
        // Null states are skipped, so the last rendered card stays on screen.
        viewModel.cardState.onEach { state ->
            state?.let { renderCard(it) }
        }.launchIn(viewScope)

        viewModel.selectedIndex
            .onEach {
                it?.let { index ->
                    updatePagerArrows(index)
                    // The click listeners are rebound on each index emission, capturing that
                    // index. A disabled button from updatePagerArrows does not fire, so these stay
                    // within the pass range while the pager is shown.
                    binding?.dashboardCardDetailsPreviousBtn?.setOnClickListener {
                        viewModel.setCardSelected(index - 1)
                    }
                    binding?.dashboardCardDetailsNextBtn?.setOnClickListener {
                        viewModel.setCardSelected(index + 1)
                    }
                }
            }.launchIn(viewScope)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the root of the binding as it stands after the base call; a null binding yields
        // no view.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.dashboardCardDetailsDailyBalanceInfoBtn?.setOnClickListener {
            // Tracking message info allocated amount
            baseViewModel.trackEvent(R.string.tag_pluxee_click_amount_info)
            // If the context is null, the popin message is null. The amount shown comes from
            // getMaxDailyAmount at the time of the click.
            val popin = PopinDialogFragment.createPopin(
                message = context?.getString(
                    R.string.balance_daily_balance_available_help_message,
                    viewModel.getMaxDailyAmount()
                ),
                buttonTextRes = R.string.account_notifications_information_button,
                topDrawableRes = R.drawable.ic_new_plx_information_logo,
                onPrimaryResult = {
                    baseViewModel.trackEvent(R.string.tag_pluxee_click_amount_info_ok)
                }
            )
            popin.show(childFragmentManager, null)
        }

        // Registered again each time the view is created. Any result other than RESULT_OK is
        // ignored.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Nothing is shown if brisavikActivity is null.
                    brisavikActivity?.showFeedbackMessage(R.string.activation_carte)
                }
            }
    }

}
