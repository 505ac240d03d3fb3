/*
 * Begins card creation for a non-null pass id via repository.startCardCreationProcess and returns
 * its Flow of CheckResult<Boolean> for the caller to collect.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import com.brisavik.prinefen.tools.sodexopay.CheckResult
import kotlinx.coroutines.flow.Flow
import repository.PluxeePayRepository

class StartCardCreationProcessUseCase(private val repository: PluxeePayRepository) {
    fun startCardCreationProcess(passId: String): Flow<CheckResult<Boolean>> {
        return repository.startCardCreationProcess(passId)
    }
}
