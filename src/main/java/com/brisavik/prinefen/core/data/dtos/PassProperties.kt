/*
 * Immutable holder of four Boolean flags plus pan and paymentNetwork strings, none defaulted.
 */
package com.brisavik.prinefen.core.data.dtos

data class PassProperties(
    val canUnlink: Boolean,
    val pan: String,
    val isDual: Boolean,
    val hasPin: Boolean,
    val paymentNetwork: String,
    val isVirtual: Boolean,
)
