/*
 * Exposes the observable virtual card status for one card by delegating to BrisavikPayHelper.
 */
package com.brisavik.prinefen.main.domain.usecases

import androidx.lifecycle.LiveData
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper

class GetVirtualCardStatusForCardUseCase(
    private val brisavikPayHelper: BrisavikPayHelper
) {

    /**
     * The cardId, including null, is passed unchanged, and a null result comes straight from the
     * helper.
     */
    fun getStatus(cardId: String?) : LiveData<BrisavikPayHelper.CardStatus>? {
        return brisavikPayHelper.getCardState(cardId)
    }


}
