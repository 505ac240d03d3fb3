/*
 * Shows a refreshable list of news, donations or deals selected by the ARG_TYPE intent extra.
 * onCreate sets the toolbar title and page tracking for that type, wires swipe-to-refresh and the
 * adapter, then starts the first load. Each load asks the view model to fetch the list for the
 * type. When the fetch finishes without an error, the items are read back from the view model and
 * handed to the adapter. Tapping an item tracks its title and opens its button URL.
 */
package com.brisavik.prinefen.newsDealDonation.presentation.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityNewsOrDealsListBinding
import app.util.ExternalIntents
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory
import com.brisavik.prinefen.newsDealDonation.presentation.viewmodel.NewsOrDealsViewModel
import app.adapters.NewsOrDealsAdapter
import javax.inject.Inject

class NewsOrDealsListActivity : BaseBrisavikActivity<ActivityNewsOrDealsListBinding>() {

    private var adapter: NewsOrDealsAdapter? = null
    private var type: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel: NewsOrDealsViewModel by viewModels { viewModelFactory }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityNewsOrDealsListBinding = ActivityNewsOrDealsListBinding::inflate

    override fun getLayoutId(): Int = R.layout.activity_news_or_deals_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, type stays null, no title or tracking is set here, and
        // loadItems fetches nothing.
        type = intent.getStringExtra("ARG_TYPE")?.also {
            when (it) {
                "TYPE_DONS" -> {
                    setToolbarAsSecondary(getString(R.string.news_title_donations))
                    baseViewModel.trackPage(this, R.string.tag_pluxee_screen_donations)
                }

                "TYPE_DEAL" -> {
                    setToolbarAsSecondary(getString(R.string.news_title_good_deals))
                    baseViewModel.trackPage(this, R.string.tag_pluxee_screen_deals)
                }
                else -> {
                    setToolbarAsSecondary(getString(R.string.news_title_news))
                    baseViewModel.trackPage(this, R.string.tag_pluxee_screen_news)
                }
            }
        }

        binding?.newsOrDealsSwipeRefresh?.apply {
            setColorSchemeResources(R.color.medium_purple)
            // A pull reruns the same fetch for the type read in onCreate.
            setOnRefreshListener { loadItems() }
        }

        adapter = NewsOrDealsAdapter { newsOrDeal ->
            baseViewModel.trackButtonClick(newsOrDeal.getHtmlTitle().toString())
            ExternalIntents.openUrl(this, newsOrDeal.buttonUrl)
        }.also {
            binding?.newsOrDealsRecycler?.adapter = it
        }
        binding?.newsOrDealsRecycler?.layoutManager =
            object : LinearLayoutManager(this) {
                // Rows that set no layout params of their own fill the recycler's width and wrap
                // their height.
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        binding?.newsOrDealsRecycler?.addItemDecoration(
            DividerItemDecoration(
                baseContext,
                DividerItemDecoration.VERTICAL
            )
        )
        // The list starts empty, so nothing shows until the first fetch succeeds.
        adapter?.setItems(emptyList())

        loadItems()
    }

    private fun showItems(type: String) {
        adapter?.setItems(viewModel.getNewsOrDealsList(type))
    }

    private fun loadItems() {
        binding?.newsOrDealsSwipeRefresh?.isRefreshing = true
        type?.let { type ->
            showProgress(true)
            // The callback hides the progress indicator and the refresh spinner in both outcomes,
            // then either shows the error or shows the items.
            viewModel.fetchList(type) { error ->
                showProgress(false)
                binding?.newsOrDealsSwipeRefresh?.isRefreshing = false
                if (error != null) {
                    showTaskError(error)
                } else {
                    // Items are read only after a successful fetch, so a failed fetch leaves the
                    // previous list on screen.
                    showItems(type)
                }
            }
        }
    }

    companion object
}
