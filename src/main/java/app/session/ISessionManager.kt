package app.session

import app.faq.FaqCategory
import app.faq.FaqQuestion
import app.merchant.model.Merchant
import app.merchant.model.Product
import app.pass.AccountBalance
import app.pass.ConsumerAccount
import app.pass.PassEntity
import app.pass.PassStatus
import app.pass.TransactionEntity
import com.brisavik.prinefen.models.Agreement
import com.brisavik.prinefen.models.CardPaymentInfos
import com.brisavik.prinefen.models.Conditions
import com.brisavik.prinefen.models.Coordinates
import com.brisavik.prinefen.models.CustomerCustomization
import com.brisavik.prinefen.models.DeliveryAddress
import com.brisavik.prinefen.models.NewsOrDeal
import com.brisavik.prinefen.models.NotificationMethod
import com.brisavik.prinefen.models.Partner
import com.brisavik.prinefen.models.PaymentMethod
import com.brisavik.prinefen.models.ProductCode
import com.brisavik.prinefen.models.ServiceMessage
import com.brisavik.prinefen.models.UserInformation
import com.google.android.gms.maps.model.LatLng
import java.util.Date

/**
 * The signed-in session: the user, cards and balances, conditions and agreements, affiliates and
 * map state, FAQ, news and deals, and the listeners told when cards change.
 */
interface ISessionManager {
    /**
     * Not nullable, unlike the universe parameters of the category and affiliate calls.
     */
    var currentUniverse: ProductCode
    var userLocation: Coordinates?
    suspend fun getUserOffer(): String?
    suspend fun getMaxDailyExpenditure(accountId: Long): Int?
    fun getCardPaymentInfos(passId: String): CardPaymentInfos?
    fun saveCardPaymentInfos(passId: String, cardPaymentInfos: CardPaymentInfos?)
    fun setNewsAndDeals(newsAndDeals: List<NewsOrDeal>?)
    fun setPartners(partners: List<Partner>?)
    fun getNews(): List<NewsOrDeal>?
    fun getDeals(): List<NewsOrDeal>?
    fun getDonation(): List<NewsOrDeal>?
    fun getPartners(): List<Partner>?
    fun getRandomInformationMessage(): ServiceMessage?
    fun getCategories(universe: ProductCode?): List<Product>
    fun saveCategories(universe: ProductCode?, categories: List<Product>?)
    /**
     * The bounds form a box: latitudes from minLatitude to maxLatitude, longitudes from
     * minLongitude to maxLongitude.
     */
    fun getAffiliates(universe: ProductCode?, category: PaymentMethod?, minLatitude: Double, maxLatitude: Double, minLongitude: Double, maxLongitude: Double, withSelectedCategoriesOnly: Boolean): List<Merchant>
    fun getAffiliate(merchantId: String?): Merchant?
    fun saveAffiliates(universe: ProductCode?, category: PaymentMethod?, affiliates: List<Merchant>?)
    fun saveAffiliateDetails(affiliate: Merchant?)
    fun setAffiliateCategoryFilterState(category: Product?, checked: Boolean)
    fun getAffiliateCategoryFilterState(category: Product?): Boolean
    fun resetCategoryFilters()
    fun resetCardTransactionsDownloadStatuses()
    fun hasAffiliateCategoryFilters(): Boolean
    /**
     * Entries may be null, unlike AffiliatesRepository's List<String>, so code bridging the two
     * must drop or map nulls.
     */
    fun getSelectedAffiliateCategoryCodes(): List<String?>
    fun saveAgreements(agreements: List<Agreement>?)
    fun setHasPendingAgreements(hasPendingAgreements: Boolean)
    /**
     * Two overloads share this name: this one takes a nullable list, the other one non-null
     * Conditions.
     */
    fun setLatestConditions(conditions: List<Conditions>?)
    fun setHasPendingConditions(hasPendingConditions: Boolean)
    fun setFaqTopics(topics: List<FaqCategory>?)
    fun getFaqTopics(): List<FaqCategory>?
    fun getFaqTopic(topicId: Int): FaqCategory
    fun searchFaqQuestion(query: String?): List<FaqQuestion>?
    fun setServiceMessages(messages: List<ServiceMessage>?)
    fun saveNotificationMethods(methods: List<NotificationMethod>?)
    /**
     * Suspending: it must be called from a coroutine.
     */
    suspend fun signOut()
    val isBackgroundTimeoutExpired: Boolean
    fun updateLatestOnStopEventTimestamp()
    fun getUserInformation(): UserInformation?
    fun setUserInformation(userInformation: UserInformation?)
    fun isUserLoggedIn(): Boolean
    fun setUserLoggedIn(loggedIn: Boolean)
    fun setWalletActivated(walletActivated: Boolean)
    fun getLatestListConditions(listTermsId: List<String>?): List<Conditions>?
    fun setLatestConditions(value: Conditions)
    fun getLatestConditions(termsId: String?): Conditions?
    fun saveLatestBalanceUpdateDate(latestBalanceUpdateDate: Date?)
    fun saveCustomerCustomization(customerCustomization: CustomerCustomization?)
    suspend fun getConsumerAccount(accountId: Long): ConsumerAccount?
    suspend fun saveCustomerAccounts(consumerAccount: List<ConsumerAccount>)
    /**
     * All three arguments are nullable, the card id included.
     */
    suspend fun updateCardStatus(cardId: String?, cardStatus: PassStatus?, expirationDate: Long?)
    /**
     * Card ids are Strings, while consumer accounts use Long ids.
     */
    suspend fun getCard(cardId: String): PassEntity?
    suspend fun getCards(): List<PassEntity>?
    suspend fun getCardBalance(cardId: String): AccountBalance?
    suspend fun saveCardBalance(cardBalance: AccountBalance?)
    suspend fun getCardTransactions(cardId: String, limit: Int?): List<TransactionEntity>?
    fun saveLatestMapTarget(target: LatLng?)
    fun saveLatestZoomLevel(zoomLevel: Float)
    val latestMapTarget: LatLng?
    val latestMapZoomLevel: Float
    fun getCustomerCustomization(): CustomerCustomization?
    fun registerCardStatusChangeListener(listener: CardStatusChangeListener?)
    fun unregisterCardStatusChangeListener(listener: CardStatusChangeListener?)
    fun registerPassListUpdateListener(listener: PassListUpdateListener)
    fun unregisterPassListUpdateListener(listener: PassListUpdateListener)
    val currentCardId: String?
    fun setCurrentCardId(currentCardId: String?)
    /**
     * Synchronous, while setCardAsFavorite suspends.
     */
    fun isFavoriteCard(cardId: String?): Boolean
    suspend fun setCardAsFavorite(cardId: String?, isFavorite: Boolean)
    suspend fun removePass(passId: String)
    suspend fun saveUserCard(card: PassEntity)
    suspend fun saveUserPasses(passes: List<PassEntity>?)
    fun saveDeliveryAddress(address: DeliveryAddress?, cardInternalId: String?)
    fun getIsClickAndChooseUserAccount(): Boolean
}
