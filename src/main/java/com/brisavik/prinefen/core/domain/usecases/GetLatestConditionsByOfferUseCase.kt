/*
 * Fetches the conditions for one offer by passing it to the conditions repository, without
 * suspending.
 */
package com.brisavik.prinefen.core.domain.usecases

import conditions.ConditionsRepository

class GetLatestConditionsByOfferUseCase(private val offersRepository: ConditionsRepository) {
    fun getLatestConditionsByOffer(offer: String) = offersRepository.getConditions(offer)
}
