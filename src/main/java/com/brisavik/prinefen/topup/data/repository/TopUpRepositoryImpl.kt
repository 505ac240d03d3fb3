/*
 * Wraps the affiliates API calls for top-up activation, status lookup, card enrollment and token
 * status update, and reports each outcome through a callback rather than a return value. Each
 * method follows the same path: call the API, read the Retrofit body, check isSuccess, and on
 * failure let ErrorMapper build a TaskError from the Retrofit instance, the raw response and the
 * parsed body. Exceptions raised in the try block are logged with Timber and reported as a
 * TaskError that carries only the code ErrorMapper derives from the throwable.
 */
package com.brisavik.prinefen.topup.data.repository

import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.TopUpEnrollmentBody
import com.brisavik.prinefen.topup.data.dto.TopUpTokenStatusBody
import timber.log.Timber
import managers.NetworkManager2
import sg.toActivateResult
import sg.toTopUpTaskResult
import app.models.content.ActivateTopUpResult
import app.models.content.TopUpTaskResult
import app.errors.ErrorMapper
import topuprepository.TopUpRepository

/**
 * The only state is the injected network manager, and nothing is cached between calls.
 */
internal class TopUpRepositoryImpl(
    private val networkManager: NetworkManager2,
) : TopUpRepository {

    /**
     * Refers to ErrorMapper directly rather than to an instance built here; every method uses it
     * for both error paths.
     */
    private val errorMapper = ErrorMapper

    override suspend fun activateTopUp(callback: (topUpTaskResult: ActivateTopUpResult?, error: TaskError?) -> Unit) {
        try {
            val response = networkManager.affiliatesApi().activateTopUp()
            var taskError: TaskError? = null
            val wsResponse = response?.body()
            // A null body and a body with isSuccess false both go to the error branch, while a
            // successful body with null data still yields (null, null).
            if (wsResponse != null && wsResponse.isSuccess) {
                val activateTopUpResponse = wsResponse.data
                callback(
                    activateTopUpResponse?.toActivateResult(),
                    taskError
                )
            } else {
                // The failure branch still converts any data the body carried, so a caller can
                // receive a partial result and an error together.
                taskError = errorMapper.fromBffResponse(
                    networkManager.retrofitInstance,
                    response, wsResponse
                )
                val activateTopUpResponse = wsResponse?.data
                callback(
                    activateTopUpResponse?.toActivateResult(),
                    taskError
                )
            }
        } catch (e: Exception) {
            // Covers network, parsing and conversion failures; the caller gets a null result and
            // only the mapped error code.
            Timber.e(e, "Cannot activate topUp")
            callback(
                null, TaskError(
                    errorMapper.fromThrowable(e).code
                )
            )
        }
    }

    override suspend fun getStatus(callback: (topUpTaskResult: TopUpTaskResult?, error: TaskError?) -> Unit) {
        try {
            val response = networkManager.affiliatesApi().getStatus()
            var error: TaskError? = null
            val wsResponse = response?.body()
            // Same success rule as activateTopUp: isSuccess alone decides, so null data gives
            // (null, null).
            if (wsResponse != null && wsResponse.isSuccess) {
                val activateResponse = wsResponse.data
                callback(
                    activateResponse?.toTopUpTaskResult(),
                    error
                )
            } else {
                // Any data present on a failed body is still passed to the callback alongside the
                // mapped error.
                error = errorMapper.fromBffResponse(
                    networkManager.retrofitInstance,
                    response, wsResponse
                )
                val activateResponse = wsResponse?.data
                callback(
                    activateResponse?.toTopUpTaskResult(),
                    error
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Cannot check topUp status")
            callback(
                null, TaskError(
                    errorMapper.fromThrowable(e).code
                )
            )
        }
    }

    override suspend fun enrollCard(
        body: TopUpEnrollmentBody?,
        callback: (network: String?, error: TaskError?) -> Unit
    ) {
        try {
            val response = networkManager.affiliatesApi().enrollCard(body)
            val wsResponse = response?.body()
            val responseEnroll = wsResponse?.data
            // Unlike activateTopUp and getStatus, null data counts as failure here, so a success
            // callback always comes from a non-null data object.
            if (wsResponse != null && wsResponse.isSuccess && responseEnroll != null) {
                // The callback's first argument receives the forward URL from the enrollment data,
                // not a network name.
                callback(
                    responseEnroll.forwardUrl,
                    null
                )
            } else {
                // On failure any data in the body is discarded and only the error is delivered.
                callback(
                    null, errorMapper.fromBffResponse(
                        networkManager.retrofitInstance,
                        response, wsResponse
                    )
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Cannot enrollCard for top up")
            callback(
                null, TaskError(
                    errorMapper.fromThrowable(e).code
                )
            )
        }
    }

    override suspend fun updateTokenStatus(
        token: String?,
        status: String?,
        callback: (error: TaskError?) -> Unit
    ) {
        try {
            // Token and status are placed into the request body unchecked, so either may be sent
            // as null.
            val body = TopUpTokenStatusBody(token, status)
            val response = networkManager.affiliatesApi().updateTokenStatus(body)
            val wsResponse = response?.body()
            if (wsResponse != null && wsResponse.isSuccess) {
                val responseTokenStatus = wsResponse.data
                // Success needs both isSuccess and non-null data; the return keeps the error
                // callback below from also running.
                if (responseTokenStatus != null) {
                    callback(null)
                    return
                }
            }
            // Reached for a null body, isSuccess false, or successful but empty data; in the last
            // case ErrorMapper is given a response the server marked successful.
            callback(
                errorMapper.fromBffResponse(
                    networkManager.retrofitInstance,
                    response, wsResponse
                )
            )
        } catch (e: Exception) {
            Timber.e(e, "Cannot update token status for top up")
            callback(
                TaskError(
                    errorMapper.fromThrowable(e).code
                )
            )
        }
    }
}
