/*
 * Holds one card's balance payload; every field is nullable, so keys missing from the JSON stay
 * null.
 */
package com.brisavik.prinefen.core.data.dtos

data class BFFBalanceDto(
    val cardNumber: String?,
    val supplierPassNumber: String?,
    val availableCredit: Double?,
    val overallBalance: Double?,
    val credits: List<BFFCreditDto>?
)
