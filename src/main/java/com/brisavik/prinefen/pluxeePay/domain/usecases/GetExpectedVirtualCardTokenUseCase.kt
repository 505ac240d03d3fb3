/*
 * Returns the repository's card identifier for the given internal id, and a null id is passed
 * through unchanged.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class GetExpectedVirtualCardTokenUseCase(private val repository: PluxeePayRepository) {
    fun getExpectedVirtualCardToken(cardInternalId: String?) = repository.getCardIdentifier(cardInternalId)
}
