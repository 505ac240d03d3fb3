package app.di

import app.auth2.AuthManager
import com.brisavik.prinefen.authentication.data.repository.AuthenticationRepositoryImpl
import com.brisavik.prinefen.core.data.datasource.remote.IdentitiesRemoteDataSourceImpl
import com.brisavik.prinefen.core.data.repository.AppRepositoryImpl
import com.brisavik.prinefen.core.data.repository.FirebaseRepositoryImpl
import com.brisavik.prinefen.core.data.repository.IdentityRepositoryImpl
import com.brisavik.prinefen.core.data.repository.TransactionRepositoryImpl
import com.brisavik.prinefen.firstCardRegistration.data.FirstCardRegistrationRepositoryImpl
import identity.IdentityRepository
import repositories.AppRepository
import repositories.CardRefreshSource
import repositories.CardTransactionRepository
import repositories.FirebaseRepository
import toothpick.config.Module
import verification.EmailVerificationRepository

/**
 * Binds each repository, manager and helper interface to its implementation; the implementations
 * are built by their generated factories.
 */
internal class RepositoryModule : Module() {
    init {
        bind(AuthManager::class.java).to(AuthenticationRepositoryImpl::class.java)
        bind(FirebaseRepository::class.java).to(FirebaseRepositoryImpl::class.java)
        bind(CardTransactionRepository::class.java).to(TransactionRepositoryImpl::class.java)
        bind(CardRefreshSource::class.java).to(IdentityRepositoryImpl::class.java)
        bind(IdentityRepository::class.java).to(IdentitiesRemoteDataSourceImpl::class.java)
        bind(AppRepository::class.java).to(AppRepositoryImpl::class.java)
        bind(EmailVerificationRepository::class.java).to(FirstCardRegistrationRepositoryImpl::class.java)
    }
}
