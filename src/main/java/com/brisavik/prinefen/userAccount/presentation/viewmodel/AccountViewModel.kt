/*
 * Backs the account screen by exposing notification preferences as a StateFlow, caching the user
 * wrapper loaded at construction, and routing reloads and agreement updates through use cases.
 * Reloading user information chains into fetching notification references. That fetch's outcome
 * goes both to the caller's callback and into either the agreements flow or the error flow. All
 * asynchronous work is launched in viewModelScope.
 */
package com.brisavik.prinefen.userAccount.presentation.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisavik.prinefen.core.domain.usecases.GetUserInformationsUseCase
import com.brisavik.prinefen.core.domain.usecases.ReloadUserInformationsUseCase
import com.brisavik.prinefen.core.presentation.service.CookieConsentHelper
import com.brisavik.prinefen.loading.domain.usecases.GetUserWrapperUseCase
import com.brisavik.prinefen.models.CardType
import com.brisavik.prinefen.models.NotificationConfiguration
import com.brisavik.prinefen.models.UserInformation
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.userAccount.domain.usecase.GetNotificationReferencesUseCase
import com.brisavik.prinefen.userAccount.domain.usecase.UpdateUserInformationUseCase
import model2.NotificationPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import callbacks.ResponseCallback
import mf.UserWrapper

class AccountViewModel(
    private val cookieConsentHelper: CookieConsentHelper,
    private val getUserInformationsUseCase: GetUserInformationsUseCase,
    private val getUserWrapperUseCase: GetUserWrapperUseCase,
    private val updateUserInformationUseCase: UpdateUserInformationUseCase,
    private val reloadUserInformationsUseCase: ReloadUserInformationsUseCase,
    private val getNotificationReferencesUseCase: GetNotificationReferencesUseCase
) : ViewModel() {

    private val _agreements = MutableStateFlow<NotificationPreferences?>(null)
    val agreements: StateFlow<NotificationPreferences?> = _agreements.asStateFlow()

    private val _errors = MutableStateFlow<TaskError?>(null)
    private val errors: StateFlow<TaskError?> = _errors.asStateFlow()

    /**
     * Filled by the IO coroutine started from init; it stays null until that finishes, so reads
     * made right after construction see no cards.
     */
    private var cachedAgreements: UserWrapper? = null

    init {
        loadUserWrapper()
    }

    private fun loadUserWrapper() {
        viewModelScope.launch(Dispatchers.IO) { cachedAgreements = getUserWrapperUseCase.getUserWrapper() }
    }

    /**
     * Returns false when the wrapper hasn't loaded, has no cards, or has no THREE_PART card; for
     * example, a call made before loading completes gives false.
     */
    fun hasThreePartCard(): Boolean {
        // Reading the var once into a local means the null check and the card scan use the same
        // value, even if the IO coroutine assigns it meanwhile.
        val userWrapper = cachedAgreements
        return userWrapper?.cards?.any { cardItem ->
            cardItem.card.cardType == CardType.THREE_PART
        } ?: false
    }

    fun getUserInformation(): UserInformation? {
        return getUserInformationsUseCase.getUserInformations()
    }

    fun loadAgreementsAndNotifications(callback: (Boolean, TaskError?) -> Unit) {
        viewModelScope.launch {
            // The use case's lambda is not a suspend context, so each emit is wrapped in a launch
            // on the enclosing coroutine scope.
            getNotificationReferencesUseCase.fetchNotificationReferences { preferences, error ->
                if (error != null) {
                    // On error, the callback fires before the error is emitted, and agreements
                    // keep their previous value.
                    launch { callback(false, error); _errors.emit(error) }
                } else {
                    // The callback runs before the launched emit updates agreements, so code
                    // reading agreements inside it may still see the old preferences.
                    callback(true, null)
                    launch { _agreements.emit(preferences) }
                }
            }
        }
    }

    fun reloadUserInformations(callback: (Boolean, TaskError?) -> Unit) {
        viewModelScope.launch {
            reloadUserInformationsUseCase.invoke(object : ResponseCallback<Unit> {
                // References are fetched only after a successful reload, and the same callback
                // then reports that fetch, so the caller gets one outcome from whichever step ends
                // the chain.
                override fun onSuccess(value: Unit) { loadAgreementsAndNotifications(callback) }
                override fun onError(error: TaskError) { callback(false, error) }
            })
        }
    }

    fun showCookieConsent(activity: AppCompatActivity) { cookieConsentHelper.showConsent(activity, true) }

    fun updateUserAgreements(notificationConfiguration: List<NotificationConfiguration>,
                             callback: (Boolean, TaskError?) -> Unit) {
        viewModelScope.launch {
            // The callback is handed straight to the use case, so this method reports no result of
            // its own.
            updateUserInformationUseCase.updateUserInformation(notificationConfiguration, callback)
        }
    }
}
