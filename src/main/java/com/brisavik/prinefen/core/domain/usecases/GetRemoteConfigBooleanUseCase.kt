package com.brisavik.prinefen.core.domain.usecases

import ie.FirebaseRepository

class GetRemoteConfigBooleanUseCase(private val firebaseRepository: FirebaseRepository) {
    /**
     * Reads a remote config flag synchronously by key.
     */
    fun getRemoteConfigBoolean(key: String) = firebaseRepository.getRemoteConfigBoolean(key)
}
