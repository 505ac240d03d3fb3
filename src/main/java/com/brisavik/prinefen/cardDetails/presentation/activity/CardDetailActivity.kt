package com.brisavik.prinefen.cardDetails.presentation.activity

import android.os.Bundle
import android.view.LayoutInflater
import app.binding.ActivityCardDetailsBinding
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.cardDetails.presentation.fragments.CardDetailFragment
import com.guerdons.prinefen.R
import common.CardDetailHost

/**
 * Shows CardDetailFragment on its own screen, outside the main navigation; the intent's extras
 * become the fragment's arguments.
 */
class CardDetailActivity : BaseBrisavikActivity<ActivityCardDetailsBinding>(), CardDetailHost {

    override fun getLayoutId(): Int = R.layout.activity_card_details

    override fun getBindingInflater(): (LayoutInflater) -> ActivityCardDetailsBinding =
        ActivityCardDetailsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation. After a recreation, the fragment manager restores the
        // fragment with its arguments, and replacing it again would rebuild it from scratch.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.card_details_root, CardDetailFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    /**
     * Closing the page ends the whole activity, since the fragment is its only content.
     */
    override fun closePage() = finish()
}
