package repositories

import com.brisavik.prinefen.models.common.TaskError

/**
 * Refreshes the user's identities, and with them the list of cards.
 */
interface CardRefreshSource {
    /**
     * The outcome comes only through the callback, as a nullable TaskError.
     */
    suspend fun loadIdentities(callback: (TaskError?) -> Unit)
}
