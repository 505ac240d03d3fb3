package repositories

import androidx.core.util.Pair
import auth.token.TokenIdPayload
import callbacks.ResponseCallback
import com.brisavik.prinefen.models.Agreement
import com.brisavik.prinefen.models.Conditions
import com.brisavik.prinefen.models.CustomerCustomization
import com.brisavik.prinefen.models.NotificationConfiguration
import com.brisavik.prinefen.models.UserInformation
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.UserParams

/**
 * The signed-in user: login state, identity token, profile, customization, conditions and
 * agreements.
 */
interface UserRepository {
    /**
     * The Boolean is nullable, so null is a third state besides true and false. Compare with true.
     */
    fun isUserLoggedIn(): Boolean?
    fun isNewUser(): Boolean
    fun getUserInformation(): UserInformation?
    fun setUserLoggedIn(connected: Boolean)
    fun hasUserChanged(): Boolean
    fun getPhoneNumber(): String?
    fun setLatestConditions(conditionsToSend: List<Conditions>)
    fun getIdTokenPayload(): TokenIdPayload?
    suspend fun validateClickAndChoose(amount: Int, affiliateId: String, comment: String?, percentage: Int?, offset: Int?, callback: ResponseCallback<Unit>)
    suspend fun loadUserCustomization(callback: ResponseCallback<Unit>)
    fun getCustomerCustomization(): CustomerCustomization?
    suspend fun updateUserAgreements(notifications: List<NotificationConfiguration>, callback: (Boolean, TaskError?) -> Unit)
    /**
     * Each agreement is paired with its Boolean in an androidx Pair, not a Kotlin Pair.
     */
    suspend fun validateConditions(
        conditions: List<Conditions>,
        agreements: List<Pair<Agreement, Boolean>>,
        callback: (TaskError?) -> Unit,
    )
    suspend fun loadUserInformations(callback: ResponseCallback<Unit>)
    /**
     * Both lookups take the account number as a Long and may return null.
     */
    suspend fun getMaxDailyExpenditure(accountNumber: Long): Int?
    suspend fun getUserParams(accountNumber: Long): UserParams?
}
