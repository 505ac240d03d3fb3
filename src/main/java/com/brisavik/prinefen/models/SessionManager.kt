/*
 * Acts as the session facade behind ISessionManager. Most calls pass straight through to one of
 * three stores: PersistenceManager for small per-user values, DatabaseManager for content such as
 * news, partners, merchants, FAQ and conditions, and PluxeeDatabaseLocalDataSource for accounts,
 * cards, balances and transactions. On top of these it keeps session state that lives only in
 * memory: category filters, pending flags, the current card id and the last onStop time. Card and
 * user-information writes notify at most one registered listener of each kind, and news or partner
 * writes post a RefreshNavigationMenuEvent on the default EventBus.
 */
package com.brisavik.prinefen.models

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.bff.mapping.toUserParams
import androidx.collection.ArrayMap
import model2.ProtectionLevel
import org.greenrobot.eventbus.EventBus
import app.faq.FaqCategory
import app.faq.FaqQuestion
import timber.log.Timber
import app.merchant.model.Product
import app.merchant.model.Merchant
import app.pass.AccountBalance
import app.pass.ConsumerAccount
import app.pass.PassEntity
import app.pass.PassStatus
import app.pass.TransactionEntity
import app.session.CardStatusChangeListener
import storage.DatabaseManager
import app.session.ISessionManager
import app.session.PassListUpdateListener
import storage.PersistenceManager
import app.storage2.PluxeeDatabaseLocalDataSource
import app.util.DateUtils
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.brisavik.prinefen.models.common.BrisavikConstants
import com.brisavik.prinefen.models.events.RefreshNavigationMenuEvent
import com.brisavik.prinefen.models.network.UserParams
import com.brisavik.prinefen.persistence.BrisavikPreferences
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * All collaborators are injected through the constructor, and no method replaces them afterwards;
 * every in-memory field below starts empty or false for each new instance.
 */
