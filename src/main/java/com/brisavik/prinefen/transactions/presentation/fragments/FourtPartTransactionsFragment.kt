package com.brisavik.prinefen.transactions.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.status.UiTransaction
import app.binding.FourPartTransactionsBinding
import app.model2.UiStatus
import com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.transactionDetails.presentation.fragments.TransactionDetailFragment
import com.brisavik.prinefen.transactions.presentation.viewmodels.TransactionViewModel
import com.guerdons.prinefen.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.transaction.toUiTransactionDetail
import ui.transactions.SpinnerAdapter
import ui.transactions.TransactionListAdapter

/**
 * All the transactions of a four-part card in one list, grouped by date and filtered by the
 * operation spinner; pulling the list down loads it again.
 */
class FourtPartTransactionsFragment : BaseBrisavikFragment<FourPartTransactionsBinding>() {

    lateinit var viewModelFactory: ViewModelFactory

    // The app's one view model (a singleton): a fragment's own store would clear it when the
    // fragment goes, and the next card's list would never load.
    private val viewModel by lazy { viewModelFactory.create(TransactionViewModel::class.java) }
    private var adapter: TransactionListAdapter? = null

    override fun getLayoutResId() = R.layout.fragment_four_part_transactions

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FourPartTransactionsBinding =
        FourPartTransactionsBinding::inflate

    override fun initObservable(scope: CoroutineScope) {
        viewModel.uiStateFlow.onEach { state ->
            binding?.refreshLayout?.isRefreshing = state.status == UiStatus.LOADING
            if (state.status == UiStatus.SUCCESS || state.status == UiStatus.EMPTY) {
                // The view model keeps the last list through EMPTY: a card without operations shows none.
                val list = if (state.status == UiStatus.SUCCESS) state.list else emptyList()
                // A new adapter is built for each list. The spinner's current choice is applied
                // again, so a filter picked before the reload still holds.
                adapter = TransactionListAdapter(list, ::showTransactionDetail).also {
                    binding?.recyclerView?.adapter = it
                    binding?.operationSpinner?.selectedItemId?.toInt()?.let(it::filterByType)
                }
            }
            // Outside EMPTY, including while loading, the empty-state views are hidden.
            listOf(binding?.emptyViewImage, binding?.emptyViewMessage, binding?.emptyViewTitle).forEach {
                it?.isVisible = state.status == UiStatus.EMPTY
            }
        }.launchIn(scope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.refreshLayout?.setOnRefreshListener { viewModel.loadCardTransactions() }
        binding?.operationSpinner?.adapter = SpinnerAdapter(requireContext())
        binding?.operationSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Before the first list arrives the adapter is null. The choice is applied once
                // the list comes.
                adapter?.filterByType(id.toInt())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // This runs each time the view is created. Because the view model outlives the fragment,
        // coming back loads the list again.
        viewModel.loadCardTransactions()
    }

    override fun onResume() {
        super.onResume()
        baseViewModel.trackPage(activity, R.string.tag_pluxee_screen_transactions)
    }

    private fun showTransactionDetail(transaction: UiTransaction) {
        val bundle = Bundle()
        // Without a context the detail dialog still opens, but with no transaction in its
        // arguments.
        context?.let {
            bundle.putSerializable("EXTRA_TRANSACTION_DETAIL_OBJECT", transaction.toUiTransactionDetail(it, viewModel.dailyLimit))
        }
        TransactionDetailFragment().apply { arguments = bundle }.show(parentFragmentManager, "TRANSACTION_DETAIL_TAG")
    }
}
