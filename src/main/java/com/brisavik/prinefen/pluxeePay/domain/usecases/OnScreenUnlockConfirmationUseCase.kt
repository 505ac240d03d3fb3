/*
 * Passes the user's screen-unlock confirmation, true or false, to
 * repository.applyCredentialsResult unchanged.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class OnScreenUnlockConfirmationUseCase(private val repository: PluxeePayRepository) {
    fun onScreenUnlockConfirmation(isConfirmed: Boolean) = repository.applyCredentialsResult(isConfirmed)
}
