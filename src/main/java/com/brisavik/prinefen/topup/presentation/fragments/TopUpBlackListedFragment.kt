/*
 * Shows the screen for a blacklisted top-up card and sends the user on to resolve it. When the
 * view is created, the fragment reads the view model's current top-up result once into
 * pendingSetting. That snapshot decides both the screen text and which activity the button opens.
 * With a result, the card association header is shown and the button opens the update-setting
 * screen with the result attached. Without one, suspended-card texts replace the layout's own
 * texts and the button opens card association with the reduction extra.
 */
package com.brisavik.prinefen.topup.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import com.guerdons.prinefen.R
import app.binding.FragmentTopUpBlacklistedBinding
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.topup.presentation.activities.TopUpCardAssociationActivity
import com.brisavik.prinefen.topup.presentation.activities.TopUpUpdateSettingActivity
import com.brisavik.prinefen.topup.presentation.viewmodels.TopUpViewModel
import xg.TopUpResultObject

class TopUpBlackListedFragment : BaseBrisavikFragment<FragmentTopUpBlacklistedBinding>() {

    override fun getLayoutResId() = R.layout.fragment_top_up_blacklisted

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTopUpBlacklistedBinding =
        FragmentTopUpBlacklistedBinding::inflate

    override fun initObservable(scope: CoroutineScope) {
    }

    /**
     * Must be assigned before onViewCreated runs, because it is read there without a check;
     * reading it while unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TopUpViewModel

    private var pendingSetting: TopUpResultObject? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pendingSetting = viewModel.topUpResult.value

        if (pendingSetting != null) {
            binding?.cardAssociationHeader?.visibility = View.VISIBLE
        } else {
            binding?.subtitle?.setText(R.string.top_up_guide_suspended_title_label)
            binding?.blacklistedDescription?.setText(R.string.top_up_guide_suspended_description_label)
            binding?.blacklistedButton?.setText(R.string.top_up_guide_new_card_button)
        }

        binding?.blacklistedButton?.setOnClickListener { navigateOnClick(it) }
    }

    private fun navigateOnClick(view: View) {
        val i = if (pendingSetting != null) Intent(
            context,
            TopUpUpdateSettingActivity::class.java
        ).apply {
            // This reads the live value again rather than pendingSetting, so the extra carries
            // whatever the view model holds when the button is tapped.
            putExtra("RESULT_OBJECT", viewModel.topUpResult.value)
        } else Intent(context, TopUpCardAssociationActivity::class.java).apply {
            putExtra("REDUCTION_EXTRA", "REDUCTION_EXTRA")
        }
        startActivity(i)
    }
}
