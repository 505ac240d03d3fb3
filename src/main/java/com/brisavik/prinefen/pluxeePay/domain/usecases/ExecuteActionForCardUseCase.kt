/*
 * Passes a card action request straight to repository.executeActionForCard, keeping the argument
 * order: card id, confirmation flag, confirm callback, payment callback, then five outcome
 * handlers.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import common.PaymentCallback
import repository.PluxeePayRepository

class ExecuteActionForCardUseCase(private val repository: PluxeePayRepository) {

    fun executeActionForCard(cardInternalId: String,
                             isConfirmationRequired: Boolean,
                             confirmActionCallback: Runnable,
                             callback: PaymentCallback,
                             onNeedConditions: (Int) -> Unit,
                             onNeedPayment: (Boolean, Int) -> Unit,
                             onFixNeeded: (Int) -> Unit,
                             onFixAndPayNeeded: (Int) -> Unit,
                             onInitNeeded: (String) -> Unit) {
        // This method invokes none of the handlers itself and only hands them on, so any call to
        // them, with its Int, Boolean or String, comes from the repository.
        repository.executeActionForCard(
            cardInternalId,
            isConfirmationRequired,
            confirmActionCallback,
            callback,
            onNeedConditions,
            onNeedPayment,
            onFixNeeded,
            onFixAndPayNeeded,
            onInitNeeded
        )
    }
}
