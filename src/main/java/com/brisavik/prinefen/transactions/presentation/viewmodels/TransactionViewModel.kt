/*
 * Holds transaction screen state in three flows. At creation it loads the current card and its
 * daily limit into cardStateFlow. loadCardTransactions fetches the card's transactions into
 * uiStateFlow along with a status. getTransactionPages serves a paged list that is rebuilt
 * whenever setDailyLimitValue changes the filter value. All loading runs in viewModelScope on the
 * IO dispatcher, so results arrive asynchronously.
 */
package com.brisavik.prinefen.transactions.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.account.status.TransactionFormatter
import app.model2.RowModel
import app.model2.UiStatus
import app.model2.UiTransactionPass
import app.model2.UiTransactionWrapper
import app.transactions3.TransactionsPagingSource
import com.brisavik.prinefen.core.domain.usecases.GetCurrentCardUseCase
import com.brisavik.prinefen.models.CardType
import com.brisavik.prinefen.models.common.BrisavikConstants
import com.brisavik.prinefen.transactions.domain.usecase.GetCardAllTransactionsUseCase
import com.brisavik.prinefen.transactions.domain.usecase.GetMaxDailyExpenditureUseCase
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@Singleton
class TransactionViewModel(
    private var getCurrentCardUseCase: GetCurrentCardUseCase,
    private var getCardAllTransactionsUseCase: GetCardAllTransactionsUseCase,
    private var getDailyAmountUsableCase: GetMaxDailyExpenditureUseCase
) : ViewModel() {

    /**
     * Starts at the default constant and is replaced once the card has loaded.
     */
    var dailyLimit = BrisavikConstants.DEFAULT_MAX_DAILY_AMOUNT
    private val cardState = MutableStateFlow<UiTransactionPass?>(null)
    val cardStateFlow: StateFlow<UiTransactionPass?> = cardState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Without a current card nothing is emitted and cardStateFlow stays null.
            val card = getCurrentCardUseCase.getCurrentCard() ?: return@launch
            val accountId = card.consumerAccountId?.toLong()
            // Falls back to 25 when the card has no account id or the use case returns null.
            dailyLimit = accountId?.let { id ->
                getDailyAmountUsableCase.getMaxDailyExpenditure(id)
            } ?: 25

            cardState.emit(
                UiTransactionPass(
                    passId = card.passId,
                    isFourPart = card.cardType == CardType.FOUR_PART,
                    maxDailyExpenditure = dailyLimit
                )
            )
        }
    }

    private val _uiState = MutableStateFlow(UiTransactionWrapper(status = UiStatus.INIT))
    val uiStateFlow = _uiState.asStateFlow()

    fun loadCardTransactions() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emit copies the current state, so fields not set here keep their previous
            // values.
            _uiState.emit(_uiState.value.copy(status = UiStatus.LOADING))
            val response = getCardAllTransactionsUseCase.getAllTransactions()
            // An empty result ends in EMPTY and leaves any earlier list in place.
            if (response.isNullOrEmpty()) {
                _uiState.emit(_uiState.value.copy(status = UiStatus.EMPTY))
                return@launch
            }

            _uiState.emit(
                _uiState.value.copy(
                    list = response.map { TransactionFormatter.format(it) },
                    status = UiStatus.SUCCESS
                )
            )
        }

    }

    /**
     * Declared before transactionPages, whose initializer reads it; properties initialize in
     * declaration order.
     */
    private val _dailyLimitState = MutableStateFlow<Int?>(null)
    val filter: StateFlow<Int?> = _dailyLimitState.asStateFlow()

    fun setDailyLimitValue(value: Int?) {
        _dailyLimitState.value = value
    }

    /**
     * flatMapLatest cancels the previous pager on each new value and builds a fresh one with pages
     * of 50 and no placeholders; setting an equal value again does not rebuild, since StateFlow
     * skips equal values.
     */
    private val transactionPages: Flow<PagingData<RowModel>> = _dailyLimitState.flatMapLatest {filterType ->
        Pager(PagingConfig(pageSize = 50, enablePlaceholders = false)) {
            TransactionsPagingSource(getCardAllTransactionsUseCase, filterType)
        }.flow
    }

    fun getTransactionPages(): Flow<PagingData<RowModel>> = transactionPages
}
