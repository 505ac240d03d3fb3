/*
 * Creates each requested ViewModel by asking the Toothpick scope opened on the application for an
 * instance of its class, so constructor dependencies come from that scope.
 */
package com.brisavik.prinefen.core.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Singleton
import toothpick.Toothpick

@Singleton
class ViewModelFactory(
    private val app: Application
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Opening the scope with the same application object reuses the already opened scope
        // rather than building a new one per call.
        return Toothpick.openScope(app).getInstance(modelClass) as T
    }
}
