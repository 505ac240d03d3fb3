package app.pass

/**
 * One credit of a balance; expirationDate is epoch millis, null when the backend gave none.
 */
data class CreditEntity(
    val type: String?,
    val balance: Double?,
    val expirationDate: Long?
)
