/*
 * Holds one parsed support form: its id, item list, title and optional type and value.
 */
package com.brisavik.prinefen.support.data.dto

data class SupportFormDto(
    val formId: Int,
    val items: List<SupportItemDto>,
    val titleRes: String,
    val type: FormTypeDto? = null,
    val value: FormValueDto? = null
)
