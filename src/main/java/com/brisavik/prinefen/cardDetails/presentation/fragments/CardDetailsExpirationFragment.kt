/*
 * Shows an expiration notice for the selected card and may pop up an expiration dialog. It
 * collects the card detail state and classifies the card's days left with warningAndDate. With no
 * warning, the whole root view is hidden. With a warning, it sets the notice content and, unless
 * the matching preference flag says the dialog was already shown, opens an ExpirationFragment.
 * That dialog receives the expiration date and, for the ten-day case, an extra flag.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.account.state.UiCard
import app.account.state.LockState
import com.guerdons.prinefen.R
import app.binding.FragmentCardDetailExpirationBinding
import app.expiration.ExpirationFragment
import app.ui.cardDetails.CardDetailsExpiration
import app.util.DateUtils
import timber.log.Timber
import com.brisavik.prinefen.cardDetails.presentation.viewmodels.CardDetailViewModel
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.persistence.BrisavikPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CardDetailsExpirationFragment : BaseBrisavikFragment<FragmentCardDetailExpirationBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_card_detail_carousel
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCardDetailExpirationBinding {
        return FragmentCardDetailExpirationBinding::inflate
    }

    lateinit var viewModel: CardDetailViewModel

    lateinit var preferences: BrisavikPreferences

    /**
     * Each new state re-runs the whole classification, so the visibility and the dialog decision
     * follow the latest selected card.
     */
    override fun initObservable(scope: CoroutineScope) {
        scope.launch {
            viewModel.getCardDetailStateFlowValue().collect { cardDetailState ->

                val (warning, expirationDate) = warningAndDate(
                    card = cardDetailState.selectedCard
                )

                try {
                    // Visibility is set on every emission, so a card that leaves the warning
                    // window hides the section again.
                    binding?.root?.visibility =
                        if (warning == null) View.GONE else View.VISIBLE

                    warning?.let {

                        binding?.expirationComposeView?.let { composeView ->
                            composeView.setViewCompositionStrategy(
                                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                            )
                            composeView.setContent { CardDetailsExpiration() }
                        }

                        // A new dialog instance is built on each emission that has a warning, even
                        // if it ends up not being shown.
                        val expirationFragment = ExpirationFragment(preferences)

                        // expiration_date is only put in the bundle when a date exists;
                        // warningAndDate pairs a date with every non-null warning.
                        val expirationFragmentBundle = Bundle().also {
                            expirationDate?.let { date -> it.putLong("expiration_date", date) }
                        }

                        when (it) {

                            ExpirationWarning.TEN_DAYS_LEFT -> {
                                if (!preferences.isExpirationCard10DaysAlreadyShown) {
                                    expirationFragmentBundle.putBoolean("obfuscated_card", true)
                                    expirationFragment.apply { arguments = expirationFragmentBundle }
                                        .show(parentFragmentManager, "ExpirationFragment")
                                }
                            }

                            ExpirationWarning.THIRTY_DAYS_LEFT -> {
                                if (!preferences.isExpirationCard30DaysAlreadyShown) {
                                    expirationFragment.apply { arguments = expirationFragmentBundle }
                                        .show(parentFragmentManager, "ExpirationFragment")
                                }
                            }

                        }
                    }
                } catch (e: Exception) {
                    // Any failure while updating views or showing the dialog is reported to the
                    // view model and logged, and the collection keeps running.
                    viewModel.logError(e)
                    Timber.d(e)
                }
            }
        }
    }

    /**
     * Only an ACTIVE card gets a warning, based on the day count DateUtils.daysBetween gives
     * between its expiration time and now. A count of 11 to 30 gives THIRTY_DAYS_LEFT, and 0 to 10
     * gives TEN_DAYS_LEFT. For example, a count of 7 yields TEN_DAYS_LEFT with the card's
     * expiration millis. A null card, another status, or a count outside 0..30 returns (null,
     * null).
     */
    private fun warningAndDate(card: UiCard?): Pair<ExpirationWarning?, Long?> {
        card?.let {
            val daysDiff = DateUtils.daysBetween(it.expirationDateMilli, System.currentTimeMillis())
            when {
                it.cardStatus == LockState.ACTIVE && daysDiff in 11..30 ->
                    return Pair(ExpirationWarning.THIRTY_DAYS_LEFT, it.expirationDateMilli)
                it.cardStatus == LockState.ACTIVE && daysDiff in 0..10 -> {
                    return Pair(ExpirationWarning.TEN_DAYS_LEFT, it.expirationDateMilli)
                }
            }
        }
        return Pair(null, null)
    }

    companion object {
        /**
         * Two warning levels; the caller treats no warning as the null value, not as an enum
         * entry.
         */
        enum class ExpirationWarning {
            TEN_DAYS_LEFT, THIRTY_DAYS_LEFT
        }
    }
}
