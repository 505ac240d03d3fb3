package com.brisavik.prinefen.core.domain.usecases

import ie.FirebaseRepository

class LogCrashUseCase(private val firebaseRepository: FirebaseRepository) {
    /**
     * The map may be null, for a crash with no extra keys.
     */
    fun logCrash(exception: Exception, map: Map<String, String>?) =
        firebaseRepository.logCrash(exception, map)
}
