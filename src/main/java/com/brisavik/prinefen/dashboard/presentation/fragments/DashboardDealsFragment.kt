/*
 * Shows a strip of up to three tiles for deals, news and donations, each opening the same list
 * screen with a different type extra. onCreateView injects the fragment, then fills in each tile's
 * icon, label and click handler. Afterwards initObservable watches the view model's card state
 * and, for every non-null value, shows or hides the news and donation tiles from the view model's
 * flags. This code never hides the deals tile and only changes its layout when it stands alone.
 */
package com.brisavik.prinefen.dashboard.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.guerdons.prinefen.R
import com.brisavik.prinefen.dashboard.presentation.viewmodels.DashboardViewModel
import app.binding.DashboardCarouselBinding as FragmentDashboardCarouselBinding
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.newsDealDonation.presentation.activity.NewsOrDealsListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import toothpick.Toothpick

class DashboardDealsFragment : BaseBrisavikFragment<FragmentDashboardCarouselBinding>() {

    lateinit var viewModel: DashboardViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_dashboard_carousel

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDashboardCarouselBinding {
        return FragmentDashboardCarouselBinding::inflate
    }

    override fun initObservable(scope: CoroutineScope) {
        // The flags come with the user's data, which home loads after this view is made: the tiles
        // are set each time a card's state is ready.
        viewModel.cardState.filterNotNull().onEach { updateVisibility() }.launchIn(scope)
    }

    /**
     * The flags are read again on each call, so a later card state can switch tiles either way.
     * For example, news false and donations true hides news, shows donation and returns before the
     * deals tile is touched.
     */
    private fun updateVisibility() {

        val showFlags = viewModel.isDonationsAndNewsEnabled()

        // Show the news and donation tiles only when enabled
        binding?.news?.root?.visibility = if (showFlags.newsEnabled) View.VISIBLE else View.GONE
        binding?.donation?.root?.visibility = if (showFlags.donationsEnabled) View.VISIBLE else View.GONE

        // Once either flag is on, the deals tile keeps its layout. Only when both are off, leaving
        // deals as the single tile, is it re-laid.
        if (showFlags.donationsEnabled || showFlags.newsEnabled) {
            return
        } else {
            // Only the deals tile is left: center its text and re-anchor the image on it
            binding?.deals?.apply {
                text.gravity = Gravity.CENTER
                // The cast needs image to sit in a ConstraintLayout, or it throws. The params
                // object is changed in place, so requestLayout is needed for the new end
                // constraint to take effect.
                val layoutParams = image.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.endToEnd = text.id
                image.requestLayout()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is read only after this call, and if it is still null each tile block below is
        // skipped and null is returned as the view.
        super.onCreateView(inflater, container, savedInstanceState)

        // Injection has to finish before initObservable reads viewModel, which is a lateinit
        // property and throws if read unset.
        Toothpick.inject(this, Toothpick.openScopes(requireActivity().application, this))

        // Each tile gets the same setup: an icon, a label, and a click handler on its root, so the
        // whole tile responds to taps.
        binding?.deals?.apply {
            image.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_deals_deals_pluxee
                )
            )
            text.text = getString(R.string.dashboard_deals_deals)
            root.setOnClickListener { openDeals() }
        }

        binding?.news?.apply {
            image.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_deals_news_pluxee
                )
            )
            text.text = getString(R.string.dashboard_deals_news)
            root.setOnClickListener { openNews() }
        }

        binding?.donation?.apply {
            image.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_deals_donation_pluxee
                )
            )
            text.text = getString(R.string.dashboard_deals_donation)
            root.setOnClickListener { openDonations() }
        }

        return binding?.root
    }

    /**
     * The three open methods differ only in the tracked tag and the ARG_TYPE value passed to
     * NewsOrDealsListActivity. The event is tracked before the activity is started.
     */
    private fun openDeals() {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_bons_plans)
        val intent = Intent(activity, NewsOrDealsListActivity::class.java)
        intent.putExtra("ARG_TYPE", "TYPE_DEAL")
        startActivity(intent)
    }

    private fun openDonations() {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_donations)
        val intent = Intent(activity, NewsOrDealsListActivity::class.java)
        intent.putExtra("ARG_TYPE", "TYPE_DONS")
        startActivity(intent)
    }

    private fun openNews() {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_news)
        val intent = Intent(activity, NewsOrDealsListActivity::class.java)
        intent.putExtra("ARG_TYPE", "TYPE_NEWS")
        startActivity(intent)
    }
}
