/*
 * Loads the user's cards and exposes the selected card's dashboard data as StateFlows for the UI.
 * loadData stores a Context and fetches a UserWrapper. onCardDataLoaded chooses a start index and
 * passes it to setCardSelected. setCardSelected builds a DashboardState from that card's card
 * data, balance and user parameters, then collects the card's virtual status. Transactions,
 * refresh, the payment message and the other helpers all read the stored passData, so they return
 * nothing useful until loadData has finished.
 */
package com.brisavik.prinefen.dashboard.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.guerdons.prinefen.R
import com.brisavik.prinefen.core.domain.usecases.GetCardTransactionsUseCase
import com.brisavik.prinefen.core.domain.usecases.GetRemoteConfigBooleanUseCase
import com.brisavik.prinefen.core.domain.usecases.GetVirtualCardStatusUseCase
import com.brisavik.prinefen.core.domain.usecases.IsPhysicalCardActivableUseCase
import com.brisavik.prinefen.core.domain.usecases.ReloadCardDataUseCase
import com.brisavik.prinefen.core.domain.usecases.SetCurrentCardUseCase
import com.brisavik.prinefen.dashboard.domain.usecase.GetCompanyPersonalizationUseCase
import com.brisavik.prinefen.dashboard.domain.usecase.SetActiveCardIdUseCase
import com.brisavik.prinefen.loading.domain.usecases.GetUserWrapperUseCase
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.ConsumerService
import com.brisavik.prinefen.models.common.BrisavikConstants
import java.text.NumberFormat
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import callbacks.ResponseCallback
import mf.UserWrapper
import app.account.status.AccountStatus
import app.account.status.UiTransaction
import app.account.status.TransactionFormatter
import app.text.MarkupText
import we.CompanyPersonalization
import we.DashboardCardStatus
import we.DashboardState
import we.DonationsAndNewsFlags
import dashboard.ui.DashboardHistoryWrapper
import dashboard.ui.LoadState
import java.time.Instant
import java.time.ZoneId

