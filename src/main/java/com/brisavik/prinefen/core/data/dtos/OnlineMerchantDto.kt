package com.brisavik.prinefen.core.data.dtos

/**
 * Fields have no SerializedName annotation here, so the property names themselves must match any serialized
 * keys.
 */
data class OnlineMerchantDto(
    val id: Int,
    val title: String,
)
