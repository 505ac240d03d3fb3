/*
 * Returns true only when the customer customization and its code exist and isPrioritized() returns
 * true.
 */
package com.brisavik.prinefen.help.domain.useCases

import repositories.UserRepository

class GetIsLawAndOrderUseCase(private val userRepository: UserRepository) {
    fun isLawAndOrder(): Boolean {
        return userRepository.getCustomerCustomization()?.code?.isPrioritized() == true
    }
}
