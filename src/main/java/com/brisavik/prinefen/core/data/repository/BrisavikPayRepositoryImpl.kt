/*
 * Turns the helper's card-status LiveData for a transaction into a Flow; when the helper has no
 * state for the id, null is returned instead of a flow.
 */
package com.brisavik.prinefen.core.data.repository

import androidx.lifecycle.asFlow
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper
import repositories.BrisavikPayRepository
import kotlinx.coroutines.flow.Flow

class BrisavikPayRepositoryImpl(
    private val brisavikPayHelper: BrisavikPayHelper
) : BrisavikPayRepository {
    override fun observeTransaction(
        transactionId: String?
    ): Flow<BrisavikPayHelper.CardStatus>? =
        brisavikPayHelper.getCardState(transactionId)?.asFlow()
}
