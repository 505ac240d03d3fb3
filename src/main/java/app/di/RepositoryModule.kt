package app.di

import affiliates.AffiliatesRepository
import app.auth2.AuthManager
import app.wallet.WalletSession
import com.brisavik.prinefen.aroundMe.data.repositoryImpl.AffiliatesRepositoryImpl
import com.brisavik.prinefen.authentication.data.repository.AuthenticationRepositoryImpl
import com.brisavik.prinefen.cardDetails.data.repository.OffersRepositoryImpl
import com.brisavik.prinefen.core.data.datasource.network.AnalyticsManager
import com.brisavik.prinefen.core.data.datasource.remote.IdentitiesRemoteDataSourceImpl
import com.brisavik.prinefen.core.data.repository.AnalyticsRepositoryImpl
import com.brisavik.prinefen.core.data.repository.AppRepositoryImpl
import com.brisavik.prinefen.core.data.repository.BrisavikPayRepositoryImpl
import com.brisavik.prinefen.core.data.repository.BusinessRepositoryImpl
import com.brisavik.prinefen.core.data.repository.CardRepositoryImpl
import com.brisavik.prinefen.core.data.repository.FirebaseRepositoryImpl
import com.brisavik.prinefen.core.data.repository.IdentityRepositoryImpl
import com.brisavik.prinefen.core.data.repository.TransactionRepositoryImpl
import com.brisavik.prinefen.core.data.repository.UserRepositoryImpl
import com.brisavik.prinefen.core.presentation.service.getFeedback.GetFeedbackHelperImpl
import com.brisavik.prinefen.faq.data.repository.FaqRepositoryImpl
import com.brisavik.prinefen.firstCardRegistration.data.FirstCardRegistrationRepositoryImpl
import com.brisavik.prinefen.models.SessionManager
import com.brisavik.prinefen.newsDealDonation.data.repository.NewsOrDealRepositoryImpl
import com.brisavik.prinefen.pluxeePay.data.repository.PluxeePayRepositoryImpl
import com.brisavik.prinefen.support.data.repository.SupportRepositoryImpl
import com.brisavik.prinefen.thisIsTheEnd.data.repository.EndOfServiceRepositoryImpl
import com.brisavik.prinefen.topup.data.repository.TopUpRepositoryImpl
import conditions.ConditionsRepository
import faqrepository.FaqRepository
import identity.IdentityRepository
import managers.AnalyticsTracker
import me.FeedbackHelper
import repositories.AnalyticsRepository
import repositories.AppRepository
import repositories.BrisavikPayRepository
import repositories.CardRefreshSource
import repositories.CardRepository
import repositories.CardTransactionRepository
import repositories.CompanyPersonalizationRepository
import repositories.FirebaseRepository
import repositories.UserRepository
import repository.NewsOrDealRepository
import repository.PluxeePayRepository
import support.SupportRepository
import toothpick.config.Module
import topuprepository.TopUpRepository
import verification.EmailVerificationRepository

/**
 * Binds each repository, manager and helper interface to its implementation; the implementations
 * are built by their generated factories.
 */
internal class RepositoryModule : Module() {
    init {
        // Each to() binding has Toothpick build the implementation through its factory when the
        // interface is injected. A missing factory or constructor dependency fails at that first
        // injection, not when the module is installed.
        bind(AuthManager::class.java).to(AuthenticationRepositoryImpl::class.java)
        bind(FirebaseRepository::class.java).to(FirebaseRepositoryImpl::class.java)
        bind(CardTransactionRepository::class.java).to(TransactionRepositoryImpl::class.java)
        // CardRefreshSource and IdentityRepository resolve to different classes:
        // IdentityRepositoryImpl here, the remote data source on the next line.
        bind(CardRefreshSource::class.java).to(IdentityRepositoryImpl::class.java)
        bind(IdentityRepository::class.java).to(IdentitiesRemoteDataSourceImpl::class.java)
        bind(AppRepository::class.java).to(AppRepositoryImpl::class.java)
        // In several bindings the interface and implementation names differ. The pairing written
        // here is the one injection uses.
        bind(EmailVerificationRepository::class.java).to(FirstCardRegistrationRepositoryImpl::class.java)
        bind(ConditionsRepository::class.java).to(OffersRepositoryImpl::class.java)
        // SessionManager is bound to itself as a singleton, so every injection in this scope
        // shares one instance. The other bindings follow their implementation's own scope
        // annotations.
        bind(SessionManager::class.java).singleton()
        bind(CardRepository::class.java).to(CardRepositoryImpl::class.java)
        bind(UserRepository::class.java).to(UserRepositoryImpl::class.java)
        bind(CompanyPersonalizationRepository::class.java).to(BusinessRepositoryImpl::class.java)
        // AnalyticsTracker and AnalyticsRepository are separate bindings to separate classes.
        bind(AnalyticsTracker::class.java).to(AnalyticsManager::class.java)
        bind(AnalyticsRepository::class.java).to(AnalyticsRepositoryImpl::class.java)
        bind(BrisavikPayRepository::class.java).to(BrisavikPayRepositoryImpl::class.java)
        bind(PluxeePayRepository::class.java).to(PluxeePayRepositoryImpl::class.java)
        bind(TopUpRepository::class.java).to(TopUpRepositoryImpl::class.java)
        bind(AffiliatesRepository::class.java).to(AffiliatesRepositoryImpl::class.java)
        bind(FaqRepository::class.java).to(FaqRepositoryImpl::class.java)
        bind(NewsOrDealRepository::class.java).to(NewsOrDealRepositoryImpl::class.java)
        bind(SupportRepository::class.java).to(SupportRepositoryImpl::class.java)
        // WalletSession is served by the end-of-service repository.
        bind(WalletSession::class.java).to(EndOfServiceRepositoryImpl::class.java)
        bind(FeedbackHelper::class.java).to(GetFeedbackHelperImpl::class.java)
    }
}
