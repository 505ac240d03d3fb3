/*
 * Returns the user information held by the session manager, read directly without suspending.
 */
package com.brisavik.prinefen.core.domain.usecases

import com.brisavik.prinefen.models.SessionManager

class GetUserInformationsUseCase(private val sessionManager: SessionManager) {
    fun getUserInformations() = sessionManager.getUserInformation()
}
