/*
 * Registers a card through a use case and, when that returns a card, reloads the card data before
 * reporting. Each public method starts a coroutine on the IO dispatcher in viewModelScope and runs
 * registration with a callback. It reports one outcome through isSuccess: true with no error only
 * after both steps succeed, otherwise false with the error from whichever step failed.
 */
package com.brisavik.prinefen.cardRegistration.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisavik.prinefen.cardRegistration.domain.usecases.RegisterCardUseCase
import com.brisavik.prinefen.core.domain.usecases.ReloadCardDataUseCase
import com.brisavik.prinefen.models.common.TaskError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import callbacks.ResponseCallback

class CardRegistrationViewModel(
    private val registerCardUseCase: RegisterCardUseCase,
    private val reloadCardDataUseCase: ReloadCardDataUseCase
): ViewModel() {

    /**
     * Takes the same steps as registerNewCard below.
     */
    fun forceRegisterNewCard(cardNumber: String, registrationNumber: String, isSuccess: (Boolean, TaskError?) -> Unit){
        viewModelScope.launch(Dispatchers.IO) {
             registerCardUseCase.register(cardNumber, registrationNumber) { registredCard ,e ->
                 if(e == null &&  registredCard != null) {
                     // Starts a child of the enclosing coroutine, inheriting its IO context, to
                     // run the reload.
                     launch {
                         reloadCardDataUseCase.invoke(registredCard, object : ResponseCallback<Unit> {
                             override fun onSuccess(result: Unit) {
                                 isSuccess(true, null)
                             }
                             override fun onError(error: TaskError) {
                                 isSuccess(false, error)
                             }
                         })
                     }
                 } else {
                     // Also reached when registration returns neither a card nor an error, which
                     // gives isSuccess(false, null).
                     isSuccess(false, e)
                 }
             }
        }
    }

    fun registerNewCard(cardNumber: String, registrationNumber: String, isSuccess: (Boolean, TaskError?) -> Unit){
        viewModelScope.launch(Dispatchers.IO) {
            registerCardUseCase.register(cardNumber, registrationNumber) { registredCard,e ->
                if(e == null && registredCard != null) {

                    launch {
                        // The reload is given the card that registration returned, not the entered
                        // numbers.
                        reloadCardDataUseCase.invoke(registredCard, object : ResponseCallback<Unit> {
                            override fun onSuccess(result: Unit) {
                                isSuccess(true, null)
                            }

                            override fun onError(error: TaskError) {
                                isSuccess(false, error)
                            }
                        })
                    }
                } else {
                    isSuccess(false, e)
                }
            }
        }
    }
}
