/*
 * Registers the app's data layer in one Koin module. Each entry is a singleton that is built
 * lazily, and most are also bound to a domain interface so that callers can ask for the
 * abstraction. Network sources are built on RetrofitServiceProvider, and most of them share one
 * OkHttp token interceptor; the account refresh chain and the video services are wired without it.
 * Shared infrastructure comes from the FrameworkDependencies singleton, whose Couchbase database
 * manager and cache several sources read. Encrypted preference stores are told apart only by
 * string qualifiers. Many repositories are registered under a qualifier named after their
 * implementation class, so a lookup must name that same qualifier to reach them.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.analytics.rollbar.RollbarLoggerImpl
import com.brarilia.brarilia.data.account.DefaultAccountRepository;
import com.brarilia.brarilia.data.account.datasource.AccountRemoteDataSource;
import com.brarilia.brarilia.data.account.datasource.remote.DefaultAccountRemoteDataSource;
import com.brarilia.brarilia.data.amenities.DefaultAmenitiesRepository;
import com.brarilia.brarilia.data.amenities.datasource.AmenitiesLocalDataSource;
import com.brarilia.brarilia.data.amenities.datasource.AmenitiesRemoteDataSource;
import com.brarilia.brarilia.data.amenities.datasource.local.DefaultAmenitiesLocalDataSource;
import com.brarilia.brarilia.data.amenities.datasource.remote.DefaultAmenitiesRemoteDataSource;
import com.brarilia.brarilia.data.announcements.DefaultAnnouncementsRepository;
import com.brarilia.brarilia.data.announcements.datasource.remote.AnnouncementsRemoteDataSource;
import com.brarilia.brarilia.data.announcements.datasource.remote.DefaultAnnouncementsRemoteDataSource;
import com.brarilia.brarilia.data.base.Cache;
import com.brarilia.brarilia.data.base.MemoryCache;
import com.brarilia.brarilia.data.card.DefaultCardRepository;
import com.brarilia.brarilia.data.card.datasource.CardRemoteDataSource;
import com.brarilia.brarilia.data.card.datasource.remote.DefaultCardRemoteDataSource;
import com.brarilia.brarilia.data.checkout.DefaultTransactionsRepository;
import com.brarilia.brarilia.data.checkout.datasource.local.DefaultFuelPurchaseLocalDataSource;
import com.brarilia.brarilia.data.checkout.datasource.local.TransactionsLocalDataSource;
import com.brarilia.brarilia.data.checkout.datasource.remote.DefaultTransactionsRemoteDataSource;
import com.brarilia.brarilia.data.checkout.datasource.remote.TransactionsRemoteDataSource;
import com.brarilia.brarilia.data.contacts.DefaultContactsRepository;
import com.brarilia.brarilia.data.contacts.datasource.ContactsLocalDataSource;
import com.brarilia.brarilia.data.contacts.datasource.local.ContactsContentResolver;
import com.brarilia.brarilia.data.contacts.datasource.local.DefaultContactsLocalDataSource;
import com.brarilia.brarilia.data.experiments.DefaultExperimentsRepository;
import com.brarilia.brarilia.data.favorites.DefaultFavoritesRepository;
import com.brarilia.brarilia.data.favorites.datasource.remote.DefaultFavoritesRemoteDataSource;
import com.brarilia.brarilia.data.favorites.datasource.remote.FavoritesRemoteDataSource;
import com.brarilia.brarilia.data.fleet.DefaultFleetRepository;
import com.brarilia.brarilia.data.fleet.datasource.FleetRemoteDataSource;
import com.brarilia.brarilia.data.fleet.datasource.remote.DefaultFleetRemoteDataSource;
import com.brarilia.brarilia.data.fuelrecommendation.DefaultFuelRecommendationRemoteDataSource;
import com.brarilia.brarilia.data.fuelrecommendation.DefaultFuelRecommendationRepository;
import com.brarilia.brarilia.data.fuelrecommendation.FuelRecommendationRemoteDataSource;
import com.brarilia.brarilia.data.geoservices.DefaultGeoServicesRepository;
import com.brarilia.brarilia.data.geoservices.DefaultGeocoder;
import com.brarilia.brarilia.data.geoservices.datasource.GeoServicesLocalDataSource;
import com.brarilia.brarilia.data.geoservices.datasource.GeoServicesRemoteDataSource;
import com.brarilia.brarilia.data.geoservices.datasource.local.DefaultGeoServicesLocalDataSource;
import com.brarilia.brarilia.data.geoservices.datasource.local.provider.GoogleLocationProvider;
import com.brarilia.brarilia.data.geoservices.datasource.local.provider.LocationProvider;
import com.brarilia.brarilia.data.geoservices.datasource.remote.GoogleGeoServicesDataSource;
import com.brarilia.brarilia.data.geoservices.datasource.remote.GoogleServicesApi;
import com.brarilia.brarilia.data.geoservices.datasource.remote.authentication.DefaultGoogleCredentialsManager;
import com.brarilia.brarilia.data.invitation.DefaultInvitationsRepository;
import com.brarilia.brarilia.data.invitation.datasource.InvitationsLocalDataSource;
import com.brarilia.brarilia.data.invitation.datasource.InvitationsRemoteDataSource;
import com.brarilia.brarilia.data.invitation.datasource.local.DefaultInvitationsLocalDataSource;
import com.brarilia.brarilia.data.invitation.datasource.remote.DefaultInvitationsRemoteDataSource;
import com.brarilia.brarilia.data.loadboard.datasource.DefaultLoadBoardRepository;
import com.brarilia.brarilia.data.loadboard.datasource.remote.DefaultLoadBoardRemoteDataSource;
import com.brarilia.brarilia.data.loadboard.datasource.remote.LoadBoardRemoteDataSource;
import com.brarilia.brarilia.data.magictokens.DefaultMagicTokensRepository;
import com.brarilia.brarilia.data.magictokens.datasource.MagicTokensRemoteDataSource;
import com.brarilia.brarilia.data.magictokens.datasource.remote.DefaultMagicTokensRemoteDataSource;
import com.brarilia.brarilia.data.msa.DefaultMsaRepository;
import com.brarilia.brarilia.data.msa.remote.DefaultMsaRemoteDataSource;
import com.brarilia.brarilia.data.msa.remote.MsaRemoteDataSource;
import com.brarilia.brarilia.data.networking.ApiCredentialsManager;
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor;
import com.brarilia.brarilia.data.notifications.DefaultNotificationsRepository;
import com.brarilia.brarilia.data.notifications.datasource.NotificationsRemoteDataSource;
import com.brarilia.brarilia.data.notifications.datasource.remote.DefaultNotificationRemoteDataSource;
import com.brarilia.brarilia.data.onboarding.DefaultReferralSourcesRepository;
import com.brarilia.brarilia.data.onboarding.DefaultTruckStopsPreviewRepository;
import com.brarilia.brarilia.data.onboarding.ReferralSourcesDataSource;
import com.brarilia.brarilia.data.onboarding.TruckStopsPreviewRemoteDataSource;
import com.brarilia.brarilia.data.onboarding.remote.DefaultReferralSourcesDataSource;
import com.brarilia.brarilia.data.onboarding.remote.DefaultTruckStopPreviewRemoteDataSource;
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository;
import com.brarilia.brarilia.data.parameters.datasource.local.DefaultParametersLocalDataSource;
import com.brarilia.brarilia.data.parameters.datasource.local.ParametersLocalDataSource;
import com.brarilia.brarilia.data.parameters.datasource.remote.DefaultParametersRemoteDataSource;
import com.brarilia.brarilia.data.parameters.datasource.remote.ParametersRemoteDataSource;
import com.brarilia.brarilia.data.payment.credentials.DefaultPaymentCredentialsRepository;
import com.brarilia.brarilia.data.payment.credentials.remote.DefaultPaymentCredentialsRemoteDataSource;
import com.brarilia.brarilia.data.payment.credentials.remote.PaymentCredentialsRemoteDataSource;
import com.brarilia.brarilia.data.payment.methods.DefaultGooglePayRepository;
import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository;
import com.brarilia.brarilia.data.payment.methods.remote.DefaultPaymentMethodsRemoteDataSource;
import com.brarilia.brarilia.data.payment.methods.remote.PaymentMethodsRemoteDataSource;
import com.brarilia.brarilia.data.preferences.EncryptedSharedPreferences;
import com.brarilia.brarilia.data.preferences.SharedPreferences;
import com.brarilia.brarilia.data.referral.DefaultReferralRepository;
import com.brarilia.brarilia.data.referral.datasource.local.DefaultReferralLocalDataSource;
import com.brarilia.brarilia.data.referral.datasource.local.ReferralLocalDataSource;
import com.brarilia.brarilia.data.referral.datasource.remote.DefaultReferralRemoteDataSource;
import com.brarilia.brarilia.data.referral.datasource.remote.ReferralRemoteDataSource;
import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository;
import com.brarilia.brarilia.data.reservations.datasource.local.DefaultReservationsLocalDataSource;
import com.brarilia.brarilia.data.reservations.datasource.local.ReservationsLocalDataSource;
import com.brarilia.brarilia.data.reservations.datasource.remote.DefaultReservationsRemoteDataSource;
import com.brarilia.brarilia.data.reservations.datasource.remote.ReservationsRemoteDataSource;
import com.brarilia.brarilia.data.rewards.DefaultRewardsRepository;
import com.brarilia.brarilia.data.rewards.datasource.remote.DefaultRemoteRewardsDataSource;
import com.brarilia.brarilia.data.rewards.datasource.remote.RemoteRewardsDataSource;
import com.brarilia.brarilia.data.route.DefaultRouteRepository;
import com.brarilia.brarilia.data.session.DefaultSessionRepository;
import com.brarilia.brarilia.data.session.datasource.local.DefaultSessionLocalDataSource;
import com.brarilia.brarilia.data.session.datasource.local.SessionLocalDataSource;
import com.brarilia.brarilia.data.system.DefaultSystemRepository;
import com.brarilia.brarilia.data.truckstops.DefaultTruckStopsDynamicDataRepository;
import com.brarilia.brarilia.data.truckstops.DefaultTruckStopsRepository;
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsDynamicDataLocalDataSource;
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsDynamicDataRemoteDataSource;
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsLocalDataSource;
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsRemoteDataSource;
import com.brarilia.brarilia.data.truckstops.datasource.local.DefaultTruckStopsDynamicDataLocalDataSource;
import com.brarilia.brarilia.data.truckstops.datasource.local.DefaultTruckStopsLocalDataSource;
import com.brarilia.brarilia.data.truckstops.datasource.remote.DefaultTruckStopsDynamicDataRemoteDataSource;
import com.brarilia.brarilia.data.truckstops.datasource.remote.DefaultTruckStopsRemoteDataSource;
import com.brarilia.brarilia.data.turnbyturnnavigation.DefaultTurnByTurnNavigationRemoteDataSource;
import com.brarilia.brarilia.data.turnbyturnnavigation.DefaultTurnByTurnNavigationRepository;
import com.brarilia.brarilia.data.turnbyturnnavigation.TurnByTurnNavigationRemoteDataSource;
import com.brarilia.brarilia.data.twofaverification.DefaultTwoFaRepository;
import com.brarilia.brarilia.data.twofaverification.datasource.remote.DefaultTwoFaRemoteDataSource;
import com.brarilia.brarilia.data.twofaverification.datasource.remote.TwoFaRemoteDataSource;
import com.brarilia.brarilia.data.weighstation.DefaultWeighStationsRepository;
import com.brarilia.brarilia.data.weighstation.datasource.WeighStationsRemoteDataSource;
import com.brarilia.brarilia.data.weighstation.datasource.remote.DefaultWeighStationRemoteDataSource;
import com.brarilia.brarilia.data.zendesk.DefaultUserAuthenticationForZendeskRepository;
import com.brarilia.brarilia.data.zendesk.UserAuthenticationForZendeskDataSource;
import com.brarilia.brarilia.data.zendesk.remote.DefaultUserAuthenticationForZendeskDataSource;
import com.brarilia.brarilia.di.params.FrameworkDependencies
import com.brarilia.brarilia.domain.account.repository.AccountRepository;
import com.brarilia.brarilia.domain.amenities.repository.AmenitiesRepository;
import com.brarilia.brarilia.domain.announcements.repository.AnnouncementsRepository;
import com.brarilia.brarilia.domain.card.repository.CardRepository;
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository;
import com.brarilia.brarilia.domain.contacts.ContactsRepository;
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository;
import com.brarilia.brarilia.domain.favorites.FavoritesRepository;
import com.brarilia.brarilia.domain.fleet.repository.FleetRepository;
import com.brarilia.brarilia.domain.fuelrecommendation.FuelRecommendationRepository;
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository;
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository;
import com.brarilia.brarilia.domain.loadboard.repository.LoadBoardRepository;
import com.brarilia.brarilia.domain.logger.RollbarLogger;
import com.brarilia.brarilia.domain.magictokens.repository.MagicTokensRepository;
import com.brarilia.brarilia.domain.msa.repository.MsaRepository;
import com.brarilia.brarilia.domain.notifications.repository.NotificationsRepository;
import com.brarilia.brarilia.domain.onboarding.repository.ReferralSourcesRepository;
import com.brarilia.brarilia.domain.onboarding.repository.TruckStopsPreviewRepository;
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository;
import com.brarilia.brarilia.domain.payment.credentials.repository.PaymentCredentialsRepository;
import com.brarilia.brarilia.domain.payment.methods.repository.GooglePayRepository;
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository;
import com.brarilia.brarilia.domain.referral.repository.ReferralRepository;
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository;
import com.brarilia.brarilia.domain.rewards.repository.RewardsRepository;
import com.brarilia.brarilia.domain.routes.RouteRepository;
import com.brarilia.brarilia.domain.session.repository.SessionRepository;
import com.brarilia.brarilia.domain.system.SystemRepository;
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsDynamicDataRepository;
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository;
import com.brarilia.brarilia.domain.turnbyturnnavigation.TurnByTurnNavigationRepository;
import com.brarilia.brarilia.domain.twofaverification.repository.TwoFaRepository;
import com.brarilia.brarilia.domain.weighstations.repository.WeighStationsRepository;
import com.brarilia.brarilia.domain.zendesk.repository.UserAuthenticationForZendeskRepository;

import com.brarilia.brarilia.data.account.datasource.remote.AccountsApi
import com.brarilia.brarilia.data.loadboard.datasource.remote.LoadBoardApi
import com.brarilia.brarilia.data.magictokens.datasource.remote.MagicTokensApi
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.parameters.datasource.remote.ParametersApi
import com.brarilia.brarilia.data.preferences.DefaultSharedPreferencesManager
import com.brarilia.brarilia.data.reservations.datasource.remote.ReservationsApi
import com.brarilia.brarilia.data.rewards.datasource.remote.RewardsApi
import com.brarilia.brarilia.data.rewards.datasource.local.DefaultLocalRewardsDataSource
import com.brarilia.brarilia.data.rewards.datasource.local.RewardsLocalDataSource
import com.brarilia.brarilia.data.truckstops.datasource.remote.TruckStopsApi
import com.brarilia.brarilia.data.truckstops.datasource.remote.TruckStopsServicesApi
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.account.usecase.RefreshUserCredentialsUseCase
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationCoordinatesUseCase
import com.brarilia.brarilia.domain.session.usecase.GetSessionCredentialsUseCase
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import com.brarilia.brarilia.platform.DefaultAppInformationManager

import okhttp3.Interceptor

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.new
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module


// Data layer: data sources and repositories, each bound to the interface it implements.
val module = module {
    // Later definitions reach the Couchbase database manager and the brariliaCache through
    // get<FrameworkDependencies>(). Because this is a single, they all read those values from the
    // same holder instance.
    single<FrameworkDependencies>(definition = body(KoinServiceDefinitions(7)))
    // The interceptor is registered under a qualifier named after its class and also bound to
    // OkHttp's Interceptor. Every shown lookup of it passes that same qualifier. One instance
    // serves every remote source that adds it. Declaration order does not matter: Koin builds a
    // single on the first get(), so the session repository declared further down is already known
    // when this body runs.
    single(named<DefaultTokenAuthenticatorInterceptor>()) {
        // The session repository has to be fetched with named<DefaultSessionRepository>(), the
        // qualifier it is registered under below. A plain get<SessionRepository>() would not match
        // that qualified definition. The same instance feeds both the credential reader and the
        // refresh use case.
        val sessionRepository = get<SessionRepository>(named<DefaultSessionRepository>())
        // The refresh use case cannot take the registered account repository from the container.
        // That repository is built on the account remote source, and the remote source itself
        // needs this interceptor, so resolving it here would loop back into this definition before
        // it finishes. That is why the chain is hand-built, with null in place of an interceptor
        // array. The identifier and location use cases are resolved as SimpleUseCase<String> and
        // SimpleUseCase<PointEntity> by their own qualifiers, and getDalratixIDUseCase by type
        // alone.
        DefaultTokenAuthenticatorInterceptor(
            getSessionCredentialsUseCase = GetSessionCredentialsUseCase(sessionRepository),
            // The refresh goes out on its own account service, without this interceptor.
            generateUserCredentialsUseCase = RefreshUserCredentialsUseCase(sessionRepository, DefaultAccountRepository(DefaultAccountRemoteDataSource(RetrofitServiceProvider(AccountsApi::class.java, get(), null)))),
            getSystemIdentifierUseCase = get<SimpleUseCase<String>>(named<GetSystemIdentifierUseCase>()),
            appInformationManager = get(named<DefaultAppInformationManager>()),
            getCurrentLocationUseCase = get<SimpleUseCase<PointEntity>>(named<GetCurrentLocationCoordinatesUseCase>()),
            getDalratixIDUseCase = get(),
        )
    } bind Interceptor::class
    // Registered under its own type only, with no interface binding and no qualifier, so consumers
    // resolve GoogleServicesApi directly.
    single<GoogleServicesApi>(definition = body(KoinServiceDefinitions(1)))
    // The credentials manager carries a class-name qualifier and is also bound to
    // ApiCredentialsManager. A lookup through either type therefore has to name
    // named<DefaultGoogleCredentialsManager>() as well.
    single<DefaultGoogleCredentialsManager>(named<DefaultGoogleCredentialsManager>(), definition = body(KoinServiceDefinitions(13))) bind ApiCredentialsManager::class
    // This source and the two below are unqualified, so a plain get() of the bound interface finds
    // them. That is the form in which new() looks up constructor parameters.
    single<GoogleGeoServicesDataSource>(definition = body(KoinServiceDefinitions(25))) bind GeoServicesRemoteDataSource::class
    // The location provider is exposed as LocationProvider. Any definition that asks for that
    // interface by type gets this one instance.
    single<GoogleLocationProvider>(definition = body(SingletonDefinitionFactory(7))) bind LocationProvider::class
    single<DefaultGeoServicesLocalDataSource>(definition = body(SingletonDefinitionFactory(19))) bind GeoServicesLocalDataSource::class
    // new() fills every constructor parameter with a plain get() of its declared type. Each
    // parameter type therefore needs an unqualified definition in the container; otherwise the
    // first request for this repository fails with a missing-definition error.
    single { new(::DefaultGeoServicesRepository) } bind GeoServicesRepository::class
    // Both Retrofit providers, one for the stops API and one for its services API, receive the
    // same qualified interceptor singleton, so requests from either pass through one interceptor
    // instance. Each provider's second argument is resolved by type from the container.
    single { DefaultTruckStopsRemoteDataSource(RetrofitServiceProvider(TruckStopsApi::class.java, get(), arrayOf(get<Interceptor>(named<DefaultTokenAuthenticatorInterceptor>()))), RetrofitServiceProvider(TruckStopsServicesApi::class.java, get(), arrayOf(get<Interceptor>(named<DefaultTokenAuthenticatorInterceptor>())))) } bind TruckStopsRemoteDataSource::class
    // The Couchbase manager is read from FrameworkDependencies at build time. This is the same
    // property that the bare manager definition further down exposes.
    single { DefaultTruckStopsLocalDataSource(get<FrameworkDependencies>().couchbaseDatabaseManager) } bind TruckStopsLocalDataSource::class
    // Construction is handed to body(...). What a lookup sees is the type parameter and the bound
    // TruckStopsRepository interface, with no qualifier.
    single<DefaultTruckStopsRepository>(definition = body(KoinServiceDefinitions(18))) bind TruckStopsRepository::class
    // A String-keyed in-memory cache bound to Cache under named("fuel-codes-cache"). Only lookups
    // that name that qualifier get this instance. It is separate from the MemoryCache created
    // inline for reservations.
    single(named("fuel-codes-cache")) { MemoryCache<String, Any>() } bind Cache::class
    single<DefaultTransactionsRemoteDataSource>(definition = body(SingletonDefinitionFactory(10))) bind TransactionsRemoteDataSource::class
    // The fuel-purchase local source is bound to TransactionsLocalDataSource. A get() of that
    // interface by type returns this implementation.
    single<DefaultFuelPurchaseLocalDataSource>(definition = body(SingletonDefinitionFactory(21))) bind TransactionsLocalDataSource::class
    // As with the geo services repository, new() resolves each constructor parameter by its
    // declared type from the container.
    single { new(::DefaultTransactionsRepository) } bind TransactionsRepository::class
    // This account remote source, used by the rest of the app, goes through the token interceptor.
    // The one built inside the interceptor definition does not. They are two separate instances of
    // the same class.
    single { DefaultAccountRemoteDataSource(RetrofitServiceProvider(AccountsApi::class.java, get(), arrayOf(get<Interceptor>(named<DefaultTokenAuthenticatorInterceptor>())))) } bind AccountRemoteDataSource::class
    // Registered under named<DefaultAccountRepository>(). new() fills its constructor from the
    // container, so it picks up the interceptor-backed source above and not the refresh-only
    // chain.
    single(named<DefaultAccountRepository>()) { new(::DefaultAccountRepository) } bind AccountRepository::class
    // The string appears twice: as the qualifier that picks this store out of the several
    // SharedPreferences bindings, and as the store name passed to EncryptedSharedPreferences.
    // androidContext() requires the Koin application to have been started with an Android context;
    // without one, the first resolution throws. The last argument is resolved by type.
    single(named("user_preferences")) { EncryptedSharedPreferences(androidContext(), "user_preferences", get()) } bind SharedPreferences::class
    // The preferences manager is created inline around the "user_preferences" store. It lives as
    // long as this singleton and is not registered for other definitions to share.
    single { DefaultSessionLocalDataSource(DefaultSharedPreferencesManager(get(named("user_preferences")))) } bind SessionLocalDataSource::class
    // Qualified so that the interceptor can request it through named<DefaultSessionRepository>().
    // The first argument is resolved by the constructor's parameter type; the second is the cache
    // held by FrameworkDependencies.
    single(named<DefaultSessionRepository>()) { DefaultSessionRepository(get(), get<FrameworkDependencies>().brariliaCache) } bind SessionRepository::class
    // The rewards API goes through the shared token interceptor, like the other authenticated
    // remote sources.
    single { DefaultRemoteRewardsDataSource(RetrofitServiceProvider(RewardsApi::class.java, get(), arrayOf(get<Interceptor>(named<DefaultTokenAuthenticatorInterceptor>())))) } bind RemoteRewardsDataSource::class
    // The rewards' goals kept on the device (the repository's local side; RewardsLocalDataSourceDefinition's body).
    single<RewardsLocalDataSource> { DefaultLocalRewardsDataSource(get<FrameworkDependencies>().couchbaseDatabaseManager) }
    // new() resolves constructor parameters by type. The local rewards source just above is
    // registered directly as RewardsLocalDataSource, with no bind and no qualifier, so a parameter
    // of that interface type matches it.
    single(named<DefaultRewardsRepository>()) { new(::DefaultRewardsRepository) } bind RewardsRepository::class
    // A separate encrypted store, using the same name-as-qualifier pattern. Asking for
    // SharedPreferences with named("system_preferences") returns this instance and never the user
    // store.
    single(named("system_preferences")) { EncryptedSharedPreferences(androidContext(), "system_preferences", get()) } bind SharedPreferences::class
    // Both arguments are qualified lookups. The app information manager here is the same singleton
    // that the token interceptor receives under named<DefaultAppInformationManager>().
    single(named<DefaultSystemRepository>()) { DefaultSystemRepository(get(named("system_preferences")), get(named<DefaultAppInformationManager>())) } bind SystemRepository::class
    // A third encrypted store. Its qualifier and store name must stay identical to the string the
    // reservations local source asks for below.
    single(named("reservation_rewards_preferences")) { EncryptedSharedPreferences(androidContext(), "reservation_rewards_preferences", get()) } bind SharedPreferences::class
    // The reservations local source combines the shared Couchbase manager with the
    // "reservation_rewards_preferences" store. The qualifier keeps it from picking up the user or
    // system store.
    single { DefaultReservationsLocalDataSource(get<FrameworkDependencies>().couchbaseDatabaseManager, get(named("reservation_rewards_preferences"))) } bind ReservationsLocalDataSource::class
    // Reservations requests pass through the same token interceptor instance as the other remote
    // sources.
    single { DefaultReservationsRemoteDataSource(RetrofitServiceProvider(ReservationsApi::class.java, get(), arrayOf(get<Interceptor>(named<DefaultTokenAuthenticatorInterceptor>())))) } bind ReservationsRemoteDataSource::class
    // The MemoryCache is created inline, so this repository owns a private cache. Because the
    // definition is a single, that cache lasts as long as the container and is never shared with
    // "fuel-codes-cache". The two get() calls fill the remaining constructor parameters by their
    // declared types.
    single(named<DefaultReservationsRepository>()) { DefaultReservationsRepository(MemoryCache(), get(), get()) } bind ReservationsRepository::class
    // Unlike the other remote sources, this one is registered under a qualifier. Anything that
    // asks for ParametersRemoteDataSource has to name named<DefaultParametersRemoteDataSource>().
    single(named<DefaultParametersRemoteDataSource>()) { DefaultParametersRemoteDataSource(RetrofitServiceProvider(ParametersApi::class.java, get(), arrayOf(get<Interceptor>(named<DefaultTokenAuthenticatorInterceptor>())))) } bind ParametersRemoteDataSource::class
    // From here on, many entries hand their construction to body(...). The line itself shows only
    // what a lookup sees: the type parameter, the optional qualifier and the bound interface.
    single<DefaultParametersLocalDataSource>(named<DefaultParametersLocalDataSource>(), definition = body(KoinServiceDefinitions(0))) bind ParametersLocalDataSource::class
    // The parameters repository is qualified by its implementation class name.
    // get<ParametersRepository>() without that qualifier would not reach it.
    single<DefaultParametersRepository>(named<DefaultParametersRepository>(), definition = body(KoinServiceDefinitions(2))) bind ParametersRepository::class
    single<DefaultAnnouncementsRemoteDataSource>(named<DefaultAnnouncementsRemoteDataSource>(), definition = body(KoinServiceDefinitions(3))) bind AnnouncementsRemoteDataSource::class
    single<DefaultAnnouncementsRepository>(named<DefaultAnnouncementsRepository>(), definition = body(KoinServiceDefinitions(4))) bind AnnouncementsRepository::class
    // Reachable only through named("promotion_preferences"). A plain get<SharedPreferences>()
    // cannot choose among the several stores bound to that type.
    single(named("promotion_preferences")) { EncryptedSharedPreferences(androidContext(), "promotion_preferences", get()) } bind SharedPreferences::class
    // Registered by its concrete type alone, so it is requested as ContactsContentResolver, not
    // through an interface.
    single<ContactsContentResolver>(definition = body(KoinServiceDefinitions(6)))
    single<DefaultContactsLocalDataSource>(definition = body(KoinServiceDefinitions(8))) bind ContactsLocalDataSource::class
    // Qualified by the implementation's class name, like most repositories in this module.
    single<DefaultContactsRepository>(named<DefaultContactsRepository>(), definition = body(KoinServiceDefinitions(9))) bind ContactsRepository::class
    single<DefaultInvitationsLocalDataSource>(definition = body(KoinServiceDefinitions(10))) bind InvitationsLocalDataSource::class
    single<DefaultInvitationsRemoteDataSource>(definition = body(KoinServiceDefinitions(11))) bind InvitationsRemoteDataSource::class
    // The invitations repository is qualified; its two sources above are not, so they resolve by
    // interface type.
    single<DefaultInvitationsRepository>(named<DefaultInvitationsRepository>(), definition = body(KoinServiceDefinitions(12))) bind InvitationsRepository::class
    single<DefaultNotificationRemoteDataSource>(definition = body(KoinServiceDefinitions(14))) bind NotificationsRemoteDataSource::class
    single<DefaultNotificationsRepository>(named<DefaultNotificationsRepository>(), definition = body(KoinServiceDefinitions(15))) bind NotificationsRepository::class
    single<DefaultPaymentCredentialsRemoteDataSource>(definition = body(KoinServiceDefinitions(16))) bind PaymentCredentialsRemoteDataSource::class
    single<DefaultPaymentCredentialsRepository>(named<DefaultPaymentCredentialsRepository>(), definition = body(KoinServiceDefinitions(17))) bind PaymentCredentialsRepository::class
    single<DefaultPaymentMethodsRemoteDataSource>(definition = body(KoinServiceDefinitions(19))) bind PaymentMethodsRemoteDataSource::class
    single<DefaultPaymentMethodsRepository>(named<DefaultPaymentMethodsRepository>(), definition = body(KoinServiceDefinitions(20))) bind PaymentMethodsRepository::class
    // The MSA repository is declared before its remote source. Lazy singleton creation makes that
    // order irrelevant.
    single<DefaultMsaRepository>(named<DefaultMsaRepository>(), definition = body(KoinServiceDefinitions(21))) bind MsaRepository::class
    single<DefaultMsaRemoteDataSource>(definition = body(KoinServiceDefinitions(22))) bind MsaRemoteDataSource::class
    single<DefaultReferralRemoteDataSource>(definition = body(KoinServiceDefinitions(23))) bind ReferralRemoteDataSource::class
    single<DefaultReferralLocalDataSource>(definition = body(KoinServiceDefinitions(24))) bind ReferralLocalDataSource::class
    // The referral repository, like the other qualified repositories, has to be requested with
    // named<DefaultReferralRepository>().
    single<DefaultReferralRepository>(named<DefaultReferralRepository>(), definition = body(KoinServiceDefinitions(26))) bind ReferralRepository::class
    single<DefaultExperimentsRepository>(named<DefaultExperimentsRepository>(), definition = body(KoinServiceDefinitions(27))) bind ExperimentsRepository::class
    single<DefaultAmenitiesLocalDataSource>(definition = body(KoinServiceDefinitions(28))) bind AmenitiesLocalDataSource::class
    // This and the remaining body-delegated entries use the SingletonDefinitionFactory form. Their
    // lookup keys still come only from the type parameter, the optional qualifier and the bind.
    single<DefaultAmenitiesRemoteDataSource>(definition = body(SingletonDefinitionFactory(0))) bind AmenitiesRemoteDataSource::class
    single<DefaultAmenitiesRepository>(named<DefaultAmenitiesRepository>(), definition = body(SingletonDefinitionFactory(1))) bind AmenitiesRepository::class
    single<DefaultFleetRemoteDataSource>(definition = body(SingletonDefinitionFactory(2))) bind FleetRemoteDataSource::class
    // The fleet repository is qualified; its remote source above is unqualified and bound to
    // FleetRemoteDataSource.
    single<DefaultFleetRepository>(named<DefaultFleetRepository>(), definition = body(SingletonDefinitionFactory(3))) bind FleetRepository::class
    single<DefaultTwoFaRepository>(named<DefaultTwoFaRepository>(), definition = body(SingletonDefinitionFactory(4))) bind TwoFaRepository::class
    single<DefaultFuelRecommendationRepository>(named<DefaultFuelRecommendationRepository>(), definition = body(SingletonDefinitionFactory(5))) bind FuelRecommendationRepository::class
    single<DefaultTurnByTurnNavigationRepository>(named<DefaultTurnByTurnNavigationRepository>(), definition = body(SingletonDefinitionFactory(6))) bind TurnByTurnNavigationRepository::class
    // Remote sources in this group are declared after the repositories that may use them. Lazy
    // creation makes the order harmless.
    single<DefaultTwoFaRemoteDataSource>(definition = body(SingletonDefinitionFactory(8))) bind TwoFaRemoteDataSource::class
    single<DefaultFuelRecommendationRemoteDataSource>(definition = body(SingletonDefinitionFactory(9))) bind FuelRecommendationRemoteDataSource::class
    single<DefaultTurnByTurnNavigationRemoteDataSource>(definition = body(SingletonDefinitionFactory(11))) bind TurnByTurnNavigationRemoteDataSource::class
    single<DefaultCardRemoteDataSource>(definition = body(SingletonDefinitionFactory(12))) bind CardRemoteDataSource::class
    // The card repository is qualified by its implementation class, separately from the
    // branded-card repository near the end.
    single<DefaultCardRepository>(named<DefaultCardRepository>(), definition = body(SingletonDefinitionFactory(13))) bind CardRepository::class
    // RollbarLoggerImpl is bound to the domain RollbarLogger interface without a qualifier.
    // Callers asking for the interface by type get this instance.
    single<RollbarLoggerImpl>(definition = body(SingletonDefinitionFactory(14))) bind RollbarLogger::class
    single<DefaultFavoritesRemoteDataSource>(definition = body(SingletonDefinitionFactory(15))) bind FavoritesRemoteDataSource::class
    single<DefaultFavoritesRepository>(named<DefaultFavoritesRepository>(), definition = body(SingletonDefinitionFactory(16))) bind FavoritesRepository::class
    single<DefaultTruckStopsDynamicDataRemoteDataSource>(definition = body(SingletonDefinitionFactory(17))) bind TruckStopsDynamicDataRemoteDataSource::class
    single<DefaultTruckStopsDynamicDataLocalDataSource>(definition = body(SingletonDefinitionFactory(18))) bind TruckStopsDynamicDataLocalDataSource::class
    // The dynamic-data repository is qualified. Its remote and local sources just above are bound
    // to their interfaces without qualifiers.
    single<DefaultTruckStopsDynamicDataRepository>(named<DefaultTruckStopsDynamicDataRepository>(), definition = body(SingletonDefinitionFactory(20))) bind TruckStopsDynamicDataRepository::class
    single<DefaultWeighStationRemoteDataSource>(definition = body(SingletonDefinitionFactory(22))) bind WeighStationsRemoteDataSource::class
    single<DefaultTruckStopPreviewRemoteDataSource>(definition = body(SingletonDefinitionFactory(23))) bind TruckStopsPreviewRemoteDataSource::class
    single<DefaultReferralSourcesDataSource>(definition = body(SingletonDefinitionFactory(24))) bind ReferralSourcesDataSource::class
    single<DefaultUserAuthenticationForZendeskDataSource>(definition = body(SingletonDefinitionFactory(25))) bind UserAuthenticationForZendeskDataSource::class
    // From here down, each onboarding, referral-source, weigh-station and support-authentication
    // repository is qualified by its implementation class.
    single<DefaultWeighStationsRepository>(named<DefaultWeighStationsRepository>(), definition = body(SingletonDefinitionFactory(26))) bind WeighStationsRepository::class
    single<DefaultTruckStopsPreviewRepository>(named<DefaultTruckStopsPreviewRepository>(), definition = body(SingletonDefinitionFactory(27))) bind TruckStopsPreviewRepository::class
    single<DefaultReferralSourcesRepository>(named<DefaultReferralSourcesRepository>(), definition = body(SingletonDefinitionFactory(28))) bind ReferralSourcesRepository::class
    single<DefaultUserAuthenticationForZendeskRepository>(named<DefaultUserAuthenticationForZendeskRepository>(), definition = body(SingletonDefinitionFactory(29))) bind UserAuthenticationForZendeskRepository::class
    // Magic-token requests pass through the shared token interceptor instance.
    single { DefaultMagicTokensRemoteDataSource(RetrofitServiceProvider(MagicTokensApi::class.java, get(), arrayOf(get<Interceptor>(named<DefaultTokenAuthenticatorInterceptor>())))) } bind MagicTokensRemoteDataSource::class
    // new() fills the constructor by type from the unqualified definitions in the container.
    single(named<DefaultMagicTokensRepository>()) { new(::DefaultMagicTokensRepository) } bind MagicTokensRepository::class
    // Takes the Android context directly, so it carries the same requirement that the Koin
    // application was started with androidContext. The second argument is resolved by type.
    single(named<DefaultGooglePayRepository>()) { DefaultGooglePayRepository(androidContext(), get()) } bind GooglePayRepository::class
    // The route repository reads the Couchbase manager from FrameworkDependencies, the same source
    // the truck stops, rewards and reservations local sources use.
    single(named<DefaultRouteRepository>()) { DefaultRouteRepository(get<FrameworkDependencies>().couchbaseDatabaseManager) } bind RouteRepository::class
    // Registered by its concrete type only, with no interface binding. new() builds it from
    // container lookups of each constructor parameter.
    single { new(::DefaultGeocoder) }
    // Load-board requests pass through the shared token interceptor, like the other authenticated
    // remote sources.
    single { DefaultLoadBoardRemoteDataSource(RetrofitServiceProvider(LoadBoardApi::class.java, get(), arrayOf(get<Interceptor>(named<DefaultTokenAuthenticatorInterceptor>())))) } bind LoadBoardRemoteDataSource::class
    single(named<DefaultLoadBoardRepository>()) { new(::DefaultLoadBoardRepository) } bind LoadBoardRepository::class
    // account8: the tutorial videos (VideoTutorialRepositoryFactory's body): stored on Couchbase, listed by the selected
    // environment's host (VideoServiceApiFactory builds it without the token interceptor); the player configs from the
    // video host's setting (VideoHostInterceptor).
    single<com.brarilia.brarilia.domain.videotutorial.repository.VideoTutorialRepository>(named<com.brarilia.brarilia.data.videotutorial.DefaultVideoTutorialRepository>()) {
        // This provider gets only VideoHostInterceptor and not the token interceptor, so video
        // requests do not pass through it. The second argument is resolved by type from the
        // container.
        val service = RetrofitServiceProvider(com.brarilia.brarilia.data.videotutorial.datasource.remote.VideoServiceApi::class.java, get(), arrayOf(com.brarilia.brarilia.videoplayer.VideoHostInterceptor))
        // The repository receives a local source on the shared Couchbase manager and a remote
        // source wrapped around an anonymous VideoServiceApi.
        com.brarilia.brarilia.data.videotutorial.DefaultVideoTutorialRepository(
            com.brarilia.brarilia.data.videotutorial.datasource.local.DefaultVideoTutorialLocalDataSource(get<FrameworkDependencies>().couchbaseDatabaseManager),
            com.brarilia.brarilia.data.videotutorial.datasource.remote.DefaultVideoTutorialRemoteDataSource(object : com.brarilia.brarilia.data.videotutorial.datasource.remote.VideoServiceApi {
                // Each call reaches the Retrofit service through service.getService() at call
                // time. Only the provider is held when the singleton is built.
                override suspend fun getAll() = service.getService().getAll()
                // The id is forwarded unchanged to the service's method of the same name.
                override suspend fun getVimeoVideo(id: String) = service.getService().getVimeoVideo(id)
            }),
        )
    }
    // account8: the onboarding video's (RemoteVideoTutorialRepositoryFactory's body), on the same host.
    single {
        // Same host interceptor and no token interceptor. The definition is unqualified and
        // unbound, so it is resolved by the RemoteVideoTutorialRepository type only.
        val service = RetrofitServiceProvider(com.brarilia.brarilia.data.videotutorial.VideoTutorialServiceApi::class.java, get(), arrayOf(com.brarilia.brarilia.videoplayer.VideoHostInterceptor))
        com.brarilia.brarilia.data.videotutorial.RemoteVideoTutorialRepository(com.brarilia.brarilia.data.videotutorial.datasource.remote.OldVideoTutorialRemoteDataSource(object : com.brarilia.brarilia.data.videotutorial.VideoTutorialServiceApi {
            // Like the newer video wrapper, each call reaches the service through the provider
            // when it is made.
            override suspend fun getVideoTutorial() = service.getService().getVideoTutorial()
            override suspend fun getVimeoVideoUrl(video: String) = service.getService().getVimeoVideoUrl(video)
        }))
    }
    // The branded card's registrations (BrariliaCardRepositoryDefinition and its sources' bodies) on the selected
    // environment's host with the driver's token, kept on Couchbase; the truck-stop suggestions (DataModule69's body).
    single { get<FrameworkDependencies>().couchbaseDatabaseManager }
    // The card API is registered as an interface instance: an anonymous object that forwards each
    // call to a Retrofit service built with the token interceptor.
    single<com.brarilia.brarilia.data.mudflapcard.datasource.remote.BrariliaCardApi> {
        val service = RetrofitServiceProvider(com.brarilia.brarilia.data.mudflapcard.datasource.remote.BrariliaCardApi::class.java, get(), arrayOf(get<Interceptor>(named<DefaultTokenAuthenticatorInterceptor>())))
        object : com.brarilia.brarilia.data.mudflapcard.datasource.remote.BrariliaCardApi {
            // The caller supplies the authorization value. The wrapper forwards it, the id where
            // present, and the params map unchanged.
            override suspend fun save(authorization: String, params: HashMap<String, Any>) = service.getService().save(authorization, params)
            override suspend fun update(authorization: String, id: String, params: HashMap<String, Any>) = service.getService().update(authorization, id, params)
            // Forwards to the service's own get with the same authorization string, reached
            // through an explicit receiver.
            override suspend fun get(authorization: String) = service.getService().get(authorization)
        }
    }
    // The branded-card sources and repository are built by named definition objects passed to
    // body(...). The API wrapper above is resolvable by its interface type.
    single<com.brarilia.brarilia.data.mudflapcard.datasource.BrariliaCardRemoteDataSource>(definition = body(BrariliaCardRemoteDataSourceDefinition))
    single<com.brarilia.brarilia.data.mudflapcard.datasource.BrariliaCardLocalDataSource>(definition = body(BrariliaCardLocalDataSourceDefinition))
    // The repository is bound as the domain interface under a qualifier named after the
    // implementation class. Lookups of BrariliaCardRepository must name it.
    single<com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository>(named<com.brarilia.brarilia.data.mudflapcard.DefaultBrariliaCardRepository>(), definition = body(BrariliaCardRepositoryDefinition))
    // The suggestions remote source is built inline around an anonymous SuggestionsAPI that
    // delegates to the Retrofit service.
    single<com.brarilia.brarilia.data.suggestions.datasource.SuggestionsRemoteDataSource> {
        // The token interceptor is attached to this provider, so driver and guest calls alike pass
        // through it.
        val service = RetrofitServiceProvider(com.brarilia.brarilia.data.suggestions.datasource.remote.SuggestionsAPI::class.java, get(), arrayOf(get<Interceptor>(named<DefaultTokenAuthenticatorInterceptor>())))
        com.brarilia.brarilia.data.suggestions.datasource.remote.DefaultSuggestionsRemoteDataSource(object : com.brarilia.brarilia.data.suggestions.datasource.remote.SuggestionsAPI {
            // The driver variant forwards an explicit authorization value along with the params
            // map.
            override suspend fun createForDriver(authorization: String, params: HashMap<String, Any>) = service.getService().createForDriver(authorization, params)
            // The guest variant has no authorization argument but uses the same provider as the
            // driver call.
            override suspend fun createForGuest(params: HashMap<String, Any>) = service.getService().createForGuest(params)
        })
    }
    // Registered as the domain SuggestionsRepository under the implementation's qualifier. Its
    // construction comes from DataModule69 through body(...).
    single<com.brarilia.brarilia.domain.suggestions.repository.SuggestionsRepository>(named<com.brarilia.brarilia.data.suggestions.DefaultSuggestionsRepository>(), definition = body(DataModule69))
}
