/*
 * Passes the granted flag to repository.setUserConsentCredentialsGranted and returns that call's
 * result unchanged.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class SetUserConsentCredentialsGranted(private val repository: PluxeePayRepository) {
    fun setUserConsentCredentialsGranted(granted: Boolean) = repository.setUserConsentCredentialsGranted(granted)
}
