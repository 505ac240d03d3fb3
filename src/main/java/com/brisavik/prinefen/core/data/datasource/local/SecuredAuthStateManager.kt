package com.brisavik.prinefen.core.data.datasource.local

import android.app.Application

/**
 * The AppAuth state of the critical scope (the re-login that protected card actions ask for),
 * stored apart from the everyday one.
 */
class SecuredAuthStateManager(application: Application) : AuthStateManager(application, "SecuredAuthState")
