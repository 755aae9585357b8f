/*
 * Registers the app's data layer with Koin: HTTP API services, caches, shared preferences, local
 * and remote data sources, repositories and a few use cases, each as a singleton. Every definition
 * hands its work to a provider, called with the current Koin scope and the call's parameters.
 * Providers for API services are first built with the shared base URL, which is joined from two
 * string parts. Definitions are resolved when something asks for them, not in the order written,
 * so the order here does not have to follow the dependencies. Bindings that carry a qualifier,
 * such as named<Type>() or a string name, are found only by lookups that pass the same qualifier.
 */
package com.brarilia.brarilia.di

import com.co.talvator.CouchbaseDatabaseManager
import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.account.datasource.AccountRemoteDataSource
import com.brarilia.brarilia.data.account.datasource.remote.AccountServicesAPI
import com.brarilia.brarilia.data.announcements.DefaultAnnouncementsRepository
import com.brarilia.brarilia.data.announcements.datasource.remote.AnnouncementsApi
import com.brarilia.brarilia.data.announcements.datasource.remote.AnnouncementsRemoteDataSource
import com.brarilia.brarilia.data.announcements.datasource.remote.DefaultAnnouncementsRemoteDataSource
import com.brarilia.brarilia.data.base.Cache
import com.brarilia.brarilia.data.checkout.datasource.local.TransactionsLocalDataSource
import com.brarilia.brarilia.data.checkout.datasource.remote.TransactionsApiService
import com.brarilia.brarilia.data.checkout.datasource.remote.TransactionsRemoteDataSource
import com.brarilia.brarilia.data.contacts.DefaultContactsRepository
import com.brarilia.brarilia.data.contacts.datasource.ContactsLocalDataSource
import com.brarilia.brarilia.data.contacts.datasource.local.ContactsContentResolver
import com.brarilia.brarilia.data.geoservices.datasource.GeoServicesLocalDataSource
import com.brarilia.brarilia.data.geoservices.datasource.GeoServicesRemoteDataSource
import com.brarilia.brarilia.data.geoservices.datasource.local.provider.LocationProvider
import com.brarilia.brarilia.data.geoservices.datasource.remote.GoogleServicesAPI
import com.brarilia.brarilia.data.geoservices.datasource.remote.authentication.DefaultGoogleCredentialsManager
import com.brarilia.brarilia.data.invitation.DefaultInvitationsRepository
import com.brarilia.brarilia.data.invitation.datasource.InvitationsLocalDataSource
import com.brarilia.brarilia.data.invitation.datasource.InvitationsRemoteDataSource
import com.brarilia.brarilia.data.invitation.datasource.remote.InvitationServiceApi
import com.brarilia.brarilia.data.mudflapcard.DefaultBrariliaCardRepository
import com.brarilia.brarilia.data.mudflapcard.datasource.BrariliaCardLocalDataSource
import com.brarilia.brarilia.data.mudflapcard.datasource.BrariliaCardRemoteDataSource
import com.brarilia.brarilia.data.mudflapcard.datasource.remote.BrariliaCardApi
import com.brarilia.brarilia.data.networking.ApiCredentialsManager
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.data.notifications.DefaultNotificationsRepository
import com.brarilia.brarilia.data.notifications.datasource.NotificationsRemoteDataSource
import com.brarilia.brarilia.data.notifications.datasource.remote.NotificationsAPI
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.parameters.datasource.local.DefaultParametersLocalDataSource
import com.brarilia.brarilia.data.parameters.datasource.local.ParametersLocalDataSource
import com.brarilia.brarilia.data.parameters.datasource.remote.DefaultParametersRemoteDataSource
import com.brarilia.brarilia.data.parameters.datasource.remote.ParametersApi
import com.brarilia.brarilia.data.parameters.datasource.remote.ParametersRemoteDataSource
import com.brarilia.brarilia.data.payment.credentials.DefaultPaymentCredentialsRepository
import com.brarilia.brarilia.data.payment.credentials.remote.PaymentCredentialsApiService
import com.brarilia.brarilia.data.payment.credentials.remote.PaymentCredentialsRemoteDataSource
import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.data.payment.methods.remote.PaymentMethodsApiService
import com.brarilia.brarilia.data.payment.methods.remote.PaymentMethodsRemoteDataSource
import com.brarilia.brarilia.data.preferences.SharedPreferences
import com.brarilia.brarilia.data.promotions.DefaultPromotionsRepository
import com.brarilia.brarilia.data.promotions.datasource.local.DefaultPromotionsLocalDataSource
import com.brarilia.brarilia.data.promotions.datasource.local.PromotionsLocalDataSource
import com.brarilia.brarilia.data.regions.DefaultRegionsRepository
import com.brarilia.brarilia.data.regions.datasource.local.RegionsLocalDataSource
import com.brarilia.brarilia.data.regions.datasource.remote.RegionsAPI
import com.brarilia.brarilia.data.regions.datasource.remote.RegionsRemoteDataSource
import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.reservations.datasource.local.ReservationsLocalDataSource
import com.brarilia.brarilia.data.reservations.datasource.remote.ReservationsApi
import com.brarilia.brarilia.data.reservations.datasource.remote.ReservationsRemoteDataSource
import com.brarilia.brarilia.data.rewards.DefaultRewardsRepository
import com.brarilia.brarilia.data.rewards.datasource.local.RewardsLocalDataSource
import com.brarilia.brarilia.data.rewards.datasource.remote.RemoteRewardsDataSource
import com.brarilia.brarilia.data.rewards.datasource.remote.RewardsApi
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.data.session.datasource.local.SessionLocalDataSource
import com.brarilia.brarilia.data.suggestions.DefaultSuggestionsRepository
import com.brarilia.brarilia.data.suggestions.datasource.SuggestionsRemoteDataSource
import com.brarilia.brarilia.data.suggestions.datasource.remote.SuggestionsAPI
import com.brarilia.brarilia.data.system.DefaultSystemRepository
import com.brarilia.brarilia.data.tooltips.DefaultTooltipsRepository
import com.brarilia.brarilia.data.tooltips.datasource.local.DefaultTooltipsLocalDataSource
import com.brarilia.brarilia.data.tooltips.datasource.local.TooltipsLocalDataSource
import com.brarilia.brarilia.data.tooltips.datasource.remote.DefaultTooltipsRemoteDataSource
import com.brarilia.brarilia.data.tooltips.datasource.remote.TooltipsApi
import com.brarilia.brarilia.data.tooltips.datasource.remote.TooltipsRemoteDataSource
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsLocalDataSource
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsRemoteDataSource
import com.brarilia.brarilia.data.truckstops.datasource.remote.TruckStopsServicesApi
import com.brarilia.brarilia.data.videotutorial.DefaultVideoTutorialRepository
import com.brarilia.brarilia.data.videotutorial.RemoteVideoTutorialRepository
import com.brarilia.brarilia.data.videotutorial.VideoTutorialServiceApi
import com.brarilia.brarilia.data.videotutorial.datasource.local.DefaultVideoTutorialLocalDataSource
import com.brarilia.brarilia.data.videotutorial.datasource.local.VideoTutorialLocalDataSource
import com.brarilia.brarilia.data.videotutorial.datasource.remote.DefaultVideoTutorialRemoteDataSource
import com.brarilia.brarilia.data.videotutorial.datasource.remote.OldVideoTutorialRemoteDataSource
import com.brarilia.brarilia.data.videotutorial.datasource.remote.VideoServiceApi
import com.brarilia.brarilia.data.videotutorial.datasource.remote.VideoTutorialRemoteDataSource
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.announcements.repository.AnnouncementsRepository
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.contacts.ContactsRepository
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import com.brarilia.brarilia.domain.notifications.repository.NotificationsRepository
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.payment.credentials.repository.PaymentCredentialsRepository
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.promotions.repository.PromotionsRepository
import com.brarilia.brarilia.domain.regions.repository.RegionsRepository
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.rewards.repository.RewardsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.suggestions.repository.SuggestionsRepository
import com.brarilia.brarilia.domain.system.SystemRepository
import com.brarilia.brarilia.domain.tooltips.repository.TooltipsRepository
import com.brarilia.brarilia.domain.truckstops.entity.RecommendationsReportEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.videotutorial.repository.VideoTutorialRepository
import com.brarilia.brarilia.pushnotification.PushNotificationSubscriberObserver
import com.brarilia.brarilia.usecase.dashboard.GetVimeoVideoUrlUseCase
import com.brarilia.brarilia.usecase.onboarding.SaveVideoTutorialStateUseCase
import com.brarilia.brarilia.usecase.pushnotification.SaveUserPushNotificationTokenUseCase

