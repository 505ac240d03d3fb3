package com.brisavik.prinefen.pluxeePay.domain.usecases

import com.brisavik.prinefen.tools.sodexopay.BrisavikPayResult
import eo.AsyncResult
import repository.PluxeePayRepository

class StartCardCreationProcessUseCase(private val repository: PluxeePayRepository) {
    /**
     * The pass id is non-null and forwarded unchanged. The async result comes straight from the
     * repository.
     */
    fun startCardCreationProcess(passId: String): AsyncResult<BrisavikPayResult<Boolean>> {
        return repository.startCardCreationProcess(passId)
    }
}
