/*
 * Returns the partner list held by the affiliates repository, with no filtering or ordering in
 * this class.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import affiliates.AffiliatesRepository
import com.brisavik.prinefen.models.Partner

class GetPartnersUseCase(private val affiliatesRepository: AffiliatesRepository) {

    fun getPartners(): List<Partner> = affiliatesRepository.getPartners()

}
