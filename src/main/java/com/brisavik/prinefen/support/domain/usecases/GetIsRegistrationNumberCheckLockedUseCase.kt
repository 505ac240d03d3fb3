package com.brisavik.prinefen.support.domain.usecases

import support.SupportRepository

/**
 * Declares no members, so this class only holds the repository.
 */
class GetIsRegistrationNumberCheckLockedUseCase(
    private val supportRepository: SupportRepository
)
