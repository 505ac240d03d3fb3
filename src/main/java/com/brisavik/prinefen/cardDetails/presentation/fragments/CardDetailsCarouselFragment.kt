package com.brisavik.prinefen.cardDetails.presentation.fragments

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.ItemAdapter
import app.binding.CardDetailCarouselBinding
import app.recycler.setUp
import com.brisavik.prinefen.cardDetails.presentation.viewmodels.CardDetailViewModel
import com.brisavik.prinefen.cardRegistration.presentation.activity.CardRegistrationActivity
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.guerdons.prinefen.R
import com.mig35.carousellayoutmanager.CarouselLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The user's cards as a carousel above the card details; the card brought to the centre becomes the
 * selected card, and the last cell opens the card registration.
 */
class CardDetailsCarouselFragment : BaseBrisavikFragment<CardDetailCarouselBinding>() {

    /**
     * This must be assigned before initObservable runs. Reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CardDetailViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_card_detail_carousel

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CardDetailCarouselBinding =
        CardDetailCarouselBinding::inflate

    override fun initObservable(scope: CoroutineScope) {
        // The carousel is rebuilt only when the card list itself changes, not on every selection.
        viewModel.getCardDetailStateFlowValue()
            .map { it.cards.orEmpty() }
            .distinctUntilChanged()
            .onEach { cards ->
                val adapter = ItemAdapter(cards) {
                    startActivity(Intent(requireContext(), CardRegistrationActivity::class.java))
                }
                val layoutManager = CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL)
                // Each new card list gets a new adapter and layout manager. The item callback
                // makes the centred card the selected one and ignores a null card.
                binding?.cardDetailsCarousel?.setUp(adapter, layoutManager) { card, _ ->
                    card?.let { viewModel.setSelectedCard(it.passId) }
                }
                // The selection is read at rebuild time, so the carousel opens on the selected
                // card. With no match, indexOfFirst gives -1 and no scroll happens.
                val selected = cards.indexOfFirst {
                    it.passId == viewModel.getCardDetailStateFlowValue().value.selectedCard?.passId
                }
                if (selected >= 0) layoutManager.scrollToPosition(selected)
            }
            .launchIn(scope)
    }
}
