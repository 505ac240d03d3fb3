/*
 * Delegates sign-out to repository.signOut() and returns that call's result.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class OnSignOutUseCase(private val repository: PluxeePayRepository) {
    fun onSignOut() = repository.signOut()
}
