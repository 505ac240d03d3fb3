/*
 * Around-me screen variant that supplies its own binding inflater, registers no extra observers,
 * always requests a search refresh and clears category filters when its view is torn down.
 */
package com.brisavik.prinefen.aroundMe.presentation.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.AroundMeFragmentBinding as FragmentAroundMeBinding
import kotlinx.coroutines.CoroutineScope

class AroundMeFragment : BaseAroundMeFragment() {
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAroundMeBinding =
        FragmentAroundMeBinding::inflate

    override fun initObservable(scope: CoroutineScope) {
        // nothing to do
    }

    override fun shouldRefreshSearch(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // Filters are cleared before super tears the view down.
        viewModel.resetCategoryFilters()
        super.onDestroyView()
    }
}