import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * The explicit type argument on each single<T> decides the type a definition is registered under.
 * The inspection that flags it as redundant is suppressed because dropping it would register the
 * provider's own return type. A consumer asking for the interface would then fail to resolve it.
 * SharedPreferences is bound three times, kept apart only by the names user_preferences,
 * system_preferences and promotion_preferences. The two Cache bindings are likewise kept apart
 * only by their names. Defining this lambda registers nothing by itself; it must be run with a
 * Module as its receiver for the definitions to take effect.
 */
@Suppress("RemoveExplicitTypeArguments")
val dataModule: Module.() -> Unit = {

    val baseUrl = "https://api.fuelapp.example/" + "api/"

    single<DefaultTokenAuthenticatorInterceptor>(named<DefaultTokenAuthenticatorInterceptor>()) {
        (TokenAuthenticatorInterceptorProvider(baseUrl))(this, it)
    }
    single<GoogleServicesAPI> { (GoogleServicesApiProvider)(this, it) }
    single<TruckStopsServicesApi> { (TruckStopsServicesApiProvider(baseUrl))(this, it) }

    single<TransactionsApiService> { (TransactionsApiServiceProvider(baseUrl))(this, it) }
    single<AccountServicesAPI> { (AccountServicesApiProvider(baseUrl))(this, it) }
    single<RewardsApi> { (RewardsApiProvider(baseUrl))(this, it) }
    single<ReservationsApi> { (ReservationsApiProvider(baseUrl))(this, it) }
    single<ParametersApi> { (ParametersApiProvider(baseUrl))(this, it) }
    single<VideoTutorialServiceApi> { (VideoTutorialServiceApiProvider(baseUrl))(this, it) }

    single<CouchbaseDatabaseManager> { (CouchbaseDatabaseManagerProvider)(this, it) }

    single<ApiCredentialsManager>(named<DefaultGoogleCredentialsManager>()) {
        (ApiCredentialsManagerProvider)(this, it)
    }

    single<GeoServicesRemoteDataSource> { (GeoServicesRemoteDataSourceProvider)(this, it) }
    single<LocationProvider> { (LocationProviderProvider)(this, it) }
    single<GeoServicesLocalDataSource> { (GeoServicesLocalDataSourceProvider)(this, it) }
    single<GeoServicesRepository> { (GeoServicesRepositoryProvider)(this, it) }

    single<TruckStopsRemoteDataSource> { (TruckStopsRemoteDataSourceProvider)(this, it) }
    single<Cache<String, RecommendationsReportEntity>>(qualifier = named("recommendations-cache")) {
        (RecommendationsCacheProvider)(this, it)
    }
    single<TruckStopsLocalDataSource> { (TruckStopsLocalDataSourceProvider)(this, it) }
    single<TruckStopsRepository> { (TruckStopsRepositoryProvider)(this, it) }

    single<Cache<String, TransactionEntity>>(qualifier = named("fuel-codes-cache")) {
        (FuelCodesCacheProvider)(this, it)
    }
    single<TransactionsRemoteDataSource> { (TransactionsRemoteDataSourceProvider)(this, it) }
    single<TransactionsLocalDataSource> { (TransactionsLocalDataSourceProvider)(this, it) }
    single<TransactionsRepository> { (TransactionsRepositoryProvider)(this, it) }

    single<AccountRemoteDataSource> { (AccountRemoteDataSourceProvider)(this, it) }

    single<AccountRepository>(named<DefaultAccountRepository>()) {
        (AccountRepositoryProvider)(this, it)
    }

    single<SharedPreferences>(named("user_preferences")) { (UserPreferencesProvider)(this, it) }
    single<SessionLocalDataSource> { (SessionLocalDataSourceProvider)(this, it) }

    single<SessionRepository>(named<DefaultSessionRepository>()) {
        (SessionRepositoryProvider)(this, it)
    }

    single<RemoteRewardsDataSource> { (RemoteRewardsDataSourceProvider)(this, it) }
    single<RewardsLocalDataSource> { (RewardsLocalDataSourceProvider)(this, it) }

    single<RewardsRepository>(named<DefaultRewardsRepository>()) {
        (RewardsRepositoryProvider)(this, it)
    }

    single<SharedPreferences>(named("system_preferences")) { (SystemPreferencesProvider)(this, it) }

    single<SystemRepository>(named<DefaultSystemRepository>()) { (SystemRepositoryProvider)(this, it) }

    single<ReservationsLocalDataSource> { (ReservationsLocalDataSourceProvider)(this, it) }
    single<ReservationsRemoteDataSource> { (ReservationsRemoteDataSourceProvider)(this, it) }

    single<ReservationsRepository>(named<DefaultReservationsRepository>()) {
        (ReservationsRepositoryProvider)(this, it)
    }

    single<ParametersRemoteDataSource>(named<DefaultParametersRemoteDataSource>()) {
        (ParametersRemoteDataSourceProvider)(this, it)
    }

    single<ParametersLocalDataSource>(named<DefaultParametersLocalDataSource>()) {
        (ParametersLocalDataSourceProvider)(this, it)
    }

    single<ParametersRepository>(named<DefaultParametersRepository>()) {
        (ParametersRepositoryProvider)(this, it)
    }

    single<SaveUserPushNotificationTokenUseCase>(named<SaveUserPushNotificationTokenUseCase>()) {
        (SaveUserPushNotificationTokenUseCaseProvider)(this, it)
    }

    single<TooltipsLocalDataSource>(named<DefaultTooltipsLocalDataSource>()) {
        (TooltipsLocalDataSourceProvider)(this, it)
    }

    single<TooltipsApi> { (TooltipsApiProvider(baseUrl))(this, it) }

    single<TooltipsRemoteDataSource>(named<DefaultTooltipsRemoteDataSource>()) {
        (TooltipsRemoteDataSourceProvider)(this, it)
    }

    single<TooltipsRepository>(named<DefaultTooltipsRepository>()) {
        (TooltipsRepositoryProvider)(this, it)
    }

    single<PushNotificationSubscriberObserver> { (PushNotificationSubscriberObserverProvider)(this, it) }

    single<OldVideoTutorialRemoteDataSource>(named<OldVideoTutorialRemoteDataSource>()) {
        (OldVideoTutorialRemoteDataSourceProvider)(this, it)
    }

    single<RemoteVideoTutorialRepository>(
        named<RemoteVideoTutorialRepository>()
    ) { (RemoteVideoTutorialRepositoryProvider)(this, it) }

    single<GetVimeoVideoUrlUseCase>(named<GetVimeoVideoUrlUseCase>()) {
        (GetVimeoVideoUrlUseCaseProvider)(this, it)
    }

    single<SaveVideoTutorialStateUseCase>(named<SaveVideoTutorialStateUseCase>()) {
        (SaveVideoTutorialStateUseCaseProvider)(this, it)
    }
    single<VideoServiceApi> { (VideoServiceApiProvider(baseUrl))(this, it) }

    single<VideoTutorialLocalDataSource>(
        named<DefaultVideoTutorialLocalDataSource>()
    ) { (VideoTutorialLocalDataSourceProvider)(this, it) }

    single<VideoTutorialRemoteDataSource>(
        named<DefaultVideoTutorialRemoteDataSource>()
    ) { (VideoTutorialRemoteDataSourceProvider)(this, it) }

    single<VideoTutorialRepository>(named<DefaultVideoTutorialRepository>()) {
        (VideoTutorialRepositoryProvider)(this, it)
    }

    single<AnnouncementsApi> { (AnnouncementsApiProvider(baseUrl))(this, it) }

    single<AnnouncementsRemoteDataSource>(named<DefaultAnnouncementsRemoteDataSource>()) {
        (AnnouncementsRemoteDataSourceProvider)(this, it)
    }

    single<AnnouncementsRepository>(named<DefaultAnnouncementsRepository>()) {
        (AnnouncementsRepositoryProvider)(this, it)
    }

    // Promotions
    single<SharedPreferences>(named("promotion_preferences")) {
        (PromotionPreferencesProvider)(this, it)
    }

    single<PromotionsLocalDataSource>(named<DefaultPromotionsLocalDataSource>()) {
        (PromotionsLocalDataSourceProvider)(this, it)
    }

    single<PromotionsRepository>(named<DefaultPromotionsRepository>()) {
        (PromotionsRepositoryProvider)(this, it)
    }

    // Contacts
    single<ContactsContentResolver> { (ContactsContentResolverProvider)(this, it) }

    single<ContactsLocalDataSource> { (ContactsLocalDataSourceProvider)(this, it) }

    single<ContactsRepository>(named<DefaultContactsRepository>()) {
        (ContactsRepositoryProvider)(this, it)
    }

    // Invitations
    single<InvitationServiceApi> { (InvitationServiceApiProvider(baseUrl))(this, it) }

    single<InvitationsLocalDataSource> { (InvitationsLocalDataSourceProvider)(this, it) }

    single<InvitationsRemoteDataSource> { (InvitationsRemoteDataSourceProvider)(this, it) }

    single<InvitationsRepository>(named<DefaultInvitationsRepository>()) {
        (InvitationsRepositoryProvider)(this, it)
    }

    // Suggestions
    single<SuggestionsAPI> { (SuggestionsApiProvider(baseUrl))(this, it) }

    single<SuggestionsRemoteDataSource> { (SuggestionsRemoteDataSourceProvider)(this, it) }

    single<SuggestionsRepository>(named<DefaultSuggestionsRepository>()) {
        (SuggestionsRepositoryProvider)(this, it)
    }

    // Regions
    single<RegionsLocalDataSource> { (RegionsLocalDataSourceProvider)(this, it) }

    single<RegionsAPI> { (RegionsApiProvider(baseUrl))(this, it) }

    single<RegionsRemoteDataSource> { (RegionsRemoteDataSourceProvider)(this, it) }

    single<RegionsRepository>(named<DefaultRegionsRepository>()) {
        (RegionsRepositoryProvider)(this, it)
    }

    // Notifications
    single<NotificationsAPI> { (NotificationsApiProvider(baseUrl))(this, it) }

    single<NotificationsRemoteDataSource> { (NotificationsRemoteDataSourceProvider)(this, it) }

    single<NotificationsRepository>(named<DefaultNotificationsRepository>()) {
        (NotificationsRepositoryProvider)(this, it)
    }

    // Brarilia Card
    single<BrariliaCardApi> { (BrariliaCardApiProvider(baseUrl))(this, it) }

    single<BrariliaCardRemoteDataSource> { (BrariliaCardRemoteDataSourceProvider)(this, it) }

    single<BrariliaCardLocalDataSource> { (BrariliaCardLocalDataSourceProvider)(this, it) }

    single<BrariliaCardRepository>(named<DefaultBrariliaCardRepository>()) {
        (BrariliaCardRepositoryProvider)(this, it)
    }

    // Payment Credentials
    single<PaymentCredentialsApiService> { (PaymentCredentialsApiServiceProvider(baseUrl))(this, it) }

    single<PaymentCredentialsRemoteDataSource> { (PaymentCredentialsRemoteDataSourceProvider)(this, it) }

    single<PaymentCredentialsRepository>(
        named<DefaultPaymentCredentialsRepository>()
    ) { (PaymentCredentialsRepositoryProvider)(this, it) }

    // Payment Methods
    single<PaymentMethodsApiService> { (PaymentMethodsApiServiceProvider(baseUrl))(this, it) }

    single<PaymentMethodsRemoteDataSource> { (PaymentMethodsRemoteDataSourceProvider)(this, it) }

    single<PaymentMethodsRepository>(
        named<DefaultPaymentMethodsRepository>()
    ) { (PaymentMethodsRepositoryProvider)(this, it) }
}
