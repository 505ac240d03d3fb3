/*
 * Refreshes identities and, only if that succeeds, finds the card by pass id and concurrently
 * clears transactions and reloads its balance and payment infos. The caller is told of success at
 * refresh time; later load failures reach it through onError.
 */
package com.brisavik.prinefen.core.domain.usecases

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

import com.brisavik.prinefen.models.common.TaskError

import repositories.CardRefreshSource
import repositories.CardRepository
import repositories.CardTransactionRepository

import callbacks.ResponseCallback

class ReloadCardDataUseCase(
    private val cardRepository: CardRepository,
    private val identityRepository: CardRefreshSource,
    private val transactionRepository: CardTransactionRepository
) {
    /**
     * Sends load failures to the caller while dropping load successes.
     */
    private class ErrorForwardingCallback(
        private val callback: ResponseCallback<Unit>
    ) : ResponseCallback<Unit> {
        override fun onError(error: TaskError) =
            callback.onError(error)

        // Success is already reported once the identity refresh completes
        override fun onSuccess(value: Unit?) {}
    }

    /**
     * Overwritten on every call with that call's scope job.
     */
    private var job: Job = Job()

    suspend operator fun invoke(
        passId: String,
        callback: ResponseCallback<Unit>
    ) {
        coroutineScope {
            // The card reload runs under the job of the calling scope
            job = coroutineContext.job

            val errorCallback = ErrorForwardingCallback(callback)

            identityRepository.loadIdentities { refreshError ->
                if (refreshError == null) {
                    launch {
                        // A null card skips all three loads.
                        cardRepository.getCard(passId)?.let { card ->
                            launch(job) {
                                // Through launch(job) these tasks are children of the scope job,
                                // not the enclosing launch; awaitAll fails early if any throws.
                                listOf(
                                    async { transactionRepository.clearTransactions() },
                                    async {
                                        cardRepository.loadCardBalance(card.passId, errorCallback)
                                    },
                                    async {
                                        cardRepository.loadCardPaymentInfos(card, errorCallback)
                                    }
                                ).awaitAll()
                            }
                        }
                    }

                    // Runs right after the loads are scheduled, before any of them finishes.
                    callback.onSuccess(Unit)
                } else {
                    // On a refresh error nothing is loaded and onSuccess is never called.
                    callback.onError(refreshError)
                }
            }
        }
    }
}
