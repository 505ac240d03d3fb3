/*
 * Sends an email verification through the remote data source and reduces the HTTP outcome to a
 * Boolean.
 */
package com.brisavik.prinefen.firstCardRegistration.data

import com.brisavik.prinefen.firstCardRegistration.data.dataSource.FirstCardRegistrationRemoteDataSource
import verification.EmailVerificationRepository

class FirstCardRegistrationRepositoryImpl(
    private val dataSource: FirstCardRegistrationRemoteDataSource,
) : EmailVerificationRepository {
    /**
     * Returns true only for a Retrofit response with a 2xx code. Any exception, such as a network
     * failure, is caught and returns false.
     */
    override suspend fun sendEmailVerification(email: String): Boolean = try {
        val response = dataSource.sendEmailVerification(email)
        response.isSuccessful
    } catch (e: Exception) {
        false
    }
}
