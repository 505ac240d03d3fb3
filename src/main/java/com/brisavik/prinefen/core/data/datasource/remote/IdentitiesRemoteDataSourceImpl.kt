/*
 * Fetches identity records from the backend and wraps the outcome in a Result instead of throwing.
 * loadIdentities builds the query map, calls the identities endpoint through NetworkManager's
 * service, and returns success only when the response is successful and has a body. Every other
 * outcome, including an exception thrown anywhere in the call, becomes a failure holding a
 * ServiceException built by ErrorMapper.
 */
package com.brisavik.prinefen.core.data.datasource.remote

import timber.log.Timber
import com.brisavik.prinefen.core.data.datasource.network.NetworkManager
import com.brisavik.prinefen.core.data.dtos.BFFIdentityDto
import com.brisavik.prinefen.models.network.DomainPerimetersParamBuilder
import identity.IdentityRepository
import app.identity.ServiceException
import app.errors.ErrorMapper

class IdentitiesRemoteDataSourceImpl(
    private val networkManager: NetworkManager,
) : IdentityRepository {
    private val errorFactory = ErrorMapper

    override suspend fun loadIdentities(): Result<List<BFFIdentityDto>> {
        return try {
            val queryParams =
                DomainPerimetersParamBuilder().apply {
                    addConfiguration(
                        null,
                        null,
                        true,
                    )
                }.getQueryMap()

            val identitiesResponse = networkManager.authService.getIdentities(queryParams)

            // An error status with a body goes to the inner else branch, while a null response or
            // a null body falls through to the run block, so both reach the same error mapping.
            return identitiesResponse?.body()?.let { identities ->
                if (identitiesResponse.isSuccessful) {
                    Result.success(identities)
                } else {
                    errorFactory.fromBffResponse(networkManager.apiRetrofit, identitiesResponse, null).let { error ->
                        Timber.i("Cannot get identities: %s", error.toString())
                        Result.failure<List<BFFIdentityDto>>(ServiceException(error))
                    }
                }
            } ?: run {
                // Here identitiesResponse itself may be null, and it is passed to the mapper as
                // is.
                errorFactory.fromBffResponse(networkManager.apiRetrofit, identitiesResponse, null).let { error ->
                    Timber.i("Cannot get identities: %s", error.toString())
                    Result.failure<List<BFFIdentityDto>>(ServiceException(error))
                }
            }
        } catch (e: Exception) {
            Timber.w(e, "Cannot get identities : ${e.message}")

            // Thrown exceptions are mapped with fromThrowable because there may be no response to
            // read.
            Result.failure<List<BFFIdentityDto>>(
                ServiceException(errorFactory.fromThrowable(e, true)),
            )
        }
    }
}
