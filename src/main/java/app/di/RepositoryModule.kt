package app.di

import app.auth2.AuthManager
import com.brisavik.prinefen.authentication.data.repository.AuthenticationRepositoryImpl
import com.brisavik.prinefen.core.data.repository.FirebaseRepositoryImpl
import repositories.FirebaseRepository
import toothpick.config.Module

/**
 * Binds each repository, manager and helper interface to its implementation; the implementations
 * are built by their generated factories.
 */
internal class RepositoryModule : Module() {
    init {
        bind(AuthManager::class.java).to(AuthenticationRepositoryImpl::class.java)
        bind(FirebaseRepository::class.java).to(FirebaseRepositoryImpl::class.java)
    }
}
