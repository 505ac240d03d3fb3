/*
 * Reads a string remote-config value for a key through the Firebase repository, without
 * suspending.
 */
package com.brisavik.prinefen.core.domain.usecases

import repositories.FirebaseRepository

class GetRemoteConfigStringUseCase(private val firebaseRepository: FirebaseRepository) {
    fun getRemoteConfigString(key: String) = firebaseRepository.getRemoteString(key)
}
