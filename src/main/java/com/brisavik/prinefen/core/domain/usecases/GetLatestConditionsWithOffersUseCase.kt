/*
 * Fetches conditions for a list of offers in a single conditions repository call, without
 * suspending.
 */
package com.brisavik.prinefen.core.domain.usecases

import conditions.ConditionsRepository

class GetLatestConditionsWithOffersUseCase(private val offersRepository: ConditionsRepository) {
    fun getLatestConditionsWithOffers(offers:List<String>) = offersRepository.getListConditions(offers)
}
