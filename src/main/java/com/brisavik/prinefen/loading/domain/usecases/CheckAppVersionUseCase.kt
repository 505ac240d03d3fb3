package com.brisavik.prinefen.loading.domain.usecases

import callbacks.ResponseCallback
import repositories.AppRepository

/**
 * The answer reaches the caller through the callback, not through the return value.
 */
class CheckAppVersionUseCase(
    private val appRepository: AppRepository
) {
    /**
     * The callback gets true when the backend says this version must be upgraded.
     */
    suspend fun checkVersion(appVersion: String, callback: ResponseCallback<Boolean>) =
        appRepository.checkAppVersionValidity(appVersion, callback)
}
