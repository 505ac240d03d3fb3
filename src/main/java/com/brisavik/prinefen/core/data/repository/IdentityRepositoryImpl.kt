/*
 * Refreshes the user's identities: loadIdentities fetches them from the data source, saves
 * consumer accounts and then passes, and reports success as a null error or failure as a TaskError
 * through the callback.
 */
package com.brisavik.prinefen.core.data.repository

import com.brisavik.prinefen.core.data.dtos.BFFIdentityDto
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.WsStatusCode
import identity.IdentityRepository
import app.identity.ServiceException
import pass.mapping.toConsumerAccounts
import pass.mapping.toPasses
import repositories.CardRefreshSource
import com.brisavik.prinefen.models.SessionManager
import app.errors.ErrorMapper
import app.pass.PassEntity

class IdentityRepositoryImpl(
    private val sessionManager: SessionManager,
    private val datasource: IdentityRepository
) : CardRefreshSource {

    override suspend fun loadIdentities(callback: (TaskError?) -> Unit) {
        datasource.loadIdentities()
            .onSuccess { identities ->
                runCatching {
                    saveCustomerAccounts(identities)
                    savePasses(identities)
                }.onSuccess {
                    callback(null)
                }.onFailure { error ->
                    callback(error.toTaskError())
                }
            }
            .onFailure { error ->
                callback(error.toTaskError())
            }
    }

    private suspend fun saveCustomerAccounts(identities: List<BFFIdentityDto>) {
        identities
            .map(BFFIdentityDto::toConsumerAccounts)
            .forEach { consumerAccounts ->
                sessionManager.saveCustomerAccounts(consumerAccounts)
            }
    }

    private suspend fun savePasses(identities: List<BFFIdentityDto>) {
        // Statuses are reset before anything else, so they stay cleared even if the save then
        // fails on an empty list.
        sessionManager.resetCardTransactionsDownloadStatuses()

        val passEntities = identities.flatMap { it.toPasses() }
        val uniquePassEntities = passEntities.removeDuplicateCards()

        if (uniquePassEntities.isEmpty()) throw ServiceException(TaskError(WsStatusCode.DATA_NOT_FOUND))

        val cards = sessionManager.getCards().orEmpty()
        // Stored cards missing from the new list, compared by equality, are removed before the new
        // list is saved.
        cards
            .filterNot(uniquePassEntities::contains)
            .forEach { sessionManager.removePass(it.passId) }
        sessionManager.saveUserPasses(uniquePassEntities)
    }

    /**
     * The predicate gets the unmodified receiver list, not the shrinking copy; so two virtual
     * cards with supplier number 5 and different PANs are both removed.
     */
    private fun List<PassEntity>.removeDuplicateCards() = toMutableList()
        .also {
            it.removeIf(DuplicateCardPredicate(cards = this))
        }

    private fun Throwable.toTaskError(): TaskError {
        return when (this) {
            is ServiceException -> taskError
            else -> ErrorMapper.fromThrowable(this, true)
        }
    }
}
