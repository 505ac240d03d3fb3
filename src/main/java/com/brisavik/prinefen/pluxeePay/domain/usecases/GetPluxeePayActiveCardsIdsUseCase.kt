/*
 * Lists active card ids by returning repository.getActiveCardPassIds() as is, with no filtering
 * here.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class GetPluxeePayActiveCardsIdsUseCase(private val repository: PluxeePayRepository) {
    fun getPluxeePayActiveCardsIds() = repository.getActiveCardPassIds()
}
