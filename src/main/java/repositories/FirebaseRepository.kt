package repositories

/**
 * Remote config values and crash reports.
 */
interface FirebaseRepository {
    fun getRemoteString(key: String): String?
    fun recordException(exception: Exception, attributes: Map<String?, String?>?)
    /**
     * Unlike getRemoteString, these return non-null values, so an absent key cannot show as null.
     */
    fun getRemoteBoolean(key: String): Boolean
    fun getRemoteLong(key: String): Long
}
