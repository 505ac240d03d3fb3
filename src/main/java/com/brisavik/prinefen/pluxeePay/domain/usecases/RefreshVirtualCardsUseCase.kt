/*
 * Triggers repository.refreshVirtualCards() and returns its result, and this class keeps no card
 * state itself.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class RefreshVirtualCardsUseCase(private val repository: PluxeePayRepository) {
    fun refreshVirtualCards() = repository.refreshVirtualCards()
}
