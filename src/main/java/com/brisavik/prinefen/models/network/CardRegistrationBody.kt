package com.brisavik.prinefen.models.network

import m9.c_2

/**
 * All fields are optional and keyed in camelCase, except "shortpan", which is all lower case.
 */
class CardRegistrationBody(
        @c_2("registrationNumber")
        private val registrationNumber: String? = null,
        @c_2("supplierCardNumber")
        private val supplierCardNumber: String? = null,
        @c_2("shortpan")
        private val shortPan: String? = null)
