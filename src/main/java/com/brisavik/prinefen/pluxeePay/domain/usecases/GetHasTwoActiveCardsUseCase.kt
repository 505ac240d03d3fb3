/*
 * Answers the two-active-cards question with repository.hasMultipleActiveCards(), returning its
 * result unchanged.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class GetHasTwoActiveCardsUseCase(private val repository: PluxeePayRepository) {
    fun getHasTwoActiveCards() = repository.hasMultipleActiveCards()
}
