/*
 * Holds a card repository privately and defines no methods that use it.
 */
package com.brisavik.prinefen.core.domain.usecases

import repositories.CardRepository

class IsVirtualCardUsableUseCase(
    private val cardRepository: CardRepository,
)
