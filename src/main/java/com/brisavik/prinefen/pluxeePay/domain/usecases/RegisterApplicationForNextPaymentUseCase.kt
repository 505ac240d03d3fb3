/*
 * Registers the app for the next payment through repository.registerForNextPayment, passing along
 * the caller's FragmentActivity and returning that call's result.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import androidx.fragment.app.FragmentActivity
import repository.PluxeePayRepository

class RegisterApplicationForNextPaymentUseCase(private val repository: PluxeePayRepository) {
    fun registerApplicationForNextPayment(fragmentActivity: FragmentActivity) = repository.registerForNextPayment(fragmentActivity)
}
