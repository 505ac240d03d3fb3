/*
 * Reads a boolean remote-config value for a key through the Firebase repository, without
 * suspending.
 */
package com.brisavik.prinefen.core.domain.usecases

import repositories.FirebaseRepository

class GetRemoteConfigBooleanUseCase(private val firebaseRepository: FirebaseRepository) {
    fun getRemoteConfigBoolean(key: String) = firebaseRepository.getRemoteBoolean(key)
}
