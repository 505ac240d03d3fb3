package repositories

import callbacks.ResponseCallback
import com.brisavik.prinefen.models.ServiceMessage
import model2.NotificationPreferences
import model2.OnlineMerchant

/**
 * Business reference data: notification references, online merchants, service messages,
 * partners, conditions and agreements, and the company personalization files.
 */
interface CompanyPersonalizationRepository {
    suspend fun fetchReferences(
        callback: ResponseCallback<NotificationPreferences?>
    )
    suspend fun fetchOnlineMerchants(): List<OnlineMerchant>?
    suspend fun loadReferences(callback: ResponseCallback<in Unit>)
    /**
     * Synchronous, and the file name may be null.
     */
    fun getFileName(companyId: String): String?
    suspend fun loadServiceMessages(callback: ResponseCallback<in Unit>)
    /**
     * ResponseCallback<in Unit> also accepts a callback typed for a supertype of Unit, such as
     * ResponseCallback<Any>.
     */
    suspend fun loadPartners(callback: ResponseCallback<in Unit>)
    suspend fun loadAgreements(callback: ResponseCallback<in Unit>)
    fun getRandomInformationMessage(): ServiceMessage?
}
