package topuprepository

import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.TopUpEnrollmentBody
import app.models.content.ActivateTopUpResult
import app.models.content.TopUpTaskResult

/**
 * Top-up from a bank card: activation, enrolment status, card enrolment and the card token's
 * status.
 */
interface TopUpRepository {
    suspend fun activateTopUp(callback: (topUpTaskResult: ActivateTopUpResult?, error: TaskError?) -> Unit)
    suspend fun getStatus(callback: (topUpTaskResult: TopUpTaskResult?, error: TaskError?) -> Unit)
    /**
     * body may be null, and the callback gets a nullable network string alongside the error.
     */
    suspend fun enrollCard(
        body: TopUpEnrollmentBody?,
        callback: (network: String?, error: TaskError?) -> Unit
    )
    /**
     * token and status are both nullable strings.
     */
    suspend fun updateTokenStatus(
        token: String?,
        status: String?,
        callback: (error: TaskError?) -> Unit
    )
}
