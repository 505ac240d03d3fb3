/*
 * Shows the questions of one FAQ category, picked by an id from the intent, or closes at once when
 * the view model finds no category for that id. The id comes from the topics list screen under the
 * same extra key. The questions are shown sorted in an expandable list, and tapping one puts its
 * description in the toolbar.
 */
package com.brisavik.prinefen.faq.presentation.activity

import android.os.Bundle
import android.view.LayoutInflater
import app.binding.ActivityFaqTopicBinding
import app.faq.FaqCategory
import app.ui.list.ExpandableAdapter
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.faq.presentation.viewmodel.FaqViewModel
import javax.inject.Inject

/**
 * Displays a single FAQ topic.
 */

class FaqTopicActivity : BaseBrisavikActivity<ActivityFaqTopicBinding>() {

    companion object {}

    override fun getLayoutId(): Int = R.layout.activity_faq_topic

    override fun getBindingInflater(): (LayoutInflater) -> ActivityFaqTopicBinding = ActivityFaqTopicBinding::inflate

    @Inject
    lateinit var viewmodel: FaqViewModel

    private var topic: FaqCategory? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarAsSecondary(getString(R.string.faq_title))
        // When the extra is absent this reads -1, which is passed to getTopic like any other id.
        val topicId = intent.getIntExtra("EXTRA_FAQ_TOPIC_ID", -1)
        topic = viewmodel.getTopic(topicId)

        if (topic != null) {
            binding?.titleText?.setText(topic?.description)
            val adapter = ExpandableAdapter { question ->
                setToolbarAsSecondary(question.description)
            }
            // The !! is needed because topic is a mutable property, which Kotlin won't smart-cast
            // after the null check above.
            adapter.submitList(topic!!.getSortedQuestions())
            binding?.topicRecycler?.adapter = adapter
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        baseViewModel.trackPage(this, R.string.tag_pluxee_screen_faq_topic)
    }

}
