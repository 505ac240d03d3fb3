package com.brisavik.prinefen.authentication.domain.usecases

import data.UserRepository

class IsLoggedInUseCase(private val userRepository: UserRepository) {

    fun setLoggedIn(isLoggedIn: Boolean) {
        // Writes the flag straight through to the repository.
        userRepository.setLoggedIn(isLoggedIn)
    }

}
