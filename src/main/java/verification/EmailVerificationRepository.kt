package verification

/**
 * Sends the e-mail that confirms the address a first card is attached with.
 */
interface EmailVerificationRepository {
    /**
     * Reports its outcome as a Boolean instead of through a callback.
     */
    suspend fun sendEmailVerification(email: String): Boolean
}