class SessionManager(
        private var mPersistenceManager: PersistenceManager,
        private var mDatabaseManager: DatabaseManager,
        private var mApplication: Application,
        private var mAirshipManager: AirshipManager,
        private var mBrisavikPreferences: BrisavikPreferences,
        private var pluxeeDatabaseLocalDataSource: PluxeeDatabaseLocalDataSource
) : ISessionManager {
    /**
     * Category code to TRUE for each checked merchant category. Unchecking removes the entry
     * rather than storing false, so every value present is TRUE and an empty map means no filter
     * is active.
     */
    private val mCategoriesFilters = ArrayMap<String?, Boolean>()
    /**
     * Per-key download status wrapped in LiveData so observers can react; it is cleared together
     * with the next map by resetCardTransactionsDownloadStatuses.
     */
    private val mCardsRecentTransactionsDownloadStatuses = ArrayMap<String, MutableLiveData<Int>>()
    private val mCardsAllTransactionsDownloadStatuses = ArrayMap<String, Int>()
    /**
     * Only one listener of each kind is held; registering a second one replaces the first.
     */
    private var mCardStatusChangeListener: CardStatusChangeListener? = null
    private var passListUpdateListener: PassListUpdateListener? = null
    private var mCurrentCardId: String? = null
    /**
     * Zero means no onStop has been recorded yet in this instance, which
     * isBackgroundTimeoutExpired treats as not expired.
     */
    private var mLatestOnStopEventTimestamp: Long = 0
    /**
     * Both pending flags are plain fields, not written to any store, so they read false again
     * whenever a new SessionManager is built.
     */
    private var mHasPendingConditions: Boolean = false
    private var mHasPendingAgreements: Boolean = false
    /**
     * Returns a Calendar in the default time zone, set to the stored server time when one is known
     * so that date logic follows the server clock rather than a possibly skewed device clock.
     */
    fun getCurrentDate(): Calendar {
        val serverDate = mPersistenceManager.getServerDate()
        val calendar = Calendar.getInstance()
        // A missing or non-positive server date falls back to the device's current time.
        calendar.clear()
        if (null != serverDate && serverDate.time > 0) {
            calendar.timeInMillis = serverDate.time
        } else {
            calendar.timeInMillis = System.currentTimeMillis()
        }
        return calendar
    }

    /**
     * Reads always return RESTAURANT, whatever was assigned.
     */
    override var currentUniverse: ProductCode
        get() {
            return ProductCode.RESTAURANT
        }

        set(value) {
            // The universe is fixed, the given value is ignored
        }

    val isWalletActivated: Boolean
        get() = mPersistenceManager.isWalletActivated()

    override var userLocation: Coordinates?
    get() = mPersistenceManager.getUserLocation();
    set(userLocation) = mPersistenceManager.setUserLocation(userLocation);

    /**
     * Builds the offer in three stages. First it walks the consumer accounts, keeping the last
     * offer seen but stopping early at "STANDARD". Next a customer customization code of MINARM,
     * DGGN or POLICE overrides that result. Only if the result is still null does it fall back to
     * the click-and-choose user params, then to "STANDARD". Example: offers [A, STANDARD, B] give
     * STANDARD, offers [A, B] give B, and a POLICE customization gives "Police" in both cases.
     */
    override suspend fun getUserOffer(): String? {
        val DEFAULT_OFFER = "STANDARD"
        var userOffer: String? = null

        val clickAndChooseAccounts = pluxeeDatabaseLocalDataSource.getConsumerAccounts()
        val customerCustomization = getCustomerCustomization()
        if (clickAndChooseAccounts != null)
            // An account whose offer is null still overwrites userOffer, so a null offer on the
            // last account can wipe an earlier non-null one.
            for (clickAndChooseAccount in clickAndChooseAccounts) {
                userOffer = clickAndChooseAccount.offer
                if (DEFAULT_OFFER == clickAndChooseAccount.offer) {
                    break
                }
            }
        userOffer = if (customerCustomization?.code != null) {
            when (customerCustomization.code) {
                ProtectionLevel.MINARM -> "MINARM"
                ProtectionLevel.DGGN -> "DGGN"
                ProtectionLevel.POLICE -> "Police"
                else -> userOffer
            }
        } else {
            userOffer
        }

        if (userOffer != null) return userOffer

        // This reads the consumer accounts a second time, through getClickAndChooseUserParams.
        userOffer = getClickAndChooseUserParams()?.offer

        return userOffer ?: DEFAULT_OFFER
    }

    override suspend fun getMaxDailyExpenditure(accountId: Long): Int? {
        return pluxeeDatabaseLocalDataSource.getMaxDailyExpenditure(accountId)
    }

    fun isNewUser(): Boolean = mPersistenceManager.isNewUser()

    /**
     * Locked only while both hold: at least three failed checks, and the lock window starting at
     * the latest failure has not yet passed. Example: with three failures, the last at time T,
     * checks stay locked until T plus PIN_CODE_RETRIEVAL_LOCK_DURATION, then unlock without the
     * counter being reset here.
     */
    fun isRegistrationNumberCheckLocked(): Boolean {
        return mPersistenceManager.getRegistrationCheckErrorCount() >= 3 && mPersistenceManager.getLatestRegistrationCheckErrorTimestamp() + BrisavikConstants.PIN_CODE_RETRIEVAL_LOCK_DURATION > System.currentTimeMillis()
    }

    override fun getCardPaymentInfos(passId: String): CardPaymentInfos? {
        return mDatabaseManager.getCardPaymentInfos(passId)
    }

    override fun saveCardPaymentInfos(passId: String, cardPaymentInfos: CardPaymentInfos?) {
        mDatabaseManager.saveCardPaymentInfos(passId, cardPaymentInfos)
    }

    /**
     * The menu refresh event is posted after the save, so subscribers that reload the navigation
     * menu see the new data.
     */
    override fun setNewsAndDeals(newsAndDeals: List<NewsOrDeal>?) {
        mDatabaseManager.setNewsAndDeals(newsAndDeals)
        sendRefreshNavigationMenuEvent()
    }

    override fun setPartners(partners: List<Partner>?) {
        mDatabaseManager.setPartners(partners)
        sendRefreshNavigationMenuEvent()
    }

    override fun getNews(): List<NewsOrDeal>? {
        return mDatabaseManager.getNews()
    }

    override fun getDeals(): List<NewsOrDeal>? {
        return mDatabaseManager.getDeals()
    }

    override fun getDonation(): List<NewsOrDeal>? {
        return mDatabaseManager.getDonation()
    }

    override fun getPartners(): List<Partner>? {
        return mDatabaseManager.getPartners()
    }

    override fun getRandomInformationMessage(): ServiceMessage? {
        return mDatabaseManager.getRandomInformationMessage()
    }

    override fun getCategories(universe: ProductCode?): List<Product> {
        return mDatabaseManager.getCategories(universe)
    }

    override fun saveCategories(universe: ProductCode?, categories: List<Product>?) {
        mDatabaseManager.saveCategories(universe, categories)
    }

    /**
     * With withSelectedCategoriesOnly false, null is passed as the code list; with it true, a list
     * of the checked codes is passed, which is empty when nothing is checked. After loading,
     * distances are computed only if a user location is stored, and the list is then sorted
     * nearest first in either case.
     */
    override fun getAffiliates(universe: ProductCode?, category: PaymentMethod?, minLatitude: Double, maxLatitude: Double, minLongitude: Double, maxLongitude: Double, withSelectedCategoriesOnly: Boolean): List<Merchant> {
        var selectedCodes: MutableList<String?>? = null
        if (withSelectedCategoriesOnly) {
            selectedCodes = mutableListOf()
            for ( (key, value) in mCategoriesFilters) {
                if (java.lang.Boolean.TRUE == value) {
                    // Unlike getSelectedAffiliateCategoryCodes, a null key is kept here, so a
                    // category with a null code is passed on as a null entry.
                    selectedCodes.add(key)
                }
            }
        }
        val merchants = mDatabaseManager.getAffiliates(universe, category, minLatitude, maxLatitude, minLongitude, maxLongitude, selectedCodes)
        val coordinates = userLocation
        if (null != coordinates) {
            for (m in merchants) {
                m.computeDistance(coordinates)
            }
        }
        // Subtracting distances orders ascending: 120 m against 450 m gives -330, so the 120 m
        // merchant comes first. A null merchant counts as distance 0.
        merchants.sortWith(Comparator { l: Merchant?, r: Merchant? ->
            (l?.getDistanceMeters() ?: 0) - (r?.getDistanceMeters() ?: 0)
        })
        return merchants
    }

    override fun getAffiliate(merchantId: String?): Merchant? {
        return mDatabaseManager.getAffiliate(merchantId)
    }

    override fun saveAffiliates(universe: ProductCode?, category: PaymentMethod?, affiliates: List<Merchant>?) {
        mDatabaseManager.saveAffiliates(universe, category, affiliates)
    }

    override fun saveAffiliateDetails(affiliate: Merchant?) {
        mDatabaseManager.saveAffiliateDetails(affiliate)
    }

    /**
     * A null product or null code is stored under the null key, so it still counts in
     * hasAffiliateCategoryFilters.
     */
    override fun setAffiliateCategoryFilterState(category: Product?, checked: Boolean) {
        if (checked) {
            mCategoriesFilters[category?.code] = java.lang.Boolean.TRUE
        } else {
            mCategoriesFilters.remove(category?.code)
        }
    }

    override fun getAffiliateCategoryFilterState(category: Product?): Boolean {
        val state = mCategoriesFilters[category?.code]
        return state ?: false
    }

    override fun resetCategoryFilters() {
        mCategoriesFilters.clear()
    }

    override fun resetCardTransactionsDownloadStatuses() {
        mCardsRecentTransactionsDownloadStatuses.clear()
        mCardsAllTransactionsDownloadStatuses.clear()
    }

    override fun hasAffiliateCategoryFilters(): Boolean {
        return !mCategoriesFilters.isEmpty()
    }

    override fun getSelectedAffiliateCategoryCodes(): List<String?> {
        val categories: MutableList<String?> = mutableListOf()
        for ( (key, value) in mCategoriesFilters) {
            // The value!! cannot fail, since setAffiliateCategoryFilterState never stores null
            // values; null keys are skipped.
            if (value!! && key != null) {
                categories.add(key)
            }
        }
        return categories
    }

    override fun saveAgreements(agreements: List<Agreement>?) {
        mDatabaseManager.saveAgreements(agreements)
    }

    fun getAgreements(includeAcceptedAgreements: Boolean): List<Agreement> {
        return mDatabaseManager.getAgreements(includeAcceptedAgreements)
    }

    fun hasPendingAgreements(): Boolean {
        return mHasPendingAgreements
    }

    override fun setHasPendingAgreements(hasPendingAgreements: Boolean) {
        mHasPendingAgreements = hasPendingAgreements
    }

    /**
     * A null list is ignored, so previously stored conditions stay in place instead of being
     * cleared.
     */
    override fun setLatestConditions(conditions: List<Conditions>?) {
        if (null != conditions) {
            mDatabaseManager.setLatestConditions(conditions)
        }
    }

    fun hasPendingConditions(): Boolean {
        return mHasPendingConditions
    }

    override fun setHasPendingConditions(hasPendingConditions: Boolean) {
        mHasPendingConditions = hasPendingConditions
    }

    override fun setFaqTopics(topics: List<FaqCategory>?) {
        mDatabaseManager.setFaqTopics(topics)
    }

    override fun getFaqTopics(): List<FaqCategory>? {
        return mDatabaseManager.getFaqTopics()
    }

    override fun getFaqTopic(topicId: Int): FaqCategory {
        return mDatabaseManager.getFaqTopic(topicId)
    }

    override fun searchFaqQuestion(query: String?): List<FaqQuestion>? {
        return mDatabaseManager.searchFaqEntries(query)
    }

    override fun setServiceMessages(messages: List<ServiceMessage>?) {
        mDatabaseManager.setServiceMessages(messages)
    }

    override fun saveNotificationMethods(methods: List<NotificationMethod>?) {
        mDatabaseManager.saveNotificationMethods(methods)
    }

    fun getNotificationMethods(): List<NotificationMethod>? {
        return mDatabaseManager.getNotificationMethods()
    }

    /**
     * Clears local data in this order: the Pluxee data source, then persisted preferences, then
     * the Realm database. Only after that is the Airship user id reset to null, which detaches the
     * device from the signed-out user.
     */
    override suspend fun signOut() {
        clearDatabase()
        mPersistenceManager.clear()
        mDatabaseManager.deleteRealm()
        mAirshipManager.updateUserId(FirebaseAnalytics.getInstance(mApplication), null)
    }

    /**
     * Uses the longer or shorter timeout constant depending on whether the wallet is activated,
     * measured from the latest recorded onStop.
     */
    override val isBackgroundTimeoutExpired: Boolean
        get() {

            val latestOnStopEventTimestamp = mLatestOnStopEventTimestamp
            if (latestOnStopEventTimestamp == 0L) {
                return false
            }

            val backgroundTimeout = if (isWalletActivated) {
                BrisavikConstants.BACKGROUND_TIMEOUT_BRISAVIK_PAY
            } else {
                BrisavikConstants.BACKGROUND_TIMEOUT
            }
            return DateUtils.isElapsed(latestOnStopEventTimestamp, backgroundTimeout.toLong())
        }

    /**
     * Expected to be called when the app goes to the background; without it
     * isBackgroundTimeoutExpired always reports false.
     */
    override fun updateLatestOnStopEventTimestamp() {
        mLatestOnStopEventTimestamp = System.currentTimeMillis()
    }

    private suspend fun clearDatabase() {
        pluxeeDatabaseLocalDataSource.clearAll()
    }
    override fun getUserInformation(): UserInformation? {
        return mPersistenceManager.getUserInformation()
    }

    override fun setUserInformation(userInformation: UserInformation?) {
        // When the incoming info has no profile image URL, the one already stored is copied over
        // before saving, so an update without an image keeps the old image. The read has to happen
        // before the write below, or the old URL would be lost.
        if (userInformation != null && TextUtils.isEmpty(userInformation.profileImageUrl)) {
            userInformation.setProfileImageUrl(getUserInformation()?.profileImageUrl, false)
        }

        mPersistenceManager.setUserInformation(userInformation)

        // Listener and Airship are notified only after the new info is persisted. A null
        // userInformation is still saved and sends a null user id to Airship.
        if (null != passListUpdateListener) {
            passListUpdateListener!!.onUserInformationUpdated()
        }
        mAirshipManager.updateUserId(FirebaseAnalytics.getInstance(mApplication), userInformation?.ciamUuid)
    }

    override fun isUserLoggedIn(): Boolean {
        return mPersistenceManager.isUserLoggedIn() == true
    }

    /**
     * Update internal login state
     */
    override fun setUserLoggedIn(loggedIn: Boolean) {
        mPersistenceManager.setUserLoggedIn(loggedIn)
    }

    override fun setWalletActivated(walletActivated: Boolean) {
        mPersistenceManager.setWalletActivated(walletActivated)
    }

    override fun getLatestListConditions(listTermsId: List<String>?): List<Conditions>? {
        return mDatabaseManager.getLatestListConditions(listTermsId)
    }

    override fun setLatestConditions(value: Conditions) {
        mDatabaseManager.setLatestConditions(value)
    }

    override fun getLatestConditions(termsId: String?): Conditions? {
        return mDatabaseManager.getLatestConditions(termsId)
    }

    /**
     * The user offer doubles as the terms id, so the conditions shown depend on the same offer
     * rules as getUserOffer.
     */
    suspend fun getLatestConditions(): Conditions? {
        return getLatestConditions(getUserOffer())
    }

    override fun saveLatestBalanceUpdateDate(latestBalanceUpdateDate: Date?) {
        mPersistenceManager.saveLatestBalanceUpdateDate(latestBalanceUpdateDate)
    }

    override fun saveCustomerCustomization(customerCustomization: CustomerCustomization?) {
        mPersistenceManager.saveCustomerCustomization(customerCustomization)
    }

    private fun setIsClickAndChooseUserAccount(clickAndChooseUserAccount: Boolean) {
        mBrisavikPreferences.isClickAndChooseActivated = clickAndChooseUserAccount
    }

    override suspend fun getConsumerAccount(accountId: Long): ConsumerAccount? {
        return pluxeeDatabaseLocalDataSource.getConsumerAccount(accountId)
    }

    /**
     * After saving, the click-and-choose flag becomes true if any account has endowment sharing
     * enabled; an empty list sets it to false.
     */
    override suspend fun saveCustomerAccounts(consumerAccount: List<ConsumerAccount>) {
        pluxeeDatabaseLocalDataSource.saveConsumerAccounts(consumerAccount)
        setIsClickAndChooseUserAccount(consumerAccount.any() {
            it.endowmentSharing != null && it.endowmentSharing?.isEnabled == true
        })
    }

    suspend fun getConsumerAccounts(): List<ConsumerAccount>? {
        return pluxeeDatabaseLocalDataSource.getConsumerAccounts()
    }

    /**
     * The card listener is told first, then the pass-list listener, and each is notified only when
     * one is registered.
     */
    override suspend fun updateCardStatus(cardId: String?, cardStatus: PassStatus?, expirationDate: Long?) {
        pluxeeDatabaseLocalDataSource.updateCardStatus(cardId, cardStatus, expirationDate)
        mCardStatusChangeListener?.onCardsChanged()
        if (passListUpdateListener == null) {
            return
        }
        passListUpdateListener!!.onPassListUpdated()
    }

    override suspend fun getCard(cardId: String): PassEntity? {
        return pluxeeDatabaseLocalDataSource.getCard(cardId)
    }

    /**
     * The favourite card is moved to the front only when there are at least two cards. The break
     * right after the move ends the loop before the modified list is iterated again. The expiry
     * sort that follows puts the latest expiry first; because the sort is stable, the favourite
     * stays ahead only of cards with an equal expiry date.
     */
    override suspend fun getCards(): List<PassEntity>? {
        val cards = pluxeeDatabaseLocalDataSource.getCards()?.toMutableList()
        if (cards != null && cards.size > 1) {
            val currentPassId = mPersistenceManager.getFavoriteCardId()
            for (card in cards) {
                if (TextUtils.equals(card.passId, currentPassId)) {
                    cards.remove(card)
                    cards.add(0, card)
                    break
                }
            }
        }
        cards?.sortWith { item1, item2 ->
            item2.expiryDate.compareTo(item1.expiryDate)
        }
        return cards
    }

    override suspend fun getCardBalance(cardId: String): AccountBalance? {
        return pluxeeDatabaseLocalDataSource.getCardBalance(cardId)
    }

    override suspend fun saveCardBalance(cardBalance: AccountBalance?) {
        pluxeeDatabaseLocalDataSource.saveCardBalance(cardBalance)
    }

    suspend fun has3cCard(): Boolean {
        return pluxeeDatabaseLocalDataSource.has3cCard()
    }

    suspend fun hasCard(): Boolean {
        return pluxeeDatabaseLocalDataSource.hasCard()
    }

    suspend fun getCardWithInternalId(cardInternalId: String): PassEntity? {
        return pluxeeDatabaseLocalDataSource.getCardWithInternalId(cardInternalId)
    }

    override suspend fun getCardTransactions(cardId: String, limit: Int?): List<TransactionEntity>? {
        return pluxeeDatabaseLocalDataSource.getCardTransactions(cardId, limit)
    }

    override fun saveLatestMapTarget(target: LatLng?) {
        mPersistenceManager.saveLatestMapTarget(target)
    }

    override fun saveLatestZoomLevel(zoomLevel: Float) {
        mPersistenceManager.saveLatestZoomLevel(zoomLevel)
    }

    override val latestMapTarget: LatLng?
        get() = mPersistenceManager.getLatestMapTarget()

    override val latestMapZoomLevel: Float
        get() = mPersistenceManager.getLatestMapZoomLevel()

    /**
     * Expects the HTTP date form, for example a weekday, day, month name, year, time and zone
     * offset, parsed in English with GMT as the zone. A null string or a parse failure leaves the
     * previously stored server date unchanged; failures are only logged.
     */
    fun saveServerDate(serverDateString: String?) {
        if (null == serverDateString) {
            return
        }
        try {
            val serverDate = DateUtils.parseCalendar(serverDateString, "EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH, "GMT").time
            mPersistenceManager.setServerDate(serverDate)
        } catch (e: Exception) {
            Timber.e(e, "Cannot update server date")
        }

    }

    override fun getCustomerCustomization(): CustomerCustomization? {
        return mPersistenceManager.getCustomerCustomization()
    }

    override fun registerCardStatusChangeListener(listener: CardStatusChangeListener?) {
        mCardStatusChangeListener = listener
    }

    /**
     * Clears the field only if the given listener is the one registered, so a late unregister from
     * an old screen does not drop a newer registration.
     */
    override fun unregisterCardStatusChangeListener(listener: CardStatusChangeListener?) {
        if (mCardStatusChangeListener == listener) {
            mCardStatusChangeListener = null
        }
    }

    override fun registerPassListUpdateListener(listener: PassListUpdateListener) {
        passListUpdateListener = listener
    }

    override fun unregisterPassListUpdateListener(listener: PassListUpdateListener) {
        if (passListUpdateListener == listener) {
            passListUpdateListener = null
        }
    }

    override val currentCardId: String?
        get() = mCurrentCardId

    override fun setCurrentCardId(currentCardId: String?) {
        mCurrentCardId = currentCardId
    }

    /**
     * The loop does not stop at the first match, so the last account with endowment sharing
     * enabled supplies the params. Null is returned when no account qualifies or no accounts are
     * stored.
     */
    suspend fun getClickAndChooseUserParams(): UserParams? {
        var clickAndChooseUserParam: UserParams? = null
        pluxeeDatabaseLocalDataSource.getConsumerAccounts()?.listIterator()
                ?.forEach {
                    if (null != it.endowmentSharing && it.endowmentSharing?.isEnabled == true) {
                        clickAndChooseUserParam = it.toUserParams()
                    }
                }
        return clickAndChooseUserParam
    }

    override fun isFavoriteCard(cardId: String?): Boolean {
        return mPersistenceManager.isFavoriteCard(cardId)
    }

    /**
     * Passing false clears the favourite entirely, even when cardId is not the current favourite;
     * both listeners then refresh.
     */
    override suspend fun setCardAsFavorite(cardId: String?, isFavorite: Boolean) {
        val newFavoriteCard = if (isFavorite) cardId else null
        mPersistenceManager.setFavoriteCardId(newFavoriteCard)
        mCardStatusChangeListener?.onCardsChanged()
        passListUpdateListener?.onPassListUpdated()
    }

    override suspend fun removePass(passId: String) {
        return pluxeeDatabaseLocalDataSource.removePass(passId)
    }

    suspend fun clearTransactionsTable() {
        pluxeeDatabaseLocalDataSource.clearTransactions()
    }

    suspend fun saveTransactions(transactions: List<TransactionEntity>) {
        pluxeeDatabaseLocalDataSource.saveTransactions(transactions)
    }

    /**
     * A single-card save reports only that card's passId to the card listener, while
     * saveUserPasses below reports a general change.
     */
    override suspend fun saveUserCard(card: PassEntity) {
        pluxeeDatabaseLocalDataSource.saveCard(card)
        if (null != passListUpdateListener) {
            passListUpdateListener!!.onPassListUpdated()
        }
        if (null != mCardStatusChangeListener) {
            mCardStatusChangeListener?.onCardChanged(card?.passId)
        }
    }

    override suspend fun saveUserPasses(passes: List<PassEntity>?) {
        pluxeeDatabaseLocalDataSource.savePasses(passes)
        if (null != passListUpdateListener) {
            passListUpdateListener?.onPassListUpdated()
        }
        if (null != mCardStatusChangeListener) {
            mCardStatusChangeListener?.onCardsChanged()
        }
    }

    /**
     * The address is tagged with the card internal id before saving; a null address is passed to
     * the save unchanged.
     */
    override fun saveDeliveryAddress(address: DeliveryAddress?, cardInternalId: String?) {
        address?.setCardInternalId(cardInternalId)
        mDatabaseManager.saveDeliveryAddress(address)
    }

    fun sendRefreshNavigationMenuEvent() {
        EventBus.getDefault().post(RefreshNavigationMenuEvent())
    }

    /**
     * Reads the flag written by saveCustomerAccounts, so it reflects the accounts from the most
     * recent save.
     */
    override fun getIsClickAndChooseUserAccount(): Boolean {
        return mBrisavikPreferences.isClickAndChooseActivated
    }
}
