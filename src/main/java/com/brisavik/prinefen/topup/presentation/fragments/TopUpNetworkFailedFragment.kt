/*
 * Shows the network-failure top-up screen and adds no behaviour beyond its layout. It names its
 * layout resource, hands the base class the generated inflate function, and observes nothing.
 */
package com.brisavik.prinefen.topup.presentation.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.guerdons.prinefen.R
import app.binding.TopUpNetworkFailedBinding as FragmentTopUpNetworkFailedBinding
import kotlinx.coroutines.CoroutineScope
import com.brisavik.prinefen.fragments.BaseBrisavikFragment

class TopUpNetworkFailedFragment : BaseBrisavikFragment<FragmentTopUpNetworkFailedBinding>() {

    override fun getLayoutResId() = R.layout.fragment_top_up_network_failed

    /**
     * The function reference matches the (inflater, parent, attach) signature the base class asks
     * for.
     */
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTopUpNetworkFailedBinding =
        FragmentTopUpNetworkFailedBinding::inflate

    override fun initObservable(scope: CoroutineScope) {
    }
}
