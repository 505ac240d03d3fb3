/*
 * Holds a BrisavikPay repository privately but defines no methods that use it.
 */
package com.brisavik.prinefen.core.domain.usecases

import repositories.BrisavikPayRepository

class GetVirtualCardStatusFlowUseCase(
    private val brisavikPayRepository: BrisavikPayRepository
)
