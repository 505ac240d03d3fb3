/*
 * Reads stored news, donation or deal items from the repository by type key; a null repository
 * result or an unknown key gives an empty list.
 */
package com.brisavik.prinefen.newsDealDonation.domain.usecase

import com.brisavik.prinefen.models.NewsOrDeal
import repository.NewsOrDealRepository

class GetNewsOrDealsUseCase(private val newsOrDealRepository: NewsOrDealRepository) {

    fun getByType(type: String): List<NewsOrDeal> = when (type) {
        "TYPE_NEWS" -> newsOrDealRepository.getNews() ?: emptyList()
        "TYPE_DONS" -> newsOrDealRepository.getDonation() ?: emptyList()
        "TYPE_DEAL" -> newsOrDealRepository.getDeals() ?: emptyList()
        else -> emptyList()
    }

    companion object
}
