/*
 * Shows the transaction history of the active pass as a vertical card list and opens a detail
 * dialog when a card is tapped. Each non-null active pass id asks the view model to load
 * transactions, and each emitted transactions state decides whether the list or the header is
 * shown and whether a feedback message appears. The view model is a lateinit field that Toothpick
 * fills in onCreateView, so anything that uses it, such as the observers and the click handlers,
 * needs that injection to have run first.
 */
package com.brisavik.prinefen.dashboard.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.guerdons.prinefen.R
import app.account.status.UiTransaction
import com.brisavik.prinefen.dashboard.presentation.viewmodels.DashboardViewModel
import app.binding.DashboardHistoryBinding as FragmentDashboardHistoryBinding
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.transactionDetails.presentation.fragments.TransactionDetailFragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.transaction.toUiTransactionDetail
import navigation.HostCallbacks
import recycler.CardAdapter
import recycler.ItemSpacingDecoration
import dashboard.ui.LoadState
import toothpick.Toothpick

class DashboardHistoryFragment : BaseBrisavikFragment<FragmentDashboardHistoryBinding>() {

    @Inject
    lateinit var viewModel: DashboardViewModel

    private val adapter = CardAdapter(::onItemClick)

    override fun getLayoutResId(): Int = R.layout.fragment_dashboard_history
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDashboardHistoryBinding =
        FragmentDashboardHistoryBinding::inflate

    override fun initObservable(scope: CoroutineScope) {
        // Each non-null pass id starts a new load, and a null id is skipped; the context check
        // stops the load once the fragment is detached.
        viewModel.activePassId
            .onEach { id ->
                if (id != null && context != null) {
                    viewModel.getPassTransactions()
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .launchIn(scope)

        viewModel.transactionsState
            .onEach { state ->
                when (state.status) {
                    LoadState.SUCCESS -> {
                        // The list is replaced only on success, so in the other states the adapter
                        // keeps its previous items behind the hidden content.
                        adapter.submitList(state.list)
                        updateVisibility(isVisible = false)
                    }

                    LoadState.LOADING,
                    LoadState.ERROR,
                    LoadState.EMPTY -> {
                        updateVisibility(isVisible = true)
                    }
                }

                // This runs for every emitted state, whatever its status, so a message can appear
                // alongside any of the four states.
                val messageResId = viewModel.getMessageResource(state.list)
                if (messageResId != null) {
                    brisavikActivity?.showFeedbackMessage(messageResId)
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .launchIn(scope)
    }

    private fun updateVisibility(isVisible: Boolean) {
        // Header and content always take opposite visibility: true shows the header and hides the
        // list, false does the reverse.
        binding?.header?.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding?.content?.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    private fun onHistoryClick(v: View) {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_transactions)
        (context as? HostCallbacks)?.navigateBack()
    }

    private fun onItemClick(data: UiTransaction) {
        val fragment = TransactionDetailFragment()
        val args = android.os.Bundle()
        // With no context the extra is never put, and the dialog is still shown with an empty
        // argument bundle.
        context?.also {
            args.putSerializable(
                "EXTRA_TRANSACTION_DETAIL_OBJECT",
                data.toUiTransactionDetail(it, viewModel.getMaxDailyAmount())
            )
        }
        fragment.arguments = args
        fragment.show(parentFragmentManager, "TRANSACTION_DETAIL_TAG")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Opens a child scope under the application scope, keyed by this fragment, and fills the
        // @Inject fields from it.
        Toothpick.inject(this, Toothpick.openScopes(requireActivity().application, this))
        binding?.button?.setOnClickListener(::onHistoryClick)
        // Cards are laid out top to bottom and are not reversed.
        binding?.list?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.list?.adapter = adapter
        val itemDecoration = ItemSpacingDecoration(
            resources.getDimensionPixelSize(R.dimen.margin_large),
            ItemSpacingDecoration.Companion.Direction.BOTTOM,
            true
        )
        binding?.list?.addItemDecoration(itemDecoration)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