class DashboardViewModel(
    private val getUserWrapperUseCase: GetUserWrapperUseCase,
    private val isPhysicalCardActivableUseCase: IsPhysicalCardActivableUseCase,
    private val getCardTransactionsUseCase: GetCardTransactionsUseCase,
    private val reloadCardDataUseCase: ReloadCardDataUseCase,
    private val setCurrentCardUseCase: SetCurrentCardUseCase,
    private val setActiveCardIdUseCase: SetActiveCardIdUseCase,
    private val getVirtualCardStatusUseCase: GetVirtualCardStatusUseCase,
    private val getRemoteConfigBooleanUseCase: GetRemoteConfigBooleanUseCase,
    private val getCompanyPersonalizationUseCase: GetCompanyPersonalizationUseCase
) : ViewModel() {

    /**
     * Set by loadData. setCardSelected builds no state while it is null, and it is the context
     * handed to MarkupText for the daily balance.
     */
    var context: Context? = null
    /**
     * French-locale currency formatter shared by all state building; setCardSelected sets its
     * fraction digits to zero for one call and then restores them.
     */
    private val currencyFormat =  NumberFormat.getCurrencyInstance(Locale.FRANCE)
    /**
     * Latest selection coroutine; each new selection cancels it, which stops the previous card's
     * emissions and its status collection.
     */
    private var loadJob: Job? = null
    private var selectedCard: Card? = null
    /**
     * Last UserWrapper from loadData, null if none was returned. Card lookups, transaction
     * messages, refresh and the flags all read it, and setCurrentCard updates its selected pass
     * id.
     */
    private var passData: UserWrapper? = null

    /**
     * Pass id of the card last built by setCardSelected; getPassTransactions and getMaxDailyAmount
     * key on it.
     */
    private val _activePassId = MutableStateFlow<String?>(null)
    val activePassId: StateFlow<String?> = _activePassId

    private val _cardState = MutableStateFlow<DashboardState?>(null)
    val cardState: StateFlow<DashboardState?> = _cardState

    /**
     * Emitted first in each selection, before the card is built, so it can lead cardState or
     * change even when no state is built.
     */
    private val _selectedIndex = MutableStateFlow<Int?>(null)
    val selectedIndex: StateFlow<Int?> = _selectedIndex

    /**
     * Latest virtual card status, matched to AccountStatus by enum name; null when no name
     * matches.
     */
    private val _cardStatusType = MutableStateFlow<AccountStatus?>(null)
    val cardStatusType: StateFlow<AccountStatus?> = _cardStatusType

    private val _transactionsState = MutableStateFlow(DashboardHistoryWrapper())
    val transactionsState: StateFlow<DashboardHistoryWrapper> = _transactionsState

    private val _shouldShowVintage = MutableStateFlow(false)
    val shouldShowVintage: StateFlow<Boolean> = _shouldShowVintage.asStateFlow()

    private val _mobilityEnabled = MutableStateFlow(false)
    val mobilityEnabled: StateFlow<Boolean> = _mobilityEnabled.asStateFlow()

    private val _companyInfo = MutableStateFlow<CompanyPersonalization?>(null)
    val companyInfo: StateFlow<CompanyPersonalization?> = _companyInfo.asStateFlow()

    /**
     * Keeps the context for later selections, then fetches the wrapper on the main dispatcher and
     * hands it to onCardDataLoaded.
     */
    fun loadData(context: Context) {
        this.context = context
        viewModelScope.launch(Dispatchers.Main) {
            val userWrapperData = getUserWrapperUseCase.getUserWrapper()
            onCardDataLoaded(userWrapperData)
        }
    }

    /**
     * Picks the card whose passId equals selectedPassId and falls back to index 0. For example,
     * with cards A, B, C and B selected it picks index 1, and with an unknown id it picks 0. A
     * null response or an empty card list selects nothing, so the card flows keep their previous
     * values.
     */
    private fun onCardDataLoaded(
        response: UserWrapper?
    ) {
        passData = response
        if (response != null) {
            val cards = response.cards
            if (!cards.isNullOrEmpty()) {
                val index = cards.indexOfFirst {
                    it.card.passId == response.selectedPassId
                }
                setCardSelected(if (index == -1) 0 else index)
            }
        }
    }

    /**
     * Emits in its own viewModelScope coroutine, so cancelling loadJob does not cancel it.
     */
    private fun setShouldShowVintage(shouldShow: Boolean) {
        viewModelScope.launch {
            _shouldShowVintage.emit(shouldShow)
        }
    }

    /**
     * True only when a service has this id and the remote flag is on; because && short-circuits,
     * the flag is read only when a service matches.
     */
    private fun setIsMobilityEnabled(services: List<ConsumerService>) {
        viewModelScope.launch {
            _mobilityEnabled.emit(
                services.any {
                    it.id == "3bb44610-877f-42a1-9599-33f85a850741"
                }
                        && getRemoteConfigBooleanUseCase.getRemoteConfigBoolean(
                    "pluxee_mobility_enabled"
                )
            )
        }
    }

    /**
     * Records the id in passData even when it is null, but persists it through the use case only
     * when it is non-null.
     */
    private suspend fun setCurrentCard(
        passId: String?
    ) {
        passData?.updateSelectedPassId(passId)
        passId?.let { setCurrentCardUseCase.setCurrentCard(it) }
    }

    /**
     * Returns null without calling the use case when companyId is null.
     */
    private fun fetchCompanyPersonalization(
        companyId: String?
    ): String? = companyId?.let {
        getCompanyPersonalizationUseCase.getCompanyPersonalization(companyId = it)
    }

    /**
     * Cancels any running selection and launches one that emits the index and builds the state for
     * passData.cards[index]. The index must lie within the card list, because get is not
     * bounds-checked here.
     */
    fun setCardSelected(index: Int) {
        val previousIndex = selectedIndex.value?.let { if (it - 1 != index) it + 1 else it }
            ?: selectedIndex.value
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _selectedIndex.emit(index)
            // return@selection leaves only this block when the context or the card is missing, so
            // setActiveCardId below still runs.
            run selection@{
                val currentContext = context ?: return@selection
                val card = passData?.cards?.get(index) ?: return@selection
                val balance = card.balance
                val userParams = card.userParams
                val brisavikCardData = card.card
                val isBrisavikTopUpEligible = brisavikCardData.isBrisavikTopUpEligible
                val isActive = brisavikCardData.isActive
                val isUsable = brisavikCardData.isUsable
                val isActivable =
                    isPhysicalCardActivableUseCase.isPhysicalCardActivable(brisavikCardData)
                // The card's status is matched to DashboardCardStatus by enum name.
                val status = DashboardCardStatus.entries.first {
                    it.name == brisavikCardData.cardStatus?.name
                }
                val passId = brisavikCardData.passId
                val cardLabel = StringBuilder("N°")
                    .append(brisavikCardData.getObfuscatedShortPan(false))
                    .toString()
                // Formats overallBalance in euros; for example, 12.5 becomes "12,50 €". With no
                // balance, the fixed placeholder is shown.
                val monthBalance =
                    if (balance != null) currencyFormat
                        .format(balance.overallBalance) else "--,-- €"
                // False when userParams is null, which zeroes progress and marks the daily balance
                // as unavailable and hidden.
                val isCardAvailableToday = userParams != null
                        && userParams.isCardAvailableToday
                // dailyBalance times 100, truncated; for example, 0.456 gives 45. It is 0 when the
                // card is unavailable today or has no daily balance.
                val progress = if (isCardAvailableToday)
                    ((balance?.dailyBalance?.toFloat() ?: 0.0f) * 100).toInt()
                else 0
                val balanceText =
                    if (balance != null)
                        MarkupText.applyMarkup(
                            currentContext,
                            currencyFormat.format(
                                balance.dailyBalance
                            )
                        ).toString()
                    else "--,-- €"
                // Whole-euro limit, truncated by toInt, with the default constant when there are
                // no params or no amount.
                val maxLoad = userParams?.maxDailyAmount?.toInt() ?: BrisavikConstants.DEFAULT_MAX_DAILY_AMOUNT
                // The daily limit is shown without decimals, then the formatter is restored
                val maximumFractionDigits = currencyFormat.maximumFractionDigits
                val minimumFractionDigits = currencyFormat.minimumFractionDigits
                // With zero digits, 25.0 formats as "25 €" rather than "25,00 €".
                currencyFormat.maximumFractionDigits = 0
                currencyFormat.minimumFractionDigits = 0
                val maxLoadText = currencyFormat.format(
                    userParams?.maxDailyAmount ?: BrisavikConstants.DEFAULT_MAX_DAILY_AMOUNT
                )
                currencyFormat.maximumFractionDigits = maximumFractionDigits
                currencyFormat.minimumFractionDigits = minimumFractionDigits

                // Defaults to true when userParams is null, unlike isCardAvailableToday, which
                // defaults to false.
                val isClickAndChooseCardUser: Boolean =
                    userParams?.isCardAvailableToday ?: true
                val isPrioritizedCard =
                    passData?.customization?.code?.isPrioritized() == true
                val newDashboardState = DashboardState(
                    passId = passId,
                    pan = cardLabel,
                    totalBalance = monthBalance,
                    dailyBalance = balanceText,
                    dailyMaxBalance = maxLoadText,
                    maxDailyAmount = maxLoad,
                    cardStatus = status,
                    progress = progress,
                    isBrisavikTopUpEligible = isBrisavikTopUpEligible,
                    isActive = isActive,
                    isActivable = isActivable,
                    isUsable = isUsable,
                    isClickAndChooseCumulative = isClickAndChooseCardUser,
                    isPrioritizedCard = isPrioritizedCard,
                    isDailyBalanceUnavailable = !isCardAvailableToday,
                    isDailyBalanceInfoHidden = !isCardAvailableToday
                )
                // The vintage and mobility flags are emitted from separate coroutines, so they may
                // arrive after cardState.
                setShouldShowVintage(balance?.shouldShowVintageMessage == true)

                passData?.customization?.services?.let {
                    setIsMobilityEnabled(it)
                }
                val companyPersonalization = fetchCompanyPersonalization(
                    brisavikCardData.companyId
                )
                // Company info is null when there is no companyId or when the use case returns
                // null; a missing company name becomes an empty string.
                val companyInfoData =
                    if (companyPersonalization != null) CompanyPersonalization(
                        personalizationImage = companyPersonalization,
                        name = brisavikCardData.companyName ?: ""
                    ) else null
                _companyInfo.emit(companyInfoData)

                // The current card is persisted and activePassId emitted before cardState, so
                // collectors of cardState find the matching pass id already set.
                setCurrentCard(passId)
                _activePassId.emit(passId)
                _cardState.emit(newDashboardState)
                // collect suspends for as long as the flow emits. setActiveCardId below therefore
                // waits for the flow to complete, or is skipped if a new selection cancels this
                // job; a null flow is skipped at once.
                getVirtualCardStatusUseCase.getVirtualCardStatus(brisavikCardData.internalId)
                    ?.collect {
                        _cardStatusType.emit(
                            AccountStatus.entries.firstOrNull { state ->
                                state.name == it?.name
                            }
                        )
                    }
            }
            // Stores an empty id when the card or its passId is missing.
            setActiveCardIdUseCase.setActiveCardId(
                passData?.cards?.get(index)?.card?.passId.orEmpty()
            )
        }
        loadJob?.start()
    }


    /**
     * Marks the list as LOADING, then loads transactions for the active pass on the main
     * dispatcher.
     */
    fun getPassTransactions() {
        viewModelScope.launch(Dispatchers.Main) {
            _transactionsState.emit(
                _transactionsState.value.copy(
                    status = LoadState.LOADING
                )
            )
            // With no active pass, or a null result from the use case, the status becomes EMPTY.
            val id = _activePassId.value
            val transactions = id?.let { getCardTransactionsUseCase.getCardTransactions(cardId = it) }
            // A non-null list is formatted by TransactionFormatter and reported as EMPTY when it
            // has no items, otherwise as SUCCESS.
            if (transactions != null) {
                _transactionsState.emit(
                    transactionsState.value.copy(
                        list = TransactionFormatter.format(transactions),
                        status = if (transactions.isEmpty())
                            LoadState.EMPTY else LoadState.SUCCESS
                    )
                )
            } else {
                _transactionsState.emit(
                    transactionsState.value.copy(status = LoadState.EMPTY)
                )
            }
        }
    }

    /**
     * Reloads only the selected card; when there is no data or no selected card, nothing is
     * launched and the callback is not called.
     */
    fun refreshCardData(callback: ResponseCallback<Unit>) {
        viewModelScope.launch(Dispatchers.Main) {
            passData
                ?.selectedCardItem
                ?.card?.let { card ->
                    launch { reloadCardDataUseCase(card.passId, callback) }
                }
        }
    }

    /**
     * Considers only transactions that are neither isFenvavel nor positive. Returns null when none
     * remain or when the activation date is missing or zero. Strictly between 3 and 4 months after
     * activation, it returns post_usage if any transaction is dated before activation plus 3
     * months. Otherwise, once more than one month has passed, it returns premier_paiement when a
     * transaction falls strictly between activation and activation plus one month and none falls
     * before activation.
     */
    fun getMessageResource(list: List<UiTransaction>?): Int? {
        val transactions = list
            ?.filter { !it.isFenvavel && !it.isPositiveAmount }
        if (transactions.isNullOrEmpty()) return null
        val activationDate = passData?.selectedCardItem
            ?.card
            ?.cardActivationDate ?: return null
        if (activationDate == 0L) return null
        val today = LocalDate.now()
        val activationDateAsLocalDate = activationDate.toLocalDate()
        return if (today.isBefore(activationDateAsLocalDate.plusMonths(4))
            && today.isAfter(activationDateAsLocalDate.plusMonths(3))
        ) {
            val hasUsageAfterActivationDate = transactions.any { transaction ->
                val transactionDateAsLocalDate =
                    transaction.date?.toLocalDate()
                transactionDateAsLocalDate
                    ?.isBefore(activationDateAsLocalDate.plusMonths(3)) == true
            }
            val isDateChange = today.isBefore(
                activationDateAsLocalDate.plusMonths(
                    4
                )
            ) && today.isAfter(activationDateAsLocalDate.plusMonths(3))
            if (hasUsageAfterActivationDate && isDateChange) R.string.post_usage else null
        } else if (activationDateAsLocalDate.plusMonths(1).isBefore(today)) {
            val hasUsageAfterActivationDate = transactions.any { transaction ->
                val transactionDateAsLocalDate =
                    transaction.date?.toLocalDate()
                transactionDateAsLocalDate?.isBefore(
                    activationDateAsLocalDate.plusMonths(1)
                ) == true
                        && transactionDateAsLocalDate.isAfter(activationDateAsLocalDate)
            }
            val hasFirstAfterActivationDate = transactions.any { transaction ->
                val transactionDateAsLocalDate =
                    transaction.date?.toLocalDate()
                transactionDateAsLocalDate?.isBefore(activationDateAsLocalDate) == true
            }
            if (hasFirstAfterActivationDate || !hasUsageAfterActivationDate) null
            else R.string.premier_paiement
        } else null
    }

    /**
     * Null until a wrapper with cards is loaded.
     */
    fun getPassCount(): Int? = passData?.cards?.size

    /**
     * Uses the active pass's user params. If there is no active pass, or its params are missing,
     * it falls back to the last card whose params are click-and-choose. If nothing applies, it
     * uses the default constant.
     */
    fun getMaxDailyAmount(): Int = (activePassId.value?.let { passId ->
        passData?.cards?.find { it.card.passId == passId }?.userParams
    } ?: passData?.cards?.map { it.userParams }?.lastOrNull {
        it?.isClickAndChooseUserParams == true
    })?.maxDailyAmount?.toInt() ?: BrisavikConstants.DEFAULT_MAX_DAILY_AMOUNT

    /**
     * Each flag is false when there is no data or no customization.
     */
    fun isDonationsAndNewsEnabled() = DonationsAndNewsFlags(
        donationsEnabled = passData?.customization?.isDonationsEnabled == true,
        newsEnabled = passData?.customization?.isNewsEnabled == true
    )

    fun canPayWithBrisavikPay(): Boolean? = selectedCard?.canPayWithBrisavikPay

    companion object
}

/**
 * Reads the Long as epoch milliseconds in the device's default zone, so a timestamp near midnight
 * can map to a different day in another zone.
 */
private fun Long.toLocalDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()
