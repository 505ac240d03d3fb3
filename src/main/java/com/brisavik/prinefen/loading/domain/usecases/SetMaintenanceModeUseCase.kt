package com.brisavik.prinefen.loading.domain.usecases

import repositories.AppRepository

/**
 * Given to the loading screen's view model with the app repository; nothing calls it yet.
 */
class SetMaintenanceModeUseCase(
    private val appRepository: AppRepository
)
