/*
 * Returns whatever the BrisavikPay repository's transaction observer yields for an internal id,
 * without suspending.
 */
package com.brisavik.prinefen.core.domain.usecases

import repositories.BrisavikPayRepository

class GetVirtualCardStatusUseCase(
    private val brisavikPayRepository: BrisavikPayRepository
) {
    fun getVirtualCardStatus(internalId: String) =
        brisavikPayRepository.observeTransaction(internalId)
}
