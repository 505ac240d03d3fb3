/*
 * Builds the around-me home screen of three cards, each recording a tracked click before acting:
 * the map and online-shop cards navigate in the main nav host, and the suggestion card opens an
 * external list in a browser. onCreateView lets the base class inflate the binding first, since
 * badging the description and wiring the listeners both need it. Each resume tracks the page and,
 * when the shouldRedirectToWhereToUse argument is set, opens the same browser list once.
 */
package com.brisavik.prinefen.aroundMe.presentation.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import com.guerdons.prinefen.R
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import app.binding.FragmentWhereToUseBinding
import kotlinx.coroutines.CoroutineScope
import navigation.AroundMeHomeFragmentArgs

class AroundMeHomeFragment : BaseBrisavikFragment<FragmentWhereToUseBinding>() {
    companion object {}

    override fun getLayoutResId(): Int = R.layout.fragment_where_to_use

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentWhereToUseBinding =
        FragmentWhereToUseBinding::inflate

    /**
     * Nothing to observe; the screen holds no view-model state.
     */
    override fun initObservable(scope: CoroutineScope) {
    }

    private fun setupDescription() {
        val text = getString(R.string.where_to_use_suggestion_description)
        val descriptionTextSpan = SpannableString(text)
        val descriptionImageSpan =
            ImageSpan(requireContext(), R.drawable.ic_pluxee_mapstr_small)
        // The badge replaces the last character of the text currently shown.
        binding?.suggestionCard?.suggestionDescription?.text?.let { currentText ->
            val badgePosition = currentText.length - 1
            // E.g. a shown text of 40 characters puts the image over index 39 of the resource
            // string, covering 39 to 40; SPAN_EXCLUSIVE_INCLUSIVE extends the span over text
            // inserted right after it but not before it.
            descriptionTextSpan.setSpan(
                descriptionImageSpan,
                badgePosition,
                badgePosition + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
            )
        }
        // Reached even when the shown text is null, in which case the string appears without a
        // badge.
        binding?.suggestionCard?.suggestionDescription?.setText(descriptionTextSpan)
    }

    private fun setupClickListeners() {
        binding?.aroundMapCard?.root?.setOnClickListener { onMapCardClick(it) }
        binding?.suggestionCard?.root?.setOnClickListener { onMapstrCardClick(it) }
        binding?.onlineShopCard?.root?.setOnClickListener { onOnlineCardClick(it) }
    }

    private fun onMapCardClick(view: View) {
        baseViewModel.trackButtonClick(R.string.tag_pluxee_click_around_me_map)
        // Uses the activity's nav_host_container controller, not this fragment's, so the
        // destination must belong to that host's graph.
        requireActivity().findNavController(R.id.nav_host_container).navigate(R.id.baseAroundMeFragment)
    }

    private fun onMapstrCardClick(view: View) {
        baseViewModel.trackButtonClick(R.string.tag_pluxee_click_around_me_mapstr)
        val browserIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://spots.example/list"))
        startActivity(browserIntent)
    }

    private fun onOnlineCardClick(view: View) {
        baseViewModel.trackButtonClick(R.string.tag_pluxee_click_around_me_online)
        requireActivity().findNavController(R.id.nav_host_container).navigate(R.id.partnersFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setupDescription()
        setupClickListeners()
        return binding?.root
    }

    override fun onResume() {
        super.onResume()

        baseViewModel.trackPage(activity, R.string.tag_pluxee_screen_around_me_home)

        // Checked on every resume; dropping the key afterwards stops a later resume, such as
        // returning from the browser, from opening the list again.
        arguments?.let { bundle ->
            if (AroundMeHomeFragmentArgs.fromBundle(bundle).shouldRedirectToWhereToUse) {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://spots.example/list"))
                startActivity(browserIntent)

                // Consume the argument.
                bundle.remove("shouldRedirectToWhereToUse")
            }
        }
    }
}
