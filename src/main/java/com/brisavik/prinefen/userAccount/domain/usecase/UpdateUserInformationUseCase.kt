/*
 * Passes the notification configurations and the caller's callback unchanged to the user
 * repository's agreement update, adding no checks, mapping or threading of its own.
 */
package com.brisavik.prinefen.userAccount.domain.usecase

import com.brisavik.prinefen.models.NotificationConfiguration
import com.brisavik.prinefen.models.common.TaskError
import repositories.UserRepository

class UpdateUserInformationUseCase(
    private val userRepository: UserRepository
) {
    suspend fun updateUserInformation(notificationConfiguration: List<NotificationConfiguration>,
                                      callback: (Boolean, TaskError?) -> Unit) {
        userRepository.updateUserAgreements(notificationConfiguration, callback)
    }
}
