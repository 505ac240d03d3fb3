package com.brisavik.prinefen.support.data.dto

import m9.c_2

/**
 * One entry in a form's items list. isRequired defaults to true but may also be null.
 */
data class SupportItemDto(
    val id: Int,
    val nextFormId: Int? = null,
    val titleRes: String,
    val type: String,
    @c_2("required") val isRequired: Boolean? = true,
    val placeholder: String? = null,
    @c_2("value") val fieldValue: String? = null
)
