/*
 * Holds the contact details and subject of one help request.
 */
package app.support

/**
 * Only date and supportType are var, so only they can be set after construction.
 */
data class HelpRequest(
    val lastName: String? = null,
    val firstName: String? = null,
    val phoneNumber: String? = null,
    val emailAddress: String? = null,
    val subject: String? = null,
    val demand: HelpRequestDemand? = null,
    var date: String? = null,
    var supportType: String? = null,
    val comment: String? = null
)
