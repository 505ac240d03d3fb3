/*
 * Binds a card's endowment sharing split to a 0–100 progress indicator with step-down and step-up
 * buttons, and submits the chosen value. initObservable collects the view model's card-detail
 * state. For each selected card with a passId it looks up the CardItem and hands it to
 * bindEndowment. bindEndowment seeds the indicator, wires the buttons, applies any freeze lock and
 * wires the confirm button. Each button press goes through updateProgress, which refreshes both
 * percentage labels and the enabled states. Confirm shows a loading state and calls
 * validateClickAndChoose; the callback ends with showResultPopin, which hides the progress and
 * shows a success or error popin.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import mf.CardItem
import com.guerdons.prinefen.R
import com.brisavik.prinefen.cardDetails.presentation.viewmodels.CardDetailViewModel
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import app.binding.CardDetailClickAndChooseBinding as FragmentCardDetailClickAndChooseBinding
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import com.brisavik.prinefen.models.EndowmentSharing
import dialog.DialogType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CardDetailsClickAndChooseFragment : BaseBrisavikFragment<FragmentCardDetailClickAndChooseBinding>() {

    override fun createBindingInflater(): (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentCardDetailClickAndChooseBinding = FragmentCardDetailClickAndChooseBinding::inflate

    /**
     * Must be assigned before initObservable runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CardDetailViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_card_detail_click_and_choose

    override fun initObservable(lifecycleScope: CoroutineScope) {
        // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and binding is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getCardDetailStateFlowValue().collect {
                val activeCard = it.selectedCard
                if (activeCard != null && activeCard.passId != null) {
                    val cardItem = viewModel.findPassById(activeCard.passId)
                    bindEndowment(cardItem)
                }
            }
        }
    }

    private fun bindEndowment(cardItem: CardItem?) {
        // A missing card returns before bindConfirmButton, so the confirm button keeps whatever
        // listener it had before.
        if (cardItem == null) return
        // When sharing is absent or disabled, the indicator and step buttons are left untouched,
        // but the confirm button is still bound.
        cardItem.userParams?.endowmentSharing?.let { endowmentSharing ->
            if (endowmentSharing.isEnabled) {
                binding?.progressIndicator?.apply {
                    max = 100
                    isIndeterminate = false
                    progress = endowmentSharing.defaultValue
                    // A null direction leaves the value as is and only refreshes the labels and
                    // button states.
                    updateProgress(null, endowmentSharing)
                }
                // setOnClickListener replaces any earlier listener, so repeated state emissions do
                // not stack handlers.
                binding?.firstButton?.setOnClickListener {
                    updateProgress(Direction.LESS, endowmentSharing)
                }
                binding?.secondButton?.setOnClickListener {
                    updateProgress(Direction.MORE, endowmentSharing)
                }
                // This runs after updateProgress, so an active freeze overrides the enabled states
                // updateProgress just set.
                updateFreezeState(endowmentSharing)
            }
        }
        bindConfirmButton(cardItem)
    }

    private fun updateButtonsEnabled(endowmentSharing: EndowmentSharing) {
        binding?.apply {
            val progress = progressIndicator.progress
            // With minValue 20 and progress 20, the down button is disabled because 20 > 20 is
            // false.
            firstButton.isEnabled = progress > endowmentSharing.minValue
            secondButton.isEnabled = progress < 100
            // Confirm is enabled only once the value differs from defaultValue. With default 50
            // and progress 20 it is enabled.
            confirmButton.isEnabled = progressIndicator.progress != endowmentSharing.defaultValue
        }
    }

    private fun showResultPopin(isSuccess: Boolean) {
        (activity as? MainActivity)?.showProgress(false)
        val type = if (isSuccess) DialogType.SUCCESS else DialogType.ERROR
        val text = if (isSuccess) {
            R.string.card_details_click_and_choose_success
        } else {
            R.string.card_details_click_and_choose_error
        }
        val customPopin = PopinDialogFragment.createStatusPopin(
            dialogType = type,
            message = getString(text)
        )
        customPopin.show(childFragmentManager, null)
    }

    private fun updateFreezeState(endowmentSharing: EndowmentSharing) {
        endowmentSharing.freezePeriod?.let { freezePeriod ->
            if (freezePeriod.isActive) {
                // While frozen, the split cannot be changed: lock the controls and show the end date
                binding?.apply {
                    firstButton.isEnabled = false
                    secondButton.isEnabled = false
                    confirmButton.isEnabled = false
                    headerBinding.root.visibility = View.VISIBLE
                    // Formats the freeze end as day/month/year for the header message.
                    val date = DateFormat.format("dd/MM/yyyy", freezePeriod.endTimestamp).toString()
                    headerBinding.cardItemMessage.text =
                        getString(R.string.card_details_click_and_choose_freeze_info, date)
                }
            } else {
                updateButtonsEnabled(endowmentSharing)
            }
        }
    }

    private fun updateProgress(direction: Direction?, endowmentSharing: EndowmentSharing) {
        binding?.apply {
            val loadProgressLocal = progressIndicator.progress
            when (direction) {
                Direction.LESS -> {
                    // LESS clamps at minValue. With step 10 and minValue 20, going down from 25
                    // gives 15, which is below 20, so progress becomes 20.
                    if (loadProgressLocal - endowmentSharing.step < endowmentSharing.minValue) {
                        progressIndicator.progress = endowmentSharing.minValue
                    } else {
                        progressIndicator.progress = loadProgressLocal - endowmentSharing.step
                    }
                }

                Direction.MORE -> {
                    progressIndicator.progress = loadProgressLocal + endowmentSharing.step
                }

                null -> {}
            }
            val localProgress = progressIndicator.progress
            // The labels show the chosen share and its complement. At progress 20 the action text
            // shows 20 and the footer shows 80.
            val otherPercent = 100 - progressIndicator.progress
            footerText.text = getString(
                R.string.card_details_click_and_choose_percent_value,
                otherPercent
            )
            actionText.text =
                getString(R.string.card_details_click_and_choose_percent_value, localProgress)
            updateButtonsEnabled(endowmentSharing)
        }
    }

    private fun bindConfirmButton(cardItem: CardItem) {
        binding?.confirmButton?.setOnClickListener {
            baseViewModel.trackButtonClick(R.string.tag_button_click_click_and_choose)
            (activity as? MainActivity)?.showProgressWithResource(
                true,
                R.string.card_details_click_and_choose_loading
            )
            // Without a consumerProductId no request is made and the error popin is shown at once.
            cardItem.userParams?.consumerProductId?.let {
                viewModel.validateClickAndChoose(
                    clickAndChooseId = binding?.progressIndicator?.progress,
                    consumerProductId = it,
                    beaconType = cardItem.card.consumerNumber,
                    idDriveRegion = cardItem.userParams?.endowmentSharing?.step,
                    deliveryTimeMinutes = cardItem.userParams?.endowmentSharing?.minValue,
                    callback = { isSuccess, _ ->
                        showResultPopin(isSuccess)
                    }
                )
            } ?: showResultPopin(false)
        }
    }

    companion object {

        /**
         * Only a LESS or MORE press changes the value; updateProgress treats a null direction as a
         * refresh.
         */
        private enum class Direction {
            LESS,
            MORE
        }

    }

}
