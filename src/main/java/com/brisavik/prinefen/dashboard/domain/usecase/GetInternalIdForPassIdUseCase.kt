/*
 * Holds a CardRepository injected by constructor and declares no members.
 */
package com.brisavik.prinefen.dashboard.domain.usecase

import repositories.CardRepository
import javax.inject.Inject

class GetInternalIdForPassIdUseCase @Inject constructor(
    private val cardRepository: CardRepository
)
