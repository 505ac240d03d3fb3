package com.brisavik.prinefen.core.data.datasource.local

import android.app.Application
import net.openid.appauth.AuthorizationService

/**
 * Hands out AppAuth services. Each call makes a new one, since its users dispose the service they
 * hold when they start over.
 */
class AuthService(private val application: Application) {

    /**
     * This takes the application, not an activity, so no service keeps a screen alive.
     */
    fun getAuthorizationService(): AuthorizationService = AuthorizationService(application)
}
