/*
 * Holds an AffiliatesRepository given at construction and declares no operations of its own.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import affiliates.AffiliatesRepository

class SaveCurrentUniverseUseCase(
    private val affiliatesRepository: AffiliatesRepository
)
