/*
 * Returns repository.findPreferredAppId for the given TransactionResult as the virtual card token,
 * unchanged.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import payment.TransactionResult
import repository.PluxeePayRepository

class GetVirtualCardTokenUseCase(private val repository: PluxeePayRepository) {
    fun getVirtualCardToken(transactionData: TransactionResult) = repository.findPreferredAppId(transactionData)
}
