/*
 * Registers the data-layer objects of the app with Koin, so that other code can obtain
 * repositories, data sources and use cases by type instead of building them itself. An outer
 * module holds two inner ones. The first inner module creates repositories and data sources as
 * singles, wiring each remote data source to its own Retrofit service provider. The second creates
 * use cases as factories, each receiving repositories looked up by type and often by a
 * TypeQualifier naming a concrete class. Nothing here is built when the module is loaded; each
 * constructor runs only when Koin first resolves that definition.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.account.datasource.AccountRemoteDataSource
import com.brarilia.brarilia.data.account.datasource.remote.AccountsApi
import com.brarilia.brarilia.data.account.datasource.remote.DefaultAccountRemoteDataSource
import com.brarilia.brarilia.data.card.DefaultCardRepository
import com.brarilia.brarilia.data.checkout.DefaultTransactionsRepository
import com.brarilia.brarilia.data.experiments.DefaultExperimentsRepository
import com.brarilia.brarilia.data.favorites.DefaultFavoritesRepository
import com.brarilia.brarilia.data.fleet.DefaultFleetRepository
import com.brarilia.brarilia.data.geoservices.DefaultGeoServicesRepository
import com.brarilia.brarilia.data.geoservices.DefaultGeocoder
import com.brarilia.brarilia.data.invitation.DefaultInvitationsRepository
import com.brarilia.brarilia.data.loadboard.datasource.DefaultLoadBoardRepository
import com.brarilia.brarilia.data.loadboard.datasource.remote.DefaultLoadBoardRemoteDataSource
import com.brarilia.brarilia.data.loadboard.datasource.remote.LoadBoardApi
import com.brarilia.brarilia.data.loadboard.datasource.remote.LoadBoardRemoteDataSource
import com.brarilia.brarilia.data.magictokens.DefaultMagicTokensRepository
import com.brarilia.brarilia.data.magictokens.datasource.MagicTokensRemoteDataSource
import com.brarilia.brarilia.data.magictokens.datasource.remote.DefaultMagicTokensRemoteDataSource
import com.brarilia.brarilia.data.magictokens.datasource.remote.MagicTokensApi
import com.brarilia.brarilia.data.msa.DefaultMsaRepository
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.payment.methods.DefaultGooglePayRepository
import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.route.DefaultRouteRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.data.truckstops.DefaultTruckStopsDynamicDataRepository
import com.brarilia.brarilia.data.truckstops.datasource.local.DefaultTruckStopsLocalDataSource
import com.brarilia.brarilia.data.truckstops.datasource.remote.DefaultTruckStopsRemoteDataSource
import com.brarilia.brarilia.data.truckstops.datasource.remote.TruckStopsApi
import com.brarilia.brarilia.di.params.FrameworkDependencies
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.usecase.GetUserUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveLoginSessionUseCase
import com.brarilia.brarilia.domain.card.usecase.ActivateCardUseCase
import com.brarilia.brarilia.domain.card.usecase.DisableCardUseCase
import com.brarilia.brarilia.domain.card.usecase.EnableCardUseCase
import com.brarilia.brarilia.domain.card.usecase.PurchaseLockVerificationUseCase
import com.brarilia.brarilia.domain.card.usecase.ReLockPurchasesUseCase
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.checkout.usecase.SearchTransactionByIdUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetFleetSpendingReportAvailabilityUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetSpendingReportUseCase
import com.brarilia.brarilia.domain.msa.usecase.CreateMsaApplicationUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetNotificationsUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetPushNotificationTokenUseCase
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveLastSeenDateForNotificationsUpsellUseCase
import com.brarilia.brarilia.domain.spendingreport.usecase.GetSpendingReportUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopsByLocationUseCase
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module

/**
 * The lambda passed to module runs as soon as this top-level value is initialised, so both inner
 * modules are built at that moment and then attached through includes at the end.
 */
