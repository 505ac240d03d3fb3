/*
 * Returns the personalization file name stored for a company id by delegating to the repository.
 */
package com.brisavik.prinefen.cardDetails.domain.useCases

import repositories.CompanyPersonalizationRepository

class GetCompanyPersonalizationUseCase(
    private val businessRepository: CompanyPersonalizationRepository
) {

    fun execute(companyId: String) = businessRepository.getFileName(companyId)
}
