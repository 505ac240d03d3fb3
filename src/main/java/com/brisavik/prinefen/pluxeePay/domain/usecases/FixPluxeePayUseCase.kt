/*
 * Maps fixPluxeePay onto repository.fixBrisavikPay, passing the Int handler and returning that
 * call's result.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class FixPluxeePayUseCase(private val repository: PluxeePayRepository) {
    fun fixPluxeePay(onFixNeeded: (Int) -> Unit) = repository.fixBrisavikPay(onFixNeeded)

}
