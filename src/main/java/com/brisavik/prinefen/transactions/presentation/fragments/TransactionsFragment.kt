/*
 * Shows a paged list of transactions, lets the user pick a filter from a spinner, and opens a
 * detail dialog for some tapped entries. Each non-null emission of the view model's filter
 * rebuilds the paging adapter and attaches it to the RecyclerView. A second coroutine sends page
 * data to whichever adapter is current at that moment. Until the first non-null filter arrives the
 * adapter is null, so pages emitted before then reach no adapter. Load-state changes on the
 * adapter turn the activity's progress indicator and the empty-list views on or off.
 */
package com.brisavik.prinefen.transactions.presentation.fragments

import ui.transactions.SpinnerAdapter
import ui.transactions.TransactionPagingAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.guerdons.prinefen.R
import com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import com.brisavik.prinefen.transactionDetails.presentation.fragments.TransactionDetailFragment
import com.brisavik.prinefen.transactions.presentation.viewmodels.TransactionViewModel
import app.binding.FragmentTransactionsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listeners.ITransactionsFragmentListener
import app.transaction.toUiTransactionDetail
import app.account.status.UiTransaction

class TransactionsFragment : BaseBrisavikFragment<FragmentTransactionsBinding>() {

    /**
     * Must be assigned before viewModel is first read, because the viewModels delegate reads it
     * lazily on first access; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: TransactionViewModel by viewModels { viewModelFactory }
    private var listener: ITransactionsFragmentListener? = null
    /**
     * Replaced with a new instance on every non-null filter emission.
     */
    private var adapter: TransactionPagingAdapter? = null

    override fun getLayoutResId() = R.layout.fragment_transactions

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTransactionsBinding =
        (FragmentTransactionsBinding::inflate)

    /**
     * The two child coroutines run concurrently: one rebuilds the adapter and the other feeds it
     * pages.
     */
    override fun initObservable(scope: CoroutineScope) {
        scope.launch {
            launch {
                viewModel.filter.collect { transactionsFilter ->
                    transactionsFilter?.let { buildRegularAdapter() }
                }
            }
            launch {
                // collectLatest cancels a still-suspended submitData call when newer PagingData
                // arrives.
                viewModel.getTransactionPages().collectLatest { pagingData ->
                    adapter?.submitData(pagingData)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement the listener interface fails at once with
        // ClassCastException.
        listener = context as? ITransactionsFragmentListener ?: throw ClassCastException(
            "$context must implement ITransactionsFragmentListener"
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.help, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        (requireActivity() as MainActivity).setToolbarAsSecondary(getString(R.string.transactions_title))

        // The callback is tied to this fragment's lifecycle, so it stops intercepting Back once
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) { findNavController().navigateUp() }

        binding?.transactionsEmptyViewMessage?.setText(R.string.transactions_empty_view_message)

        val operationFilterListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Reads the adapter-provided item id of the current selection, not the position,
                // and compares it with a menu id.
                binding?.transactionsOperationSpinner?.selectedItemId?.toInt()?.let {
                    if (it.equals(R.id.transaction_filter_all)) {
                        baseViewModel.trackEvent(R.string.tag_pluxee_screen_transaction_filter_all)
                    }
                    viewModel.setDailyLimitValue(it)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding?.transactionsOperationSpinner?.adapter = SpinnerAdapter(requireContext())
        binding?.transactionsOperationSpinner?.onItemSelectedListener = operationFilterListener

        return binding?.root
    }

    /**
     * Calls configure(true) on the host activity's toolbar, but only when the host is a
     * MainActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        (hostCallbacks as? MainActivity)?.apply {
            this.toolbar?.configure(true)
        }
    }

    override fun onResume() {
        super.onResume()
        baseViewModel.trackPage(activity, R.string.tag_pluxee_screen_transactions)
    }

    /**
     * A new adapter and layout manager are created on every call, and the previous adapter is
     * dropped.
     */
    private fun buildRegularAdapter() {
        adapter = TransactionPagingAdapter { transaction -> showTransactionDetail(transaction) }
        val layoutManager = object : LinearLayoutManager(context) {
            // Items fill the list's width and wrap their content height.
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
        }
        binding?.transactionsRecyclerView?.layoutManager = layoutManager
        binding?.transactionsRecyclerView?.adapter = adapter
        adapter?.addLoadStateListener { loadState ->
            // show empty list
            val isListEmpty = loadState.source.refresh is LoadState.Error || loadState.source.refresh is LoadState.NotLoading
            if (isListEmpty) {
                (activity as? MainActivity)?.showProgress(false)
                // map is used only for its side effect of setting visibility.
                listOf(binding?.transactionsEmptyViewImage, binding?.transactionsEmptyViewMessage, binding?.transactionsEmptyViewTitle).map {
                    it?.isVisible = adapter?.itemCount == 0
                }
            } else if (loadState.source.refresh == LoadState.Loading) {
                (activity as? MainActivity)?.showProgress(true)
            }
        }
    }

    private fun showTransactionDetail(transaction: UiTransaction) {
        // Transactions without a special status do nothing when tapped.
        if (transaction.hasSpecialStatus().not()) return
        val dialogFragment = TransactionDetailFragment()
        val bundle = Bundle()
        // The detail is built and tracked only while a context is available; otherwise the bundle
        // stays empty.
        context?.let {
            val transactionDetail = transaction.toUiTransactionDetail(it, viewModel.dailyLimit)
            baseViewModel.trackButtonClick(transactionDetail.title)
            bundle.putSerializable("EXTRA_TRANSACTION_DETAIL_OBJECT", transactionDetail)
        }
        dialogFragment.arguments = bundle
        // The tag identifies the dialog within the parent fragment manager.
        dialogFragment.show(parentFragmentManager, "TRANSACTION_DETAIL_TAG")
    }
}
