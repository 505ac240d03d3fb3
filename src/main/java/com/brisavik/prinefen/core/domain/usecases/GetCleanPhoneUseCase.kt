/*
 * Returns the phone number straight from the user repository, without suspending.
 */
package com.brisavik.prinefen.core.domain.usecases

import repositories.UserRepository

class GetCleanPhoneUseCase(private val userRepository: UserRepository) {
    fun getCleanPhone() = userRepository.getPhoneNumber()
}
