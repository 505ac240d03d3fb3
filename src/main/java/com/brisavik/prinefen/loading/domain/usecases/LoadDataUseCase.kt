/*
 * Synchronizes a user's data at startup by loading identities first, then, if that succeeded and
 * cards exist, loading user, company, transaction and per-card data in ordered batches. All
 * progress and outcome reports go to the caller's RetryCallback. The repositories report
 * per-request errors through one shared TaskCallback, and a fatal error cancels the job that owns
 * every pending step. When identity loading fails or no card is stored, handleError either tries
 * to attach cards by the user's email or forwards the error as fatal.
 */
package com.brisavik.prinefen.loading.domain.usecases

import timber.log.Timber
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.common.BrisavikConstants
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.WsStatusCode
import repositories.CardRefreshSource
import repositories.CardRepository
import repositories.CardTransactionRepository
import repositories.CompanyPersonalizationRepository
import repositories.UserRepository
import kotlinx.coroutines.*
import callbacks.ResponseCallback
import callbacks.RetryCallback
import net.openid.appauth.AuthorizationException

class LoadDataUseCase(
        private val cardRepository: CardRepository,
        private val identityRepository: CardRefreshSource,
        private val userRepository: UserRepository,
        private val businessRepository: CompanyPersonalizationRepository,
        private val transactionRepository: CardTransactionRepository,
) {
    /**
     * Replaced in invoke by the job of its coroutineScope, so cancelling it from TaskCallback
     * stops every step still running or waiting in that scope.
     */
    private var job: Job = Job()

    /**
     * Shared by all loaders of one run: non-fatal errors are only logged so the other loads
     * continue, while a fatal one is reported once to the caller and ends the run.
     */
    class TaskCallback(
            val callback: RetryCallback<Int>,
            val loadDataUseCase: LoadDataUseCase,
    ) : ResponseCallback<Unit> {
        override fun onSuccess(value: Unit?) {}

        override fun onError(error: TaskError?) {
            Timber.e(
                    "An error occured during data synchronization | Error : ${error?.code} isFatal : ${error?.isFatalError}"
            )
            if (error?.isFatalError == true) {
                callback.onError(error)
                // Cancelling the scope job also cancels the batches and per-card loads that have
                // not finished, so onSuccess(200) is never reached after a fatal error.
                loadDataUseCase.job.cancel()
            }
        }
    }

    /**
     * Suspends until all launched work completes or the scope is cancelled, and reports the result
     * only through callback, never as a return value.
     */
    suspend operator fun invoke(callback: RetryCallback<Int>) {
        val taskCallback = TaskCallback(callback, this)
        try {
            coroutineScope {
                // Must be set before any child is started, because both TaskCallback and the
                // launch(job) calls below rely on this field.
                job = this.coroutineContext.job

                // Written by the loadIdentities callback and read only after the async finishes,
                // which decides whether the remaining sync runs.
                var _success = false
                var _reason: TaskError? = null

                // The completion handler also runs if the async fails or is cancelled; in that
                // case _success is still false, so the error path is taken.
                async { identityRepository.loadIdentities { error -> if (error == null) _success = true else _reason = error } }
                        .invokeOnCompletion {
                            // A new coroutine is needed because the completion handler cannot
                            // suspend.
                            launch {
                                if (!_success) {
                                    launch(job) { handleError(_reason, callback) }
                                    return@launch
                                }

                                val cards: List<Card>? = cardRepository.getCards()
                                // Reached only after identity loading succeeded, so _reason is
                                // still null here and handleError falls into its else branch,
                                // which calls callback.onError(null).
                                if (cards.isNullOrEmpty()) {
                                    launch(job) { handleError(_reason, callback) }
                                    return@launch
                                }

                                launch(job) {
                                    // These four loads run concurrently, and awaitAll holds back
                                    // the card loop until every one of them has finished.
                                    listOf(
                                                    async {
                                                        userRepository.loadUserCustomization(taskCallback)
                                                    },
                                                    async {
                                                        businessRepository.loadReferences(taskCallback)
                                                    },
                                                    async {
                                                        userRepository.loadUserInformations(taskCallback)
                                                    },
                                                    async {
                                                        transactionRepository.clearTransactions()
                                                    }
                                            )
                                            .awaitAll()

                                    // per-card sync, one card at a time
                                    for (card in cards) {
                                        // Balance and payment info for one card load in parallel;
                                        // the next card starts only after both are done.
                                        listOf(
                                                        async {
                                                            cardRepository.loadCardBalance(
                                                                    card.passId,
                                                                    taskCallback
                                                            )
                                                        },
                                                        async {
                                                            cardRepository.loadCardPaymentInfos(
                                                                    card,
                                                                    taskCallback
                                                            )
                                                        }
                                                )
                                                .awaitAll()
                                    }

                                    // Reported only once every card has been processed.
                                    callback.onRetry(BrisavikConstants.PROGRESS_USER_INFO)

                                    listOf(
                                                    async {
                                                        businessRepository.loadServiceMessages(
                                                                taskCallback
                                                        )
                                                    },
                                                    async { businessRepository.loadAgreements(taskCallback) },
                                                    async {
                                                        businessRepository.loadPartners(
                                                                taskCallback
                                                        )
                                                    }
                                            )
                                            .awaitAll()

                                    callback.onSuccess(200)
                                }
                            }
                        }
            }
        } catch (exception: AuthorizationException) {
            // Goes through TaskCallback as a fatal error, so the caller gets an authentication
            // failure and the job is cancelled.
            taskCallback.onError(
                    TaskError(
                            code = WsStatusCode.AUTHENTICATION_FAILURE,
                            isFatalError = true
                    )
            )
        }
    }

    /**
     * INTERNAL_ERROR and DATA_NOT_FOUND lead to an attempt to attach cards to the user's email;
     * any other code, including a null error, is forwarded as fatal.
     */
    private suspend fun handleError(error: TaskError?, callback: RetryCallback<Int>) {
        when (error?.code) {
            WsStatusCode.INTERNAL_ERROR,
            WsStatusCode.DATA_NOT_FOUND -> {
                // attachCards
                val email =
                        userRepository.getIdTokenPayload()?.email
                                ?: return callback.onError(
                                        TaskError(
                                                code = WsStatusCode.AUTHENTICATION_FAILURE,
                                                isFatalError = true
                                        )
                                )

                // Success reports 201, INTERNAL_ERROR or DUPLICATE_PASS reports 404 through
                // onSuccess rather than onError, and any other failure is passed to the caller
                // unchanged.
                cardRepository.attachEmail(email) { isSuccess, error ->
                    if (isSuccess) {
                        callback.onSuccess(201)
                    } else {
                        if ((error?.code == WsStatusCode.INTERNAL_ERROR) ||
                                        (error?.code == WsStatusCode.DUPLICATE_PASS)
                        ) {
                            Timber.e("Card attachment error: ${error?.code}")
                            callback.onSuccess(404)
                        } else {
                            callback.onError(error)
                        }
                    }
                }
            }
            else -> {
                Timber.d("An error occurred during data synchronization | Error: ${error?.code}")

                // The original code is wrapped again with isFatalError set to true; if the error
                // or its code is null, onError receives null.
                callback.onError(
                        error?.code?.let {
                            TaskError(
                                    code = it,
                                    isFatalError = true
                            )
                        }
                )
            }
        }
    }
    companion object
}
