/*
 * Records an exception with optional metadata through the Firebase repository; a null map is
 * passed on as null, and any other map is copied first.
 */
package com.brisavik.prinefen.core.domain.usecases

import repositories.FirebaseRepository

class LogCrashUseCase(private val firebaseRepository: FirebaseRepository) {
    fun logCrash(exception: Exception, map: Map<String, String>?) =
        firebaseRepository.recordException(exception, map?.toMap<String?, String?>())
}
