package com.brisavik.prinefen.models.network

import m9.c_2

/**
 * Request body for virtual card activation; the annotation gives each field's snake_case JSON key.
 */
class ActivateVirtualCardBody(
        @c_2("short_pan") private val shortPan: String,
        @c_2("registration_number") private val registrationNumber: String
)
