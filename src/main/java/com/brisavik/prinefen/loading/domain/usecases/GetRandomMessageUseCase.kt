package com.brisavik.prinefen.loading.domain.usecases

import com.brisavik.prinefen.models.ServiceMessage
import repositories.CompanyPersonalizationRepository

/**
 * This holds no state. Each get() asks the repository again, so two calls may return different
 * messages.
 */
class GetRandomMessageUseCase(
    private val companyPersonalizationRepository: CompanyPersonalizationRepository
) {
    /**
     * One of the stored information messages, or null when none is stored.
     */
    fun get(): ServiceMessage? = companyPersonalizationRepository.getRandomInformationMessage()
}
