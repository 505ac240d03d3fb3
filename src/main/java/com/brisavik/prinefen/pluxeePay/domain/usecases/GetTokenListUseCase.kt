/*
 * Returns the repository's EMV application ids for the given card id, and a null id is forwarded
 * unchanged.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class GetTokenListUseCase(private val repository: PluxeePayRepository) {

    fun getTokenList(cardInternalId: String?) = repository.getEmvApplicationIds(cardInternalId)
}
