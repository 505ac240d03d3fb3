/*
 * Lists the FAQ categories and searches questions across them. On create it shows a progress
 * message while the view model loads the content, in disconnected mode or not per an intent flag.
 * Only after that load does it build the lists, so the lateinit adapters exist before any search
 * or tap reaches them. Typing swaps the category layout for a search layout and filters through
 * filterTopics, and picking a category opens FaqTopicActivity with its id.
 */
package com.brisavik.prinefen.faq.presentation.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import app.binding.ActivityFaqTopicsBinding
import app.faq.FaqCategory
import app.ui.list.ExpandableAdapter
import app.ui.list.SelectableAdapter
import app.util.TextNormalizer
import app.util.ViewUtils
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.faq.presentation.viewmodel.FaqViewModel
import ui.view.hide
import ui.view.show
import javax.inject.Inject

class FaqTopicsActivity : BaseBrisavikActivity<ActivityFaqTopicsBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_faq_topics

    override fun getBindingInflater(): (LayoutInflater) -> ActivityFaqTopicsBinding = ActivityFaqTopicsBinding::inflate

    @Inject
    lateinit var faqViewmodel: FaqViewModel

    private lateinit var adapter: SelectableAdapter
    private lateinit var searchAdapter: ExpandableAdapter

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarAsSecondary(getString(R.string.faq_title))

        showProgressWithResource(true, R.string.faq_download_progress)

        val disconnected = intent.getBooleanExtra("DISCONNECTED_FAQ_EXTRA", false)

        // The callback hides the progress and calls setupViews even when an error is reported, so
        // after showing the error the screen still lists whatever categories the view model holds.
        faqViewmodel.getFaqContent(disconnected) { error ->
            showProgress(false)
            if (error != null) {
                showTaskError(error)
            }
            setupViews()
        }
    }

    override fun onResume() {
        super.onResume()
        baseViewModel.trackPage(this, R.string.tag_pluxee_screen_faq)
    }

    private fun filterTopics(input: String, isButtonClicked: Boolean) {

        // Search once more than two characters are typed, or on submit
        if (input.length > 2 || isButtonClicked) {

            val text = TextNormalizer.stripAccents(input)
            val questionsAndAnswers = faqViewmodel.searchQuestions(text!!)
            // The item count is read once the new list is in, to choose between the results list
            // and the empty message.
            searchAdapter.submitList(questionsAndAnswers) {
                if (searchAdapter.itemCount == 0) {
                    binding?.searchEmptyMessage?.visibility = View.VISIBLE
                    binding?.searchRecycler?.visibility = View.GONE
                } else {
                    binding?.searchEmptyMessage?.visibility = View.GONE
                    binding?.searchRecycler?.visibility = View.VISIBLE
                }
            }

        } else {
            // Clearing leaves the empty message as onQueryTextChange last set it, and that method
            // hides it before calling here.
            searchAdapter.submitList(null)
        }
    }

    private fun openTopicDetail(topic: FaqCategory) {
        setToolbarAsSecondary(topic.description)

        val intent = Intent(this, FaqTopicActivity::class.java)
        // The key must match the one FaqTopicActivity reads, or that screen gets the default -1
        // instead of this id.
        intent.putExtra("EXTRA_FAQ_TOPIC_ID", topic.id)
        startActivity(intent)
    }

    private fun setupViews() {
        // The search adapter is created before the query listener below is registered, since
        // filterTopics uses it as soon as the text changes. Its item clicks do nothing.
        searchAdapter = ExpandableAdapter {}
        binding?.searchRecycler?.adapter = searchAdapter

        binding?.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                ViewUtils.hideKeyboard(this@FaqTopicsActivity)
                filterTopics(query, true)
                // Returning false lets SearchView carry out its default submit action after the
                // search has run.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Hide or show sub-layout based on search content
                if (newText.isBlank()) {
                    binding?.searchContent?.hide()
                    binding?.contentLayout?.show()
                } else if (!newText.isBlank()) {
                    binding?.contentLayout?.hide()
                    binding?.searchContent?.show()
                }

                // Hide 'empty search' message
                binding?.searchEmptyMessage?.visibility = View.GONE
                filterTopics(newText, false)
                return true
            }
        })

        adapter = SelectableAdapter { topic: FaqCategory -> openTopicDetail(topic) }
        binding?.categoriesRecycler?.adapter = adapter
        binding?.categoriesRecycler?.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        adapter.submitList(faqViewmodel.getCategories())
    }

}
