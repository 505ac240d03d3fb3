/*
 * Reads and writes the user repository's logged-in flag; writes are passed straight through.
 */
package com.brisavik.prinefen.authentication.domain.usecases

import repositories.UserRepository

class IsLoggedInUseCase(private val userRepository: UserRepository) {

    /**
     * An unknown state counts as logged out.
     */
    fun isLoggedIn() = userRepository.isUserLoggedIn() == true

    fun setLoggedIn(isLoggedIn: Boolean) {
        userRepository.setUserLoggedIn(isLoggedIn)
    }

}
