/*
 * Holds one credit inside a balance; the expiration date is kept as a raw string.
 */
package com.brisavik.prinefen.core.data.dtos

data class BFFCreditDto(
    val type: String?,
    val balance: Double?,
    val expirationDate: String?
)
