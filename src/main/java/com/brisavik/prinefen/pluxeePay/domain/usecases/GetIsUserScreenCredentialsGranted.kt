/*
 * Returns repository.getIsUserScreenCredentialsGranted() unchanged, with no caching or conversion
 * in this class.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class GetIsUserScreenCredentialsGranted(private val repository: PluxeePayRepository) {
    fun getIsUserScreenCredentialsGranted() = repository.getIsUserScreenCredentialsGranted()
}
