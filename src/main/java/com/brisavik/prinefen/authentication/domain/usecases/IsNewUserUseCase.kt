/*
 * Passes the user repository's new-user check through without change.
 */
package com.brisavik.prinefen.authentication.domain.usecases

import repositories.UserRepository

class IsNewUserUseCase(private val userRepository: UserRepository) {

    fun isNewUser(): Boolean = userRepository.isNewUser()

}
