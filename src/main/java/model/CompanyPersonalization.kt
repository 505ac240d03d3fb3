package model

import m9.c_2

/**
 * Both fields default to null, so either may be absent when the object is read from serialized
 * data.
 */
public data class CompanyPersonalization(
    @c_2("siret")
    val siret: String? = null,
    @c_2("fileName")
    val fileName: String? = null,
)
