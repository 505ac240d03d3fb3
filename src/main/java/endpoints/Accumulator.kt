package endpoints

/**
 * The extra parameters sent with the sign-in requests; "{auth_bff_url}" stands for the gateway's
 * base URL and is filled in by AuthConfigManager.
 */
object Accumulator {
    /**
     * The placeholder must stay literal, because AuthConfigManager replaces it.
     */
    fun endpoints(): Map<String, String> = mapOf("resource" to "{auth_bff_url}")
}
