/*
 * Shows the around-me screen in an activity with a secondary toolbar, picking its content fragment
 * from an integer display mode carried by the launching intent.
 */
package com.brisavik.prinefen.aroundMe.presentation.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.aroundMe.presentation.fragments.AroundMeFragment
import app.binding.ActivityAroundMeBinding

class AroundMeActivity : BaseBrisavikActivity<ActivityAroundMeBinding>() {
    companion object {}

    override fun getLayoutId() = R.layout.activity_around_me

    override fun getBindingInflater(): (LayoutInflater) -> ActivityAroundMeBinding = ActivityAroundMeBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarAsSecondary(getString(R.string.around_me_title))

        // Determine display mode from intent.
        val fragment =
            when (intent.getIntExtra("EXTRA_DISPLAY_MODE", 0)) {
                0 -> AroundMeFragment()
                else -> null
            }

        // Mode 0, the default when the extra is missing, fills the root container with a new
        // AroundMeFragment; other modes leave the fragment null, so the activity finishes at once.
        fragment?.run {
            replaceFragment(R.id.around_me_fragment_root, fragment, false)
        } ?: run { finish() }
    }
}
