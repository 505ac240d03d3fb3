/*
 * Sends an email verification request through the network manager's API and returns the raw
 * Retrofit response, which has no body.
 */
package com.brisavik.prinefen.firstCardRegistration.data.dataSource

import com.brisavik.prinefen.core.data.dtos.EmailBodyDto
import managers.NetworkManager2
import retrofit2.Response

class FirstCardRegistrationRemoteDataSource(private val service: NetworkManager2) {
    suspend fun sendEmailVerification(email: String): Response<Void> {
        return service.api().sendEmailVerification(EmailBodyDto(email))
    }
}
