package com.brisavik.prinefen.core.domain.usecases

import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.CardStatus
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IsVirtualCardActivableUseCaseTest {

    /**
     * Only these two fields are set; everything else keeps Card's defaults.
     */
    private fun card(access: Boolean, status: CardStatus?) = Card().apply {
        isBrisavikPayAccessEnabled = access
        cardStatus = status
    }

    @Test
    fun activableOnlyWithAccessAndAUsableStatus() {
        val useCase = IsVirtualCardActivableUseCase()
        assertTrue(useCase.isVirtualCardActivable(card(true, CardStatus.ACTIVE)))
        assertFalse(useCase.isVirtualCardActivable(card(false, CardStatus.ACTIVE)))
        // Access alone is not enough: a locked card is refused too.
        assertFalse(useCase.isVirtualCardActivable(card(true, CardStatus.LOCKED)))
    }
}
