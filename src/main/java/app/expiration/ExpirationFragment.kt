/*
 * Shows a full-screen, non-cancelable dialog warning that a card is expiring, picking one of two
 * Compose screens from the fragment arguments. The expiration timestamp in milliseconds supplies
 * the content, and a boolean argument chooses the ten-day screen (days remaining) or the one-month
 * screen (month and year). Each screen's button logs the same event, sets its own "already shown"
 * flag in preferences and dismisses the dialog.
 */
package app.expiration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.guerdons.prinefen.R
import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment
import com.brisavik.prinefen.persistence.BrisavikPreferences
import app.binding.FragmentExpirationBinding
import expiration.screens.ExpirationOneMonthScreen
import expiration.screens.ExpirationTenDaysScreen
import app.util.DateUtils
import java.util.Calendar

public class ExpirationFragment(
    val preferences: BrisavikPreferences,
) : BaseDialogFragment<FragmentExpirationBinding>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentExpirationBinding = FragmentExpirationBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a light full-screen theme with no title bar, so the dialog fills the whole window.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        baseFragmentViewModel.trackPage(activity, R.string.tag_pluxee_screen_expiration)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The back button and outside touches cannot close the dialog, so only a screen's button
        // closes it, and that button also records the shown flag.
        this.dialog?.setCancelable(false)

        binding?.expirationComposeView?.apply {
            // Disposes the composition with the view tree's lifecycle, which follows the
            // fragment's view rather than the fragment instance.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Bundle.getLong returns 0 for a missing key, so this value is null only when
                // arguments is null. In that case nothing is drawn.
                val expirationTime = arguments?.getLong("expiration_date")
                expirationTime?.let {
                    val showFor10Days = arguments?.getBoolean("obfuscated_card", false) ?: false
                    if (showFor10Days) {
                        val expirationDate =
                            Calendar.getInstance().apply {
                                timeInMillis = it
                            }
                        val today = Calendar.getInstance()
                        ExpirationTenDaysScreen(
                            DateUtils.daysBetween(expirationDate, today).toString(),
                            onClick = {
                                baseFragmentViewModel.trackEvent(R.string.tag_pluxee_screen_expiration_continue)
                                preferences.isExpirationCard10DaysAlreadyShown = true
                                this@ExpirationFragment.dialog?.dismiss()
                            },
                        )
                    } else {
                        // The "MM/yyyy" pattern gives a two-digit month, a slash and a four-digit
                        // year.
                        ExpirationOneMonthScreen(
                            DateUtils.formatMillis(
                                it,
                                "MM/yyyy",
                            ).toString(),
                            onClick = {
                                baseFragmentViewModel.trackEvent(R.string.tag_pluxee_screen_expiration_continue)
                                preferences.isExpirationCard30DaysAlreadyShown = true
                                this@ExpirationFragment.dialog?.dismiss()
                            },
                        )
                    }
                }
            }
        }
    }

    companion object
}
