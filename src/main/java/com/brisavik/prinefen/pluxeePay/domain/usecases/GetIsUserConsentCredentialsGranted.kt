/*
 * Returns repository.getIsUserConsentCredentialsGranted() unchanged, with no caching or conversion
 * in this class.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class GetIsUserConsentCredentialsGranted(private val repository: PluxeePayRepository) {
    fun getIsUserConsentCredentialsGranted() = repository.getIsUserConsentCredentialsGranted()
}
