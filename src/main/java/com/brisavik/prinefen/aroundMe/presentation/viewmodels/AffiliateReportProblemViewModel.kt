/*
 * Backs the affiliate problem-report screen. At creation it loads the current card and user
 * information once into read-only state flows. It forwards merchant-detail fetches and help
 * requests to use cases inside viewModelScope, and callers get the results through the onFinish
 * callbacks they pass, which reach the use cases unchanged.
 */
package com.brisavik.prinefen.aroundMe.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisavik.prinefen.aroundMe.domain.useCases.FetchAffiliateDetailsUseCase
import com.brisavik.prinefen.aroundMe.domain.useCases.GetAffiliateDetailUseCase
import com.brisavik.prinefen.core.domain.usecases.GetCurrentCardUseCase
import com.brisavik.prinefen.core.domain.usecases.GetUserInformationsUseCase
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.UserInformation
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.CardProblemBody
import com.brisavik.prinefen.support.domain.usecases.SendAffiliateHelpRequestUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.merchant.model.Merchant

class AffiliateReportProblemViewModel
@Inject constructor(
    private val getCurrentCardUseCase: GetCurrentCardUseCase,
    private val getAffiliateDetailUseCase: GetAffiliateDetailUseCase,
    private val getUserInformationsUseCase: GetUserInformationsUseCase,
    private val fetchAffiliateDetailsUseCase: FetchAffiliateDetailsUseCase,
    private val sendAffiliateHelpRequestUseCase: SendAffiliateHelpRequestUseCase
) : ViewModel() {

    //region FIELDS
    private val mutableCard = MutableStateFlow<Card?>(null)
    // Stays null until the init coroutine emits the current card.
    val card = mutableCard.asStateFlow()

    private val mutableUserInformation = MutableStateFlow<UserInformation?>(null)
    val userInformation = mutableUserInformation.asStateFlow()
    //endregion

    //region CTR/INIT
    init {
        // Both loads run one after the other on the IO dispatcher, so user information is emitted
        // only after the card has been loaded; until then both flows hold null.
        viewModelScope.launch(Dispatchers.IO) {
            mutableCard.emit(getCurrentCardUseCase.getCurrentCard())
            mutableUserInformation.emit(getUserInformationsUseCase.getUserInformations())
        }
    }
    //endregion

    //region PUBLIC
    fun fetchAffiliateDetails(affiliateId: String, onFinish: (Merchant?, TaskError?) -> Unit) {
        // Runs in viewModelScope, so the fetch is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
            fetchAffiliateDetailsUseCase.fetchAffiliateDetails(affiliateId, onFinish)
        }
    }

    // Synchronous lookup with no coroutine; it returns whatever the use case gives for this id,
    // which may be null.
    fun getAffiliateDetail(id: String): Merchant? {
        return getAffiliateDetailUseCase.getAffiliateDetail(id)
    }

    fun reportCardProblem(
        cardProblemBody: CardProblemBody,
        passId: String,
        onFinish: (Boolean, TaskError?) -> Unit
    ) {
        viewModelScope.launch {
            // The use case takes the pass id first and the body second, the reverse of this
            // method's parameter order.
            sendAffiliateHelpRequestUseCase.sendAffiliateHelpRequest(passId, cardProblemBody, onFinish)
        }
    }
    //endregion
}
