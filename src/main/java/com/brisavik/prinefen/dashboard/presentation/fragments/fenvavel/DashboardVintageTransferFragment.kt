/*
 * Shows a yearly transfer card whose description is filled with the previous and the current year,
 * plus a button that logs an event and opens an information dialog. The view model is injected,
 * but this screen observes nothing from it, so its text depends only on resources and the year.
 */
package com.brisavik.prinefen.dashboard.presentation.fragments.fenvavel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.guerdons.prinefen.R
import com.brisavik.prinefen.dashboard.presentation.viewmodels.DashboardViewModel
import app.binding.VintageTransferFragmentBindingBase as FragmentDashboardVintageTransferBinding
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import app.fenvavel.ui.FenvavelInformationDialog
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class DashboardVintageTransferFragment : BaseBrisavikFragment<FragmentDashboardVintageTransferBinding>() {

    companion object {
        /**
         * Read once, when the companion is first loaded, so the year does not change while the
         * process lives, even after the calendar moves into a new year.
         */
        private val CURRENT_YEAR = Calendar.getInstance().get(Calendar.YEAR)
    }

    @Inject
    lateinit var viewModel: DashboardViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_dashboard_vintage_transfer
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDashboardVintageTransferBinding =
        FragmentDashboardVintageTransferBinding::inflate

    override fun initObservable(scope: CoroutineScope) {}

    private fun showMoreDialog() {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_fenvavel_more)
        // Shown with a null tag, so it cannot later be found by tag, and each tap adds a new
        // dialog instance.
        FenvavelInformationDialog().show(childFragmentManager, null)
    }

    override fun onViewCreated(view: View, s: Bundle?) {
        super.onViewCreated(view, s)
        binding?.titleText?.text = getString(R.string.dashboard_vintage_transfer_title)
        // The format gets two numbers in this order: the previous year first, then the current
        // year.
        binding?.descriptionText?.text = getString(
            R.string.dashboard_vintage_transfer_description,
            CURRENT_YEAR - 1,
            CURRENT_YEAR
        )
        binding?.actionButton?.setOnClickListener { showMoreDialog() }
    }
}
