package repository

import com.brisavik.prinefen.models.NewsOrDeal
import com.brisavik.prinefen.models.common.TaskError

/**
 * News, deals and donations: fetched from the backend and kept for the lists.
 */
interface NewsOrDealRepository {
    suspend fun fetchDeals(callback: (TaskError?) -> Unit)
    suspend fun fetchNews(callback: (TaskError?) -> Unit)
    suspend fun fetchDonations(callback: (TaskError?) -> Unit)
    /**
     * These read synchronously and may return null instead of an empty list, so check before
     * iterating.
     */
    fun getDonation(): List<NewsOrDeal>?
    fun getDeals(): List<NewsOrDeal>?
    fun getNews(): List<NewsOrDeal>?
}
