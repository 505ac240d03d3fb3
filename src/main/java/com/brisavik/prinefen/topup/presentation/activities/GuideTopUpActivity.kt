package com.brisavik.prinefen.topup.presentation.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.binding.GuideDetailsBinding
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity

class GuideTopUpActivity : BaseBrisavikActivity<GuideDetailsBinding>() {

    private fun navigateToTopUpFragment() {

        val navController: NavController
        val action: Int

        // Extras are checked in order, so blacklisted wins over network failure, which wins over
        // a refused card, then pending or transmitted.
        when {
            intent.hasExtra("EXTRA_BLACKLISTED") -> {
                navController = findNavController(R.id.nav_host_container)
                action = R.id.topUpBlackListedFragment
            }

            intent.hasExtra("EXTRA_NETWORK_NOT_AVAILABLE") -> {
                navController = findNavController(R.id.nav_host_container)
                action = R.id.topUpNetworkFailedFragment
            }

            // A card the payment provider refused.
            intent.hasExtra("EXTRA_FAILED") -> {
                navController = findNavController(R.id.nav_host_container)
                action = R.id.topUpFailedFragment
            }

            // Pending and transmitted both lead to the same screen.
            intent.hasExtra("EXTRA_PENDING") || intent.hasExtra("EXTRA_TRANSMITTED") ->{
                navController = findNavController(R.id.nav_host_container)
                action = R.id.topUpPendingFragment
            }

            else -> {
                // With none of the known extras present, the guide screen is shown.
                navController = findNavController(R.id.nav_host_container)
                action = R.id.topUpGuideFragment
            }
        }
        navController.navigate(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarAsSecondary(getString(R.string.top_up_title))
        // Runs after setupToolbar in onCreate, so navigation fires on first activity creation;
        // a recreated activity keeps its restored back stack.
        if (savedInstanceState == null) {
            navigateToTopUpFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_guide_details
    override fun getBindingInflater(): (LayoutInflater) -> GuideDetailsBinding =
        GuideDetailsBinding::inflate
}