val dataKoinModule = module {

    // Every definition in this module is a single, so Koin keeps one instance per container and
    // returns that same object to every consumer, including the use-case factories below.
    val platformKoinModule = module {
        // The definition has no type argument, so Koin registers it only under
        // DefaultRouteRepository itself; a lookup by an interface type would not find it here.
        single {
            DefaultRouteRepository(
                get<FrameworkDependencies>().couchbaseDatabaseManager
            )
        }

        // Takes its context from FrameworkDependencies, while the Google Pay repository at the end
        // of this module uses androidContext(); the two sources are independent.
        single {
            DefaultGeocoder(
                get<FrameworkDependencies>().context
            )
        }

        // Registered under the LoadBoardRemoteDataSource interface rather than the concrete class.
        // Koin looks up the Interceptor by the DefaultTokenAuthenticatorInterceptor type
        // qualifier, so the lookup matches only an Interceptor registered under that exact
        // qualifier; an unqualified Interceptor will not satisfy it. The interceptor is the third
        // constructor argument, passed by position after two named ones.
        single<LoadBoardRemoteDataSource> {
            DefaultLoadBoardRemoteDataSource(
                serviceProvider = RetrofitServiceProvider(
                    serviceClass = LoadBoardApi::class.java,
                    environmentManager = get<EnvironmentManager>(),
                    get<Interceptor>(
                        qualifier = TypeQualifier(
                            DefaultTokenAuthenticatorInterceptor::class
                        )
                    )
                )
            )
        }

        // The get() call has no qualifier, so it can only match definitions registered without
        // one, such as the LoadBoardRemoteDataSource single above.
        single {
            DefaultLoadBoardRepository(
                loadBoardRemoteDataSource = get(),
            )
        }

        // Unlike the load board and account data sources, this one has no type argument and is
        // registered under its concrete class. It builds its own RetrofitServiceProvider instance,
        // separate from the ones created in the other definitions.
        single {
            DefaultTruckStopsRemoteDataSource(
                serviceProvider = RetrofitServiceProvider(
                    serviceClass = TruckStopsApi::class.java,
                    environmentManager = get<EnvironmentManager>(),
                    get<Interceptor>(
                        qualifier = TypeQualifier(
                            DefaultTokenAuthenticatorInterceptor::class
                        )
                    )
                )
            )
        }

        // Shares the couchbaseDatabaseManager from FrameworkDependencies with
        // DefaultRouteRepository; each call to get<FrameworkDependencies>() reads the manager from
        // whatever FrameworkDependencies Koin resolves.
        single {
            DefaultTruckStopsLocalDataSource(
                get<FrameworkDependencies>().couchbaseDatabaseManager
            )
        }

        // Registered without a qualifier, which is what lets the unqualified get() inside the
        // DefaultAccountRepository definition below resolve to it.
        single<AccountRemoteDataSource> {
            DefaultAccountRemoteDataSource(
                serviceProvider = RetrofitServiceProvider(
                    serviceClass = AccountsApi::class.java,
                    environmentManager = get<EnvironmentManager>(),
                    get<Interceptor>(
                        qualifier = TypeQualifier(
                            DefaultTokenAuthenticatorInterceptor::class
                        )
                    )
                )
            )
        }

        // The interface is registered under a qualifier named after the concrete class. Any
        // consumer must therefore ask for TypeQualifier(DefaultAccountRepository::class), as
        // GetSpendingReportUseCase does; a plain get<AccountRepository>() would not match this
        // definition.
        single<AccountRepository>(
            qualifier = TypeQualifier(DefaultAccountRepository::class)
        ) {
            DefaultAccountRepository(
                accountRemoteDataSource = get()
            )
        }

        // Same pattern as the other remote sources: one Retrofit provider for MagicTokensApi, the
        // shared EnvironmentManager, and the token-authenticator Interceptor resolved by type
        // qualifier.
        single<MagicTokensRemoteDataSource> {
            DefaultMagicTokensRemoteDataSource(
                serviceProvider = RetrofitServiceProvider(
                    serviceClass = MagicTokensApi::class.java,
                    environmentManager = get<EnvironmentManager>(),
                    get<Interceptor>(
                        qualifier = TypeQualifier(
                            DefaultTokenAuthenticatorInterceptor::class
                        )
                    )
                )
            )
        }

        single {
            DefaultMagicTokensRepository(
                magicTokensRemoteDataSource = get()
            )
        }

        // All three dependencies come from unqualified get() calls whose types Koin takes from the
        // constructor parameters; the geocoder parameter can be served by the DefaultGeocoder
        // single above.
        single {
            DefaultGeoServicesRepository(
                geoServicesLocalDataSource = get(),
                geoServicesRemoteDataSource = get(),
                geocoder = get()
            )
        }

        // Bound to the TransactionsRepository interface without a qualifier, which is the form
        // that the unqualified lookup in SearchTransactionByIdUseCase can match.
        single<TransactionsRepository> {
            DefaultTransactionsRepository(
                transactionsLocalDataSource = get(),
                transactionsRemoteDataSource = get(),
            )
        }

        // androidContext() reads the context given to Koin at startup and throws if none was
        // supplied, so this definition can only be resolved after that context is set.
        single {
            DefaultGooglePayRepository(
                context = androidContext(),
                environmentManager = get()
            )
        }
    }

    // Every definition here is a factory, so each injection builds a fresh use case. The
    // repositories passed into it are still whatever instance their own definitions produce, for
    // example the one shared AccountRepository single.
    val useCasesKoinModule = module {
        // The qualifier chooses which registered definition supplies the session repository; it
        // must equal the qualifier used where that repository is declared, or resolution fails
        // when this factory runs.
        factory<GetUserUseCase> {
            GetUserUseCase(
                sessionRepository = get(
                    TypeQualifier(
                        DefaultSessionRepository::class
                    )
                )
            )
        }

        // Needs four repositories, each named by its own concrete-class qualifier, plus two use
        // cases resolved without qualifiers. The getPushNotificationTokenUseCase argument is
        // served by the factory defined further down, so each SaveLoginSessionUseCase gets its own
        // new instance of it.
        factory<SaveLoginSessionUseCase> {
            SaveLoginSessionUseCase(
                sessionRepository = get(
                    TypeQualifier(
                        DefaultSessionRepository::class
                    )
                ),
                parametersRepository = get(
                    TypeQualifier(
                        DefaultParametersRepository::class
                    )
                ),
                favoritesRepository = get(
                    TypeQualifier(
                        DefaultFavoritesRepository::class
                    )
                ),
                invitationsRepository = get(
                    TypeQualifier(
                        DefaultInvitationsRepository::class
                    )
                ),
                getPushNotificationTokenUseCase = get(),
                updatePushNotificationTokenUseCase = get(),
            )
        }

        // Resolves the qualified AccountRepository single declared in the platform module above.
        factory<GetSpendingReportUseCase> {
            GetSpendingReportUseCase(
                accountRepository = get(
                    TypeQualifier(DefaultAccountRepository::class)
                )
            )
        }

        // The card use cases in this and the next four factories all resolve the card repository
        // through the same DefaultCardRepository qualifier, so they share whatever single instance
        // that definition provides.
        factory<DisableCardUseCase> {
            DisableCardUseCase(
                cardRepository = get(
                    TypeQualifier(DefaultCardRepository::class)
                )
            )
        }

        factory<EnableCardUseCase> {
            EnableCardUseCase(
                cardRepository = get(
                    TypeQualifier(DefaultCardRepository::class)
                )
            )
        }

        factory<PurchaseLockVerificationUseCase> {
            PurchaseLockVerificationUseCase(
                cardRepository = get(
                    TypeQualifier(DefaultCardRepository::class)
                )
            )
        }

        factory<ReLockPurchasesUseCase> {
            ReLockPurchasesUseCase(
                cardRepository = get(
                    TypeQualifier(DefaultCardRepository::class)
                )
            )
        }

        factory<ActivateCardUseCase> {
            ActivateCardUseCase(
                cardRepository = get(
                    TypeQualifier(DefaultCardRepository::class)
                )
            )
        }

        factory<GetFleetSpendingReportUseCase> {
            GetFleetSpendingReportUseCase(
                fleetRepository = get(
                    TypeQualifier(DefaultFleetRepository::class)
                )
            )
        }
        // The featureFlag argument is filled with the object registered under the
        // DefaultParametersRepository qualifier, the same qualifier SaveLoginSessionUseCase uses
        // for its parametersRepository.
        factory<GetNotificationsUpsellAvailabilityUseCase> {
            GetNotificationsUpsellAvailabilityUseCase(
                featureFlag = get(
                    TypeQualifier(
                        DefaultParametersRepository::class
                    )
                ),
                sessionRepository = get(
                    TypeQualifier(
                        DefaultSessionRepository::class
                    )
                )
            )
        }

        factory<SaveLastSeenDateForNotificationsUpsellUseCase> {
            SaveLastSeenDateForNotificationsUpsellUseCase(
                sessionRepository = get(
                    TypeQualifier(
                        DefaultSessionRepository::class
                    )
                )
            )
        }

        factory<CreateMsaApplicationUseCase> {
            CreateMsaApplicationUseCase(
                msaRepository = get(
                    TypeQualifier(
                        DefaultMsaRepository::class
                    )
                )
            )
        }

        factory<GetFleetSpendingReportAvailabilityUseCase> {
            GetFleetSpendingReportAvailabilityUseCase(
                experimentsRepository = get(
                    TypeQualifier(
                        DefaultExperimentsRepository::class
                    )
                )
            )
        }

        // Uses an unqualified get(), unlike most factories here, so it depends on the
        // TransactionsRepository definition carrying no qualifier.
        factory<SearchTransactionByIdUseCase> {
            SearchTransactionByIdUseCase(
                transactionsRepository = get()
            )
        }

        // Depends only on the session repository; because it is a factory, the instance given to
        // SaveLoginSessionUseCase is not shared with other consumers.
        factory<GetPushNotificationTokenUseCase> {
            GetPushNotificationTokenUseCase(
                sessionRepository = get(
                    TypeQualifier(
                        DefaultSessionRepository::class
                    )
                )
            )
        }

        // Mixes both lookup styles: truckStopsRepository and performanceTracker are unqualified,
        // while the dynamic-data and favorites repositories are chosen by concrete-class
        // qualifiers.
        factory<GetTruckStopsByLocationUseCase> {
            GetTruckStopsByLocationUseCase(
                truckStopsRepository = get(),
                truckStopsDynamicDataRepository = get(
                    TypeQualifier(DefaultTruckStopsDynamicDataRepository::class)
                ),
                favoritesRepository = get(
                    TypeQualifier(DefaultFavoritesRepository::class)
                ),
                performanceTracker = get()
            )
        }

        factory<UpdateReservationUseCase> {
            UpdateReservationUseCase(
                reservationsRepository = get(
                    TypeQualifier(DefaultReservationsRepository::class)
                )
            )
        }
    }

    // Adds both inner modules to this one, so loading dataKoinModule also loads every definition
    // above. Because Koin resolves definitions only when they are requested, the order of the two
    // modules does not matter for the get() calls between them.
    includes(
        platformKoinModule,
        useCasesKoinModule
    )
}
