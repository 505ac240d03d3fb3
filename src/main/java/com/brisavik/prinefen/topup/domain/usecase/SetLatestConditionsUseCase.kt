/*
 * A non-suspending pass-through that hands the conditions list to
 * UserRepository.setLatestConditions and returns whatever that call returns.
 */
package com.brisavik.prinefen.topup.domain.usecase

import com.brisavik.prinefen.models.Conditions
import repositories.UserRepository

class SetLatestConditionsUseCase(private val userRepository: UserRepository) {

    fun setLatestConditions(conditionsToSend: List<Conditions>) =
        userRepository.setLatestConditions(conditionsToSend)
}
