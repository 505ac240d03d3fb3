package com.brisavik.prinefen.core.domain.usecases

import ie.UserRepository

class GetCleanPhoneUseCase(private val userRepository: UserRepository) {
    /**
     * Not suspending, so it can be called from the main thread.
     */
    fun getCleanPhone() = userRepository.getCleanPhone()
}
