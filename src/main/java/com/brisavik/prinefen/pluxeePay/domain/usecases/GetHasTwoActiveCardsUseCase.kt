package com.brisavik.prinefen.pluxeePay.domain.usecases

import wf.PluxeePayRepository

/**
 * Returns the repository result unchanged. Nothing is computed here.
 */
class GetHasTwoActiveCardsUseCase(private val repository: PluxeePayRepository) {
    fun getHasTwoActiveCards() = repository.getHasTwoActiveCards()
}
