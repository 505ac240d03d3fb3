/*
 * Holds a help request's contact details, subject, comment and nested HelpRequestDemandDto.
 */
package com.brisavik.prinefen.support.data.dto

/**
 * All fields default to null, and date and supportType are vars that can be set after
 * construction.
 */
data class HelpRequestDto(
    val lastName: String? = null,
    val firstName: String? = null,
    val phoneNumber: String? = null,
    val emailAddress: String? = null,
    val subject: String? = null,
    val demand: HelpRequestDemandDto? = null,
    var date: String? = null,
    var supportType: String? = null,
    val comment: String? = null
)
