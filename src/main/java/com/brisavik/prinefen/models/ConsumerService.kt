/*
 * Holds a consumer service's id and name, both nullable and null by default.
 */
package com.brisavik.prinefen.models

data class ConsumerService(
        val id: String? = null,
        val name: String? = null)
