/*
 * Wraps the repository's ResponseCallback-based reference fetch in a plain two-argument lambda
 * that receives either the preferences with a null error or a null value with the error.
 */
package com.brisavik.prinefen.userAccount.domain.usecase

import com.brisavik.prinefen.models.common.TaskError
import model2.NotificationPreferences
import repositories.CompanyPersonalizationRepository
import callbacks.ResponseCallback

class GetNotificationReferencesUseCase(
    private val businessRepository: CompanyPersonalizationRepository
) {
    suspend fun fetchNotificationReferences(callback: (NotificationPreferences?, TaskError?) -> Unit) {
        businessRepository.fetchReferences(object : ResponseCallback<NotificationPreferences?> {
            override fun onError(error: TaskError) {
                callback(null, error)
            }

            // A success may still carry null preferences, which reach the caller with a null
            // error, so a null value alone does not mean failure.
            override fun onSuccess(value: NotificationPreferences?) {
                callback(value, null)
            }
        })
    }
}
