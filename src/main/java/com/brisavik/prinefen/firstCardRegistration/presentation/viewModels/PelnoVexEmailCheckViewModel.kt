/*
 * Handles the email-verification step: it sends a verification email, can resend it to the last
 * address, keeps a loading flag and waits for one result of the card-content check.
 * sendEmailVerification saves the address in emailState, and relaunchEmailVerification reuses
 * whatever address was saved last.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisavik.prinefen.firstCardRegistration.domain.usecases.CheckCardsContentUseCase
import com.brisavik.prinefen.firstCardRegistration.domain.usecases.SendEmailVerificationUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class PelnoVexEmailCheckViewModel(
    private val sendEmailVerificationUseCase: SendEmailVerificationUseCase,
    private val checkCardsContentUseCase: CheckCardsContentUseCase
): ViewModel() {
    private val emailState = MutableStateFlow("")

    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * The use case runs when this function is called, and flowOf only wraps the result it already
     * has, so collecting the flow again does not send another email.
     */
    suspend fun relaunchEmailVerification() = flowOf(sendEmailVerificationUseCase.sendEmailVerification(emailState.value))

    suspend fun sendEmailVerification(email: String): Flow<Boolean> {
        emailState.emit(email)
        return flowOf(sendEmailVerificationUseCase.sendEmailVerification(email))
    }

    suspend fun setLoading(value: Boolean) {
        loadingState.emit(value)
    }

    /**
     * Turns the callback-style check into a flow. The callback sends its first value and closes
     * the channel, and awaitClose holds the producer until then, so a collector gets one Boolean
     * and then the flow completes.
     */
    fun checkCards(): Flow<Boolean> = channelFlow {
        viewModelScope.launch(Dispatchers.IO) {
            checkCardsContentUseCase {
                // Emit the first result and close the flow
                trySend(it)
                channel.close()
            }
        }
        awaitClose()
    }
}
