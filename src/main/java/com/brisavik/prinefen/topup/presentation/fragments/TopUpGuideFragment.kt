/*
 * Introduces top-up and routes the user either to condition validation or to card association.
 * onCreateView fills the description by formatting its string resource with 25 and wires the
 * continue button. onResume records a page view each time the fragment returns to the foreground.
 * On continue, the click is tracked, the view model is asked for the conditions tied to two offer
 * codes, and the next activity is chosen from that answer.
 */
package com.brisavik.prinefen.topup.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.guerdons.prinefen.R
import app.binding.FragmentGuideTopUpBinding
import kotlinx.coroutines.CoroutineScope
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.topup.presentation.activities.TopUpCardAssociationActivity
import com.brisavik.prinefen.topup.presentation.activities.ValidateTopUpConditionsActivity
import com.brisavik.prinefen.topup.presentation.viewmodels.TopUpViewModel

class TopUpGuideFragment : BaseBrisavikFragment<FragmentGuideTopUpBinding>() {

    companion object{
    }

    override fun getLayoutResId() = R.layout.fragment_guide_top_up

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentGuideTopUpBinding =
        FragmentGuideTopUpBinding::inflate

    override fun initObservable(scope: CoroutineScope) {
    }

    /**
     * Must be set before continue is tapped, because proceedToNextScreen reads it without a check.
     */
    lateinit var viewModel: TopUpViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding?.description?.text = getString(R.string.top_up_guide_description).format(25)
        binding?.button?.setOnClickListener { onContinueClick(it) }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        baseViewModel.trackPage(activity, R.string.tag_pluxee_screen_top_up_intro)
    }

    private fun onContinueClick(view: View) {
        proceedToNextScreen()
    }

    private fun proceedToNextScreen() {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_top_up_continue)
        val conditions = viewModel.getConditionsWithOffers(listOf("TOP_UP", "TOP_UP_TREEZOR"))
        // If at least one returned condition needs validation, the validation screen opens with
        // the EXTRA_CGU extra. With an empty list, any() is false, so the user goes straight to
        // card association.
        val hasValidations = conditions.any { it.isConditionsValidationRequired() }
        val i = if (hasValidations) Intent(requireActivity(), ValidateTopUpConditionsActivity::class.java).apply {
            putExtra("EXTRA_CGU", "EXTRA_CGU")
        } else Intent(requireActivity(), TopUpCardAssociationActivity::class.java)
        startActivity(i)
    }
}
