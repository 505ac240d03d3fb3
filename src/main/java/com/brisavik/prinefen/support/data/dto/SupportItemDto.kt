/*
 * Holds one parsed form item; the JSON keys "required" and "value" fill isRequired and fieldValue.
 */
package com.brisavik.prinefen.support.data.dto

import com.google.gson.annotations.SerializedName

data class SupportItemDto(
    val id: Int,
    val nextFormId: Int? = null,
    val titleRes: String,
    val type: String,
    @SerializedName("required") val isRequired: Boolean? = true,
    val placeholder: String? = null,
    @SerializedName("value") val fieldValue: String? = null
)
