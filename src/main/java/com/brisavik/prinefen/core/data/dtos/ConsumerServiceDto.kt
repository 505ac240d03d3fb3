package com.brisavik.prinefen.core.data.dtos

/**
 * A service the customer company offers its employees.
 */
data class ConsumerServiceDto(
    val id: String?,
    val name: String?
)
