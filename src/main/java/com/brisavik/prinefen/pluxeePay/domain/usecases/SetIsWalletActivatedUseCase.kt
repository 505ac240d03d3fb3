/*
 * Passes the wallet-activated flag to repository.setWalletActivated and returns that call's
 * result.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class SetIsWalletActivatedUseCase(private val repository: PluxeePayRepository) {
    fun setIsWalletActivated(isActivated: Boolean) = repository.setWalletActivated(isActivated)
}
