/*
 * Shows a full-screen dialog that reports a card registration error and offers only a sign-out
 * action. newInstance stores the optional message in the arguments. onViewCreated reads it back,
 * formats it into the duplicate-card text or falls back to the unknown-error text, and renders the
 * result with the Compose ErrorView.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.guerdons.prinefen.R
import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment
import com.brisavik.prinefen.firstCardRegistration.presentation.FirstCardRegistrationActivity
import app.binding.FragmentPelnoVexErrorBinding
import errors.ErrorView

class PelnoVexErrorFragment : BaseDialogFragment<FragmentPelnoVexErrorBinding>() {

    companion object {
        private const val ARGUMENT_MESSAGE = "ARGUMENT_MESSAGE"

        /**
         * The message is kept in the fragment arguments rather than in a field, and is read back
         * from there; a null message later yields the unknown-error text.
         */
        fun newInstance(message: String?): PelnoVexErrorFragment {
            val bundle = Bundle()
            bundle.putString(ARGUMENT_MESSAGE, message)
            val fragment = PelnoVexErrorFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPelnoVexErrorBinding {
        return FragmentPelnoVexErrorBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so that the full-screen dialog theme is applied before the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.PluxeeTheme_Dialog_Fullscreen)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancel turned off, back presses and outside taps don't dismiss the dialog, so the
        // sign-out button is its only action.
        isCancelable = false
        binding?.errorView?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Only the part after the last ": " of the message is shown, in bold
                val message = arguments?.getString(ARGUMENT_MESSAGE)?.let {
                    // For example, "Error: card exists" becomes "<b>card exists</b><br><br>"
                    // inside the duplicate text, and a message with no ": " is shown whole.
                    getString(
                        R.string.card_registration_duplicate,
                        "<b>" + it.split(": ").last() + "</b><br><br>"
                    )
                } ?: getString(R.string.unknown_error)

                // Because of the as? cast, the click does nothing when the host is some other
                // activity.
                ErrorView(
                    text = message,
                    onSignOutBttnClick = {
                        (activity as? FirstCardRegistrationActivity)?.signOut(null, false, false, true)
                    }
                )
            }
        }

    }
}
