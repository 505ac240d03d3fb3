package com.brisavik.prinefen.core.domain.usecases

import lf.SessionManager2

class GetUserInformationsUseCase(private val sessionManager: SessionManager2) {
    /**
     * Reads user information from the session manager, not a repository.
     */
    fun getUserInformations() = sessionManager.getUserInformation()
}
