/*
 * Fetches deals, news and donations from the affiliates API, stores the mapped items through
 * SessionManager, and reports the outcome to a callback. The get methods only read back what
 * SessionManager holds. Each fetch calls the endpoint, checks the HTTP result and the payload, and
 * maps each item with NewsOrDealMapper. The callback then gets null on success or a TaskError
 * otherwise. Exceptions from the call or the mapping are caught and reported through the callback
 * too, instead of propagating.
 */
package com.brisavik.prinefen.newsDealDonation.data.repository

import com.brisavik.prinefen.models.NewsOrDeal
import com.brisavik.prinefen.models.common.TaskError
import timber.log.Timber
import com.brisavik.prinefen.core.data.datasource.network.NetworkManager
import com.brisavik.prinefen.models.SessionManager
import app.data.news.NewsOrDealMapper
import app.errors.ErrorMapper
import repository.NewsOrDealRepository

class NewsOrDealRepositoryImpl(
    private val networkManager: NetworkManager,
    private val sessionManager: SessionManager
) : NewsOrDealRepository {
    private val errorMapper = ErrorMapper
    override suspend fun fetchDeals(callback: (TaskError?) -> Unit) {
        try {
            val call = networkManager.affiliatesApi.getDeals()
            val response = call?.body()
            val newsOrDealResponse = response?.data
            // Success needs a non-null call, a successful HTTP status and a non-null result
            // payload. A successful status with a null body or null result still goes to the error
            // branch.
            if (call != null && call.isSuccessful && newsOrDealResponse != null) {
                // A null newsAndDeals list is stored as null rather than as an empty list.
                sessionManager.setNewsAndDeals(
                    newsOrDealResponse.newsAndDeals?.map { with(NewsOrDealMapper) { it.toNewsOrDeal() } })
                callback(null)
            } else {
                // Builds the error from the Retrofit instance, the call and the parsed body, any
                // of which besides the instance may be null here.
                val taskError =
                    errorMapper.fromBffResponse(networkManager.retrofitInstance, call, response)
                Timber.e("Error while fetching deals", taskError)
                callback(taskError)
            }
        } catch (exception: Exception) {
            // Covers thrown failures such as network or parsing errors, which have no response to
            // inspect.
            val taskError = errorMapper.fromThrowable(exception)
            Timber.e("Exception while fetching deals", taskError)
            callback(taskError)
        }
    }

    override suspend fun fetchNews(callback: (TaskError?) -> Unit) {
        try {
            // Same flow as fetchDeals, against the news endpoint.
            val call = networkManager.affiliatesApi.getNews()
            val response = call?.body()
            val newsOrDealResponse = response?.data
            if (call != null && call.isSuccessful && newsOrDealResponse != null) {
                sessionManager.setNewsAndDeals(
                    newsOrDealResponse.newsAndDeals?.map { with(NewsOrDealMapper) { it.toNewsOrDeal() } })
                callback(null)
            } else {
                val taskError =
                    errorMapper.fromBffResponse(networkManager.retrofitInstance, call, response)
                Timber.e("Error while fetching news", taskError)
                callback(taskError)
            }
        } catch (exception: Exception) {
            val taskError = errorMapper.fromThrowable(exception)
            Timber.e("Exception while fetching news", taskError)
            callback(taskError)
        }    }

    override suspend fun fetchDonations(callback: (TaskError?) -> Unit) {
        try {
            // Same flow as fetchDeals, against the donations endpoint.
            val call = networkManager.affiliatesApi.getDonations()
            val response = call?.body()
            val newsOrDealResponse = response?.data
            if (call != null && call.isSuccessful && newsOrDealResponse != null) {
                // Donations are stored through the same setNewsAndDeals call used for deals and
                // news.
                sessionManager.setNewsAndDeals(
                    newsOrDealResponse.newsAndDeals?.map { with(NewsOrDealMapper) { it.toNewsOrDeal() } })
                callback(null)
            } else {
                val taskError =
                    errorMapper.fromBffResponse(networkManager.retrofitInstance, call, response)
                Timber.e("Error while fetching donations", taskError)
                callback(taskError)
            }
        } catch (exception: Exception) {
            val taskError = errorMapper.fromThrowable(exception)
            Timber.e("Exception while fetching donations", taskError)
            callback(taskError)
        }
    }

    /**
     * Reads from SessionManager only, and no network request is made.
     */
    override fun getDonation(): List<NewsOrDeal>? {
        return sessionManager.getDonation()
    }

    override fun getDeals(): List<NewsOrDeal>? {
        return sessionManager.getDeals()
    }

    override fun getNews(): List<NewsOrDeal>? {
        return sessionManager.getNews()
    }


}
