/*
 * Passes the granted flag to repository.setUserScreenUnlockCredentialsGranted and returns that
 * call's result, with no checks done here.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class SetUserScreenUnlockCredentialsGranted(private val repository: PluxeePayRepository) {
    fun setUserScreenUnlockCredentialsGranted(granted: Boolean) = repository.setUserScreenUnlockCredentialsGranted(granted)
}
