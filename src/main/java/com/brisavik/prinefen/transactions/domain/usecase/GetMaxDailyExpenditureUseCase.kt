/*
 * Fetches an account's maximum daily expenditure and divides it by 100, truncating, so 2599
 * becomes 25; null stays null.
 */
package com.brisavik.prinefen.transactions.domain.usecase

import repositories.UserRepository

class GetMaxDailyExpenditureUseCase(
    private val userRepository: UserRepository
) {
    companion object {}

    suspend fun getMaxDailyExpenditure(accountId: Long): Int? {
        val value = userRepository.getMaxDailyExpenditure(accountId)
        return value?.let { (it / 100f).toInt() }
    }
}
