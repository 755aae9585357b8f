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

import okhttp3.Interceptor

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.new
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import retrofit2.Retrofit

// Data layer: data sources and repositories, each bound to the interface it implements.
val module = module {
    // Each single is built once per Koin container, on its first request, and then shared by every
    // consumer. new() fills each constructor parameter through get(), including parameters that
    // have default values. So every parameter type needs exactly one matching definition, or
    // creation fails at that first request rather than at startup.
    single { new(::FrameworkDependencies) }
    // The qualifier is the class's fully qualified name. It lets this Interceptor be requested
    // apart from any other Interceptor definition. Callers that use a qualifier must pass
    // named<DefaultTokenAuthenticatorInterceptor>() exactly.
    single(named<DefaultTokenAuthenticatorInterceptor>()) { new(::DefaultTokenAuthenticatorInterceptor) } bind Interceptor::class
    // This needs a Retrofit definition in the running graph. Being a single, create() builds the
    // GoogleServicesApi proxy once, and every data source that asks for it shares that proxy.
    single { get<Retrofit>().create(GoogleServicesApi::class.java) }
    // This is qualified by class name in the same way, so another ApiCredentialsManager can
    // coexist under a different qualifier without overriding this one.
    single(named<DefaultGoogleCredentialsManager>()) { new(::DefaultGoogleCredentialsManager) } bind ApiCredentialsManager::class
    single { new(::GoogleGeoServicesDataSource) } bind GeoServicesRemoteDataSource::class
    // Consumers depend on LocationProvider, so replacing GoogleLocationProvider means changing
    // only this line, provided the new class's constructor parameters can all be resolved from the
    // graph.
    single { new(::GoogleLocationProvider) } bind LocationProvider::class
    single { new(::DefaultGeoServicesLocalDataSource) } bind GeoServicesLocalDataSource::class
    single { new(::DefaultGeoServicesRepository) } bind GeoServicesRepository::class
    // Binding several interfaces in one module means two definitions for the same type and
    // qualifier would clash. Depending on the override setting, the later one either replaces the
    // earlier or startup fails. Keep one implementation per interface here.
    single { new(::DefaultTruckStopsRemoteDataSource) } bind TruckStopsRemoteDataSource::class
    single { new(::DefaultTruckStopsLocalDataSource) } bind TruckStopsLocalDataSource::class
    single { new(::DefaultTruckStopsRepository) } bind TruckStopsRepository::class
    // Type arguments are erased at runtime, so this is bound as a raw Cache. The
    // "fuel-codes-cache" qualifier is the only thing that picks it out from any other Cache
    // definition. As a single, every consumer reads and writes the same store. Values are typed
    // Any, so readers must cast what they get back.
    single(named("fuel-codes-cache")) { MemoryCache<String, Any>() } bind Cache::class
    single { new(::DefaultTransactionsRemoteDataSource) } bind TransactionsRemoteDataSource::class
    // The class name differs from the interface it is bound to. Consumers resolve it as
    // TransactionsLocalDataSource, not by the class name.
    single { new(::DefaultFuelPurchaseLocalDataSource) } bind TransactionsLocalDataSource::class
    single { new(::DefaultTransactionsRepository) } bind TransactionsRepository::class
    single { new(::DefaultAccountRemoteDataSource) } bind AccountRemoteDataSource::class
    // From here on, most repositories carry a named<T>() qualifier built from their concrete
    // class. A lookup that supplies a qualifier has to supply the same class, or it finds nothing.
    single(named<DefaultAccountRepository>()) { new(::DefaultAccountRepository) } bind AccountRepository::class
    // androidContext() throws unless a context was registered when Koin started. The qualifier and
    // the constructor argument are two separate literals with the same text, so a rename has to
    // change both to keep them paired. Because the qualifier is part of the lookup key, consumers
    // must ask for this SharedPreferences by that name.
    single(named("user_preferences")) { EncryptedSharedPreferences(androidContext(), "user_preferences") } bind SharedPreferences::class
    single { new(::DefaultSessionLocalDataSource) } bind SessionLocalDataSource::class
    single(named<DefaultSessionRepository>()) { new(::DefaultSessionRepository) } bind SessionRepository::class
    single { new(::DefaultRemoteRewardsDataSource) } bind RemoteRewardsDataSource::class
    single(named<DefaultRewardsRepository>()) { new(::DefaultRewardsRepository) } bind RewardsRepository::class
    // This is a second SharedPreferences binding. Only its qualifier tells it apart from the other
    // preference stores, so a request with the wrong name resolves a different store.
    single(named("system_preferences")) { EncryptedSharedPreferences(androidContext(), "system_preferences") } bind SharedPreferences::class
    single(named<DefaultSystemRepository>()) { new(::DefaultSystemRepository) } bind SystemRepository::class
    // This is a third SharedPreferences binding. Its qualifier and constructor argument must stay
    // in step, as with the other stores.
    single(named("reservation_rewards_preferences")) { EncryptedSharedPreferences(androidContext(), "reservation_rewards_preferences") } bind SharedPreferences::class
    single { new(::DefaultReservationsLocalDataSource) } bind ReservationsLocalDataSource::class
    single { new(::DefaultReservationsRemoteDataSource) } bind ReservationsRemoteDataSource::class
    single(named<DefaultReservationsRepository>()) { new(::DefaultReservationsRepository) } bind ReservationsRepository::class
    // Unlike most data sources in this module, the parameters data sources are qualified too. A
    // qualified request for one of them must use the matching class qualifier.
    single(named<DefaultParametersRemoteDataSource>()) { new(::DefaultParametersRemoteDataSource) } bind ParametersRemoteDataSource::class
    // This local data source shares the same rule: it is keyed by its class qualifier alongside
    // its interface.
    single(named<DefaultParametersLocalDataSource>()) { new(::DefaultParametersLocalDataSource) } bind ParametersLocalDataSource::class
    single(named<DefaultParametersRepository>()) { new(::DefaultParametersRepository) } bind ParametersRepository::class
    single(named<DefaultAnnouncementsRemoteDataSource>()) { new(::DefaultAnnouncementsRemoteDataSource) } bind AnnouncementsRemoteDataSource::class
    single(named<DefaultAnnouncementsRepository>()) { new(::DefaultAnnouncementsRepository) } bind AnnouncementsRepository::class
    // This is a fourth SharedPreferences binding. A request for SharedPreferences without a name
    // matches none of these four qualified definitions.
    single(named("promotion_preferences")) { EncryptedSharedPreferences(androidContext(), "promotion_preferences") } bind SharedPreferences::class
    // This is registered only under its concrete class, with no interface binding. Consumers must
    // depend on ContactsContentResolver itself.
    single { new(::ContactsContentResolver) }
    single { new(::DefaultContactsLocalDataSource) } bind ContactsLocalDataSource::class
    single(named<DefaultContactsRepository>()) { new(::DefaultContactsRepository) } bind ContactsRepository::class
    single { new(::DefaultInvitationsLocalDataSource) } bind InvitationsLocalDataSource::class
    single { new(::DefaultInvitationsRemoteDataSource) } bind InvitationsRemoteDataSource::class
    single(named<DefaultInvitationsRepository>()) { new(::DefaultInvitationsRepository) } bind InvitationsRepository::class
    single { new(::DefaultNotificationRemoteDataSource) } bind NotificationsRemoteDataSource::class
    single(named<DefaultNotificationsRepository>()) { new(::DefaultNotificationsRepository) } bind NotificationsRepository::class
    single { new(::DefaultPaymentCredentialsRemoteDataSource) } bind PaymentCredentialsRemoteDataSource::class
    single(named<DefaultPaymentCredentialsRepository>()) { new(::DefaultPaymentCredentialsRepository) } bind PaymentCredentialsRepository::class
    single { new(::DefaultPaymentMethodsRemoteDataSource) } bind PaymentMethodsRemoteDataSource::class
    single(named<DefaultPaymentMethodsRepository>()) { new(::DefaultPaymentMethodsRepository) } bind PaymentMethodsRepository::class
    // This repository is listed above its remote data source. Declaration order inside a module
    // does not matter, because a single is only built when first requested, after all loaded
    // definitions are registered.
    single(named<DefaultMsaRepository>()) { new(::DefaultMsaRepository) } bind MsaRepository::class
    single { new(::DefaultMsaRemoteDataSource) } bind MsaRemoteDataSource::class
    single { new(::DefaultReferralRemoteDataSource) } bind ReferralRemoteDataSource::class
    single { new(::DefaultReferralLocalDataSource) } bind ReferralLocalDataSource::class
    single(named<DefaultReferralRepository>()) { new(::DefaultReferralRepository) } bind ReferralRepository::class
    single(named<DefaultExperimentsRepository>()) { new(::DefaultExperimentsRepository) } bind ExperimentsRepository::class
    single { new(::DefaultAmenitiesLocalDataSource) } bind AmenitiesLocalDataSource::class
    single { new(::DefaultAmenitiesRemoteDataSource) } bind AmenitiesRemoteDataSource::class
    single(named<DefaultAmenitiesRepository>()) { new(::DefaultAmenitiesRepository) } bind AmenitiesRepository::class
    single { new(::DefaultFleetRemoteDataSource) } bind FleetRemoteDataSource::class
    single(named<DefaultFleetRepository>()) { new(::DefaultFleetRepository) } bind FleetRepository::class
    // These three repositories come before their remote data sources for the same reason:
    // resolution is lazy, so listing order does not matter.
    single(named<DefaultTwoFaRepository>()) { new(::DefaultTwoFaRepository) } bind TwoFaRepository::class
    single(named<DefaultFuelRecommendationRepository>()) { new(::DefaultFuelRecommendationRepository) } bind FuelRecommendationRepository::class
    single(named<DefaultTurnByTurnNavigationRepository>()) { new(::DefaultTurnByTurnNavigationRepository) } bind TurnByTurnNavigationRepository::class
    single { new(::DefaultTwoFaRemoteDataSource) } bind TwoFaRemoteDataSource::class
    single { new(::DefaultFuelRecommendationRemoteDataSource) } bind FuelRecommendationRemoteDataSource::class
    single { new(::DefaultTurnByTurnNavigationRemoteDataSource) } bind TurnByTurnNavigationRemoteDataSource::class
    single { new(::DefaultCardRemoteDataSource) } bind CardRemoteDataSource::class
    single(named<DefaultCardRepository>()) { new(::DefaultCardRepository) } bind CardRepository::class
    // There is one logger instance for the whole container, so any state it holds is shared by
    // every class that logs through RollbarLogger.
    single { new(::RollbarLoggerImpl) } bind RollbarLogger::class
    single { new(::DefaultFavoritesRemoteDataSource) } bind FavoritesRemoteDataSource::class
    single(named<DefaultFavoritesRepository>()) { new(::DefaultFavoritesRepository) } bind FavoritesRepository::class
    single { new(::DefaultTruckStopsDynamicDataRemoteDataSource) } bind TruckStopsDynamicDataRemoteDataSource::class
    single { new(::DefaultTruckStopsDynamicDataLocalDataSource) } bind TruckStopsDynamicDataLocalDataSource::class
    single(named<DefaultTruckStopsDynamicDataRepository>()) { new(::DefaultTruckStopsDynamicDataRepository) } bind TruckStopsDynamicDataRepository::class
    single { new(::DefaultWeighStationRemoteDataSource) } bind WeighStationsRemoteDataSource::class
    single { new(::DefaultTruckStopPreviewRemoteDataSource) } bind TruckStopsPreviewRemoteDataSource::class
    single { new(::DefaultReferralSourcesDataSource) } bind ReferralSourcesDataSource::class
    single { new(::DefaultUserAuthenticationForZendeskDataSource) } bind UserAuthenticationForZendeskDataSource::class
    single(named<DefaultWeighStationsRepository>()) { new(::DefaultWeighStationsRepository) } bind WeighStationsRepository::class
    single(named<DefaultTruckStopsPreviewRepository>()) { new(::DefaultTruckStopsPreviewRepository) } bind TruckStopsPreviewRepository::class
    single(named<DefaultReferralSourcesRepository>()) { new(::DefaultReferralSourcesRepository) } bind ReferralSourcesRepository::class
    single(named<DefaultUserAuthenticationForZendeskRepository>()) { new(::DefaultUserAuthenticationForZendeskRepository) } bind UserAuthenticationForZendeskRepository::class
    single { new(::DefaultMagicTokensRemoteDataSource) } bind MagicTokensRemoteDataSource::class
    single(named<DefaultMagicTokensRepository>()) { new(::DefaultMagicTokensRepository) } bind MagicTokensRepository::class
    single(named<DefaultGooglePayRepository>()) { new(::DefaultGooglePayRepository) } bind GooglePayRepository::class
    single(named<DefaultRouteRepository>()) { new(::DefaultRouteRepository) } bind RouteRepository::class
    // This is also bound only to its concrete class, so it resolves only for parameters typed
    // DefaultGeocoder.
    single { new(::DefaultGeocoder) }
    single { new(::DefaultLoadBoardRemoteDataSource) } bind LoadBoardRemoteDataSource::class
    single(named<DefaultLoadBoardRepository>()) { new(::DefaultLoadBoardRepository) } bind LoadBoardRepository::class
}
