/*
 * Displays a static screen hosted by FirstCardRegistrationActivity with one button and nothing to
 * observe. Creating the view sets the activity's secondary toolbar title, each resume reports a
 * page view, and a button press reports a click before navigating along the generated add-card
 * action.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import pelnovex.nav.PelnoVexCheckEmailErrorToAddCardDirections
import app.binding.FragmentPelnoVexCheckEmailErrorBinding
import com.guerdons.prinefen.R
import com.brisavik.prinefen.firstCardRegistration.presentation.FirstCardRegistrationActivity
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import kotlinx.coroutines.CoroutineScope

class PelnoVexEmailCheckErrorFragment :
    BaseBrisavikFragment<FragmentPelnoVexCheckEmailErrorBinding>() {


    override fun getLayoutResId() = R.layout.fragment_card_attachment_check_email_error
    /**
     * Supplies the generated inflate function as the factory for the binding type given to the
     * base class.
     */
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPelnoVexCheckEmailErrorBinding =
        FragmentPelnoVexCheckEmailErrorBinding::inflate

    override fun initObservable(scope: CoroutineScope) {
        // NoOp
    }

    
    

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The base result is discarded and binding is read afterwards, so a null binding yields a
        // null view; the cast throws if any other activity hosts this fragment.
        super.onCreateView(inflater, container, savedInstanceState)
        (requireActivity() as FirstCardRegistrationActivity)
            .setToolbarAsSecondary(
                getString(R.string.card_attachment_email_check_error_toolbar_title)
            )

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from the back stack reports the page
        // again.
        baseViewModel.trackPage(activity, R.string.tag_pluxee_screen_onboarding_error)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding or the button is missing, the safe calls skip setup and the screen gets
        // no click handler.
        binding?.emailCheckErrorButton?.setOnClickListener {
            onErrorAddCardClick(it)
        }
    }

    /**
     * Records the click first, then leaves this screen along the add-card action.
     */
    private fun onErrorAddCardClick(view: View) {
        baseViewModel.trackButtonClick(R.string.tag_pluxee_click_onboarding_email_error)
        findNavController().navigate(
            PelnoVexCheckEmailErrorToAddCardDirections.actionToAddCard()
        )
    }
}
