package com.brisavik.prinefen.loading.domain.usecases

import repositories.UserRepository
import uistate.LoadingUiState

/**
 * getUser never returns null despite its nullable type. A null login flag counts as logged out.
 */
class GetUserUseCase(
    private val userRepository: UserRepository
) {
    /**
     * An unknown login state counts as logged out.
     */
    fun getUser(): LoadingUiState? = LoadingUiState(
        userRepository.isUserLoggedIn() == true,
        userRepository.getUserInformation(),
        userRepository.getCustomerCustomization()
    )
}
