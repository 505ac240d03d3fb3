/*
 * Looks up a personalization file name for a company id and passes the repository's nullable
 * result straight through.
 */
package com.brisavik.prinefen.dashboard.domain.usecase

import repositories.CompanyPersonalizationRepository
import javax.inject.Inject

class GetCompanyPersonalizationUseCase @Inject constructor(
    private val businessRepository: CompanyPersonalizationRepository
) {

    fun getCompanyPersonalization(companyId: String): String? {
        return businessRepository.getFileName(companyId)
    }
}
