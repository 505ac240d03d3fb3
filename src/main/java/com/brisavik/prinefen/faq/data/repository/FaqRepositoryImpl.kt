/*
 * Loads FAQ content over the network and stores its topics in the session manager, from which
 * topic lists, single topics and question searches are served without a network call. The two
 * fetch methods differ only in the FAQ service they call and their log text. Each reports through
 * the callback: null on success, or a mapped TaskError on failure.
 */
package com.brisavik.prinefen.faq.data.repository

import app.faq.FaqCategory
import app.faq.FaqQuestion
import com.brisavik.prinefen.models.common.TaskError
import faqrepository.FaqRepository
import managers.NetworkManager2
import com.brisavik.prinefen.models.SessionManager
import app.errors.ErrorMapper
import timber.log.Timber

class FaqRepositoryImpl(
    private val networkManager: NetworkManager2,
    private val sessionManager: SessionManager): FaqRepository {
    private val responseErrorMapper = ErrorMapper

    /**
     * Falls back to an empty list when the session returns null, so callers never receive null.
     */
    override fun searchFaqQuestions(query: String): List<FaqQuestion> {
        return sessionManager.searchFaqQuestion(query) ?: emptyList()
    }

    override fun getFaqTopics(): List<FaqCategory> {
        return sessionManager.getFaqTopics() ?: emptyList()
    }

    /**
     * Uses the unauthenticated FAQ service and is otherwise the same as getFaqContent.
     */
    override suspend fun getUnauthenticatedFaqContent(params: Map<String, String>, onResult: (TaskError?) -> Unit) {
        val responseFaqContent = networkManager.getUnauthenticatedFaqService().getFaqContent(params)
        val wsResponseFaq = responseFaqContent?.body()
        val getFaqContent = wsResponseFaq?.data
        // Non-null data implies a non-null response, so isSuccessful can be read without a safe
        // call. A body with data on a failed status still takes the error path.
        if (getFaqContent != null && responseFaqContent.isSuccessful) {
            sessionManager.setFaqTopics(getFaqContent.topics)
            onResult(null)
        } else {
            val optionalErrorCode = networkManager.getRetrofitInstance()
            val optionalWsResponse = responseFaqContent?.body()
            // The Retrofit instance, the response (possibly null) and its body go to ErrorMapper,
            // which builds the TaskError passed to onResult.
            val reportError = responseErrorMapper.fromBffResponse(optionalErrorCode, responseFaqContent, optionalWsResponse)
            Timber.i("Cannot get the offline FAQ content %s", reportError.toString())
            onResult(reportError)
        }
    }

    override suspend fun getFaqContent(params: Map<String, String>, onResult: (TaskError?) -> Unit) {
        val responseFaqContent = networkManager.getFaqService().getFaqContent(params)
        val wsResponseFaq = responseFaqContent?.body()
        val getFaqContent = wsResponseFaq?.data
        if (getFaqContent != null && responseFaqContent.isSuccessful) {
            sessionManager.setFaqTopics(getFaqContent.topics)
            onResult(null)
        } else {
            val optionalErrorCode = networkManager.getRetrofitInstance()
            val optionalWsResponse = responseFaqContent?.body()
            val reportError = responseErrorMapper.fromBffResponse(optionalErrorCode, responseFaqContent, optionalWsResponse)
            Timber.i("Cannot get the FAQ content %s", reportError.toString())
            onResult(reportError)
        }
    }

    override fun getFaqTopic(index: Int): FaqCategory {
        return sessionManager.getFaqTopic(index)
    }
}
