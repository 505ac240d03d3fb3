package support

import app.support.HelpRequest
import app.support.SupportForm
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.common.TaskError

/**
 * Help requests: the support form definitions, the card PIN and the requests sent to support.
 */
interface SupportRepository {
    /**
     * Synchronous and nullable, unlike the two suspend calls below.
     */
    fun loadSupportForms(): List<SupportForm>?
    suspend fun getCardPinCode(
        reference: String,
        card: Card,
        callback: (code: String?, error: TaskError?) -> Unit
    )
    /**
     * Reports its outcome as a Boolean instead of through a callback.
     */
    suspend fun reportHelpRequest(passId: String, request: HelpRequest): Boolean
}
