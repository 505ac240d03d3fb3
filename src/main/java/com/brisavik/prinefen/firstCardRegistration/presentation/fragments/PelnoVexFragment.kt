/*
 * Presents the first-card onboarding choice between email verification and entering a card number,
 * plus a card for signing out. onCreateView sets the host toolbar. onViewCreated may jump straight
 * to the success destination when the host intent carries CARD_ATTACHED, then wires the two option
 * buttons and fills both option cards and the Compose logout card. Each option click records an
 * analytics event before navigating, and every resume records a page view.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import designsystem.cards.CardVariant
import app.cards.PluxeeInfoCard
import com.guerdons.prinefen.R
import com.brisavik.prinefen.firstCardRegistration.presentation.FirstCardRegistrationActivity
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import app.binding.FragmentPelnoVexBinding
import pelnovex.nav.PelnoVexDirections

class PelnoVexFragment : BaseBrisavikFragment<FragmentPelnoVexBinding>() {

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.fragment_card_attachment
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPelnoVexBinding {
        return FragmentPelnoVexBinding::inflate
    }

    override fun initObservable(scope: CoroutineScope) {
        // Nothing to observe on this screen
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This is a hard cast, so a host other than FirstCardRegistrationActivity throws
        // ClassCastException, unlike the as? casts used for sign-out.
        super.onCreateView(inflater, container, savedInstanceState)
        (requireActivity() as FirstCardRegistrationActivity).setToolbarAsSecondary(
            getString(R.string.registration_new_card_attachment_toolbar_title)
        )
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen records the page again.
        baseViewModel.trackPage(activity, R.string.tag_pluxee_screen_onboarding_options)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val payload = activity?.intent
        // The extra is read from the activity intent, so this check runs again each time the view
        // is created, and the setup below still runs after navigating.
        if (payload?.getBooleanExtra("CARD_ATTACHED", false) == true) {
            findNavController().navigate(PelnoVexDirections.actionToSuccess())
        }

        binding?.emailOption?.button?.setOnClickListener { onEmailOptionClick(it) }
        binding?.cardOption?.button?.setOnClickListener { onCardNumberOptionClick(it) }
        initOptionViews()
    }
    /**
     * Both option bindings expose the same label, description, title, icon and container views;
     * only the texts, icon and background colour differ.
     */
    private fun initOptionViews() {
        binding?.emailOption?.apply {
            label.text = getString(R.string.registration_new_card_email_option_title)
            description.text = getString(R.string.registration_new_card_email_option_subtitle)
            title.text = getString(R.string.registration_new_card_email_option_description)
            icon.setImageResource(R.drawable.ic_office)
            container.setBackgroundColor(requireContext().getColor(R.color.very_yellow_1))
        }

        binding?.cardOption?.apply {
            label.text = getString(R.string.registration_new_card_card_number_option_title)
            description.text = getString(R.string.registration_new_card_card_number_option_subtitle)
            title.text = getString(R.string.registration_new_card_card_number_option_description)
            container.setBackgroundColor(requireContext().getColor(R.color.blue_1))
            icon.setImageResource(R.drawable.ic_card)
        }

        binding?.logoutComposeView?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The card's trailing lambda is its button action. It signs out with the same
            // arguments as the error dialog and does nothing if the host is another activity.
            setContent {
                PluxeeInfoCard(
                    title = getString(R.string.registration_new_card_logout_title),
                    variant = CardVariant.OUTLINED,
                    buttonLabel = R.string.registration_new_card_logout_btn
                ) {
                    (activity as? FirstCardRegistrationActivity)?.signOut(null, false, false, true)
                }
            }
        }
    }

    /**
     * Handles the email path and tracks it as option 1; the card-number handler below follows the
     * same steps as option 2.
     */
    private fun onEmailOptionClick(view: View) {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_onboarding_option_1)
        findNavController().navigate(PelnoVexDirections.actionToEmailVerification())
    }

    private fun onCardNumberOptionClick(view: View) {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_onboarding_option_2)
        findNavController().navigate(PelnoVexDirections.actionToAddCard())
    }
}
