/*
 * Maps a fixed integer index to the construction of one dependency: remote data sources wrapping a
 * RetrofitServiceProvider, repositories built over those sources, location and logging helpers,
 * and local sources backed by framework storage. Implementing Function2<Scope, ParametersHolder,
 * Any?> lets an instance stand where Koin expects a definition lambda, and the index chosen at
 * creation decides which branch runs. Every branch pulls its collaborators from the given Scope by
 * type, so creation order follows resolution, not index order. Remote sources share one recipe and
 * repositories ask only for data source interfaces, so those interfaces must be resolvable in the
 * same scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.analytics.rollbar.RollbarLoggerImpl
import com.brarilia.brarilia.data.amenities.DefaultAmenitiesRepository
import com.brarilia.brarilia.data.amenities.datasource.AmenitiesLocalDataSource
import com.brarilia.brarilia.data.amenities.datasource.AmenitiesRemoteDataSource
import com.brarilia.brarilia.data.amenities.datasource.remote.AmenitiesApi
import com.brarilia.brarilia.data.amenities.datasource.remote.DefaultAmenitiesRemoteDataSource
import com.brarilia.brarilia.data.base.MemoryCache
import com.brarilia.brarilia.data.card.DefaultCardRepository
import com.brarilia.brarilia.data.card.datasource.CardRemoteDataSource
import com.brarilia.brarilia.data.card.datasource.remote.CardApi
import com.brarilia.brarilia.data.card.datasource.remote.DefaultCardRemoteDataSource
import com.brarilia.brarilia.data.checkout.datasource.local.DefaultFuelPurchaseLocalDataSource
import com.brarilia.brarilia.data.checkout.datasource.remote.DefaultTransactionsRemoteDataSource
import com.brarilia.brarilia.data.checkout.datasource.remote.TransactionsApiService
import com.brarilia.brarilia.data.favorites.DefaultFavoritesRepository
import com.brarilia.brarilia.data.favorites.datasource.remote.DefaultFavoritesRemoteDataSource
import com.brarilia.brarilia.data.favorites.datasource.remote.FavoritesApi
import com.brarilia.brarilia.data.favorites.datasource.remote.FavoritesRemoteDataSource
import com.brarilia.brarilia.data.fleet.DefaultFleetRepository
import com.brarilia.brarilia.data.fleet.datasource.FleetRemoteDataSource
import com.brarilia.brarilia.data.fleet.datasource.remote.DefaultFleetRemoteDataSource
import com.brarilia.brarilia.data.fleet.datasource.remote.FleetApi
import com.brarilia.brarilia.data.fuelrecommendation.DefaultFuelRecommendationRemoteDataSource
import com.brarilia.brarilia.data.fuelrecommendation.DefaultFuelRecommendationRepository
import com.brarilia.brarilia.data.fuelrecommendation.FuelRecommendationApi
import com.brarilia.brarilia.data.fuelrecommendation.FuelRecommendationRemoteDataSource
import com.brarilia.brarilia.data.geoservices.datasource.local.DefaultGeoServicesLocalDataSource
import com.brarilia.brarilia.data.geoservices.datasource.local.provider.GoogleLocationProvider
import com.brarilia.brarilia.data.geoservices.datasource.local.provider.LocationProvider
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.data.onboarding.DefaultReferralSourcesRepository
import com.brarilia.brarilia.data.onboarding.DefaultTruckStopsPreviewRepository
import com.brarilia.brarilia.data.onboarding.ReferralSourcesApi
import com.brarilia.brarilia.data.onboarding.ReferralSourcesDataSource
import com.brarilia.brarilia.data.onboarding.TruckStopPreviewApi
import com.brarilia.brarilia.data.onboarding.TruckStopsPreviewRemoteDataSource
import com.brarilia.brarilia.data.onboarding.remote.DefaultReferralSourcesDataSource
import com.brarilia.brarilia.data.onboarding.remote.DefaultTruckStopPreviewRemoteDataSource
import com.brarilia.brarilia.data.truckstops.DefaultTruckStopsDynamicDataRepository
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsDynamicDataLocalDataSource
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsDynamicDataRemoteDataSource
import com.brarilia.brarilia.data.truckstops.datasource.local.DefaultTruckStopsDynamicDataLocalDataSource
import com.brarilia.brarilia.data.truckstops.datasource.remote.DefaultTruckStopsDynamicDataRemoteDataSource
import com.brarilia.brarilia.data.truckstops.datasource.remote.TruckStopsDynamicDataApi
import com.brarilia.brarilia.data.turnbyturnnavigation.DefaultTurnByTurnNavigationRemoteDataSource
import com.brarilia.brarilia.data.turnbyturnnavigation.DefaultTurnByTurnNavigationRepository
import com.brarilia.brarilia.data.turnbyturnnavigation.TurnByTurnNavigationApi
import com.brarilia.brarilia.data.turnbyturnnavigation.TurnByTurnNavigationRemoteDataSource
import com.brarilia.brarilia.data.twofaverification.DefaultTwoFaRepository
import com.brarilia.brarilia.data.twofaverification.datasource.remote.DefaultTwoFaRemoteDataSource
import com.brarilia.brarilia.data.twofaverification.datasource.remote.TwoFaApi
import com.brarilia.brarilia.data.twofaverification.datasource.remote.TwoFaRemoteDataSource
import com.brarilia.brarilia.data.weighstation.DefaultWeighStationsRepository
import com.brarilia.brarilia.data.weighstation.datasource.WeighStationsRemoteDataSource
import com.brarilia.brarilia.data.weighstation.datasource.remote.DefaultWeighStationRemoteDataSource
import com.brarilia.brarilia.data.weighstation.datasource.remote.WeighStationsApi
import com.brarilia.brarilia.data.zendesk.DefaultUserAuthenticationForZendeskRepository
import com.brarilia.brarilia.data.zendesk.UserAuthenticationForZendeskApi
import com.brarilia.brarilia.data.zendesk.UserAuthenticationForZendeskDataSource
import com.brarilia.brarilia.data.zendesk.remote.DefaultUserAuthenticationForZendeskDataSource
import com.brarilia.brarilia.di.params.FrameworkDependencies
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Koin singleton definitions; [index] selects which dependency is built.
 */
class SingletonDefinitionFactory(val index: Int) : Function2<Scope, ParametersHolder, Any?> {

    /**
     * Builds a new object on every call and caches nothing, so single-instance lifetime depends
     * entirely on how Koin registers this definition. The parameters argument is never read, so
     * values passed at injection time are ignored. The declared return type is Any?, so the
     * concrete type is known only from the branch taken.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        // Indexes 0 to 28 have their own branches; every other Int falls to else, including 29 and
        // any negative or larger value. For example, index 30 and index -1 both build the same
        // Zendesk repository as index 29.
        return when (index) {
            0 -> {
                // Remote recipe used by every network source here: the API interface class, the
                // EnvironmentManager, and a one-element array holding the Interceptor registered
                // under the DefaultTokenAuthenticatorInterceptor type qualifier. A
                // get<Interceptor>() without that qualifier would look up a different, unqualified
                // definition.
                DefaultAmenitiesRemoteDataSource(
                    RetrofitServiceProvider(
                        AmenitiesApi::class.java,
                        scope.get<EnvironmentManager>(),
                        arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))
                    )
                )
            }
            1 -> {
                // Both sources are requested by interface rather than by their Default classes, so
                // this works only if the scope binds AmenitiesLocalDataSource and
                // AmenitiesRemoteDataSource. No branch here constructs an amenities local source,
                // so that binding must come from another definition.
                DefaultAmenitiesRepository(
                    scope.get<AmenitiesLocalDataSource>(),
                    scope.get<AmenitiesRemoteDataSource>()
                )
            }
            2->{
                // Same recipe as index 0, here for FleetApi. No helper is shared, so changing the
                // interceptor or environment input for all sources means editing each remote
                // branch.
                DefaultFleetRemoteDataSource(
                    RetrofitServiceProvider(
                        FleetApi::class.java,
                        scope.get<EnvironmentManager>(),
                        arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))
                    )
                )
            }
            3->{
                // If index 2's object is bound as FleetRemoteDataSource, resolving this repository
                // makes Koin build that remote source first.
                DefaultFleetRepository(scope.get<FleetRemoteDataSource>())
            }
            4->{
                // The TwoFa remote source is constructed at index 8. Resolving it here triggers
                // that definition even though its index is higher, which is why branch order has
                // no effect on creation order.
                DefaultTwoFaRepository(scope.get<TwoFaRemoteDataSource>())
            }
            5->{
                // Its remote source recipe sits at index 9, reached by interface lookup.
                DefaultFuelRecommendationRepository(scope.get<FuelRecommendationRemoteDataSource>())
            }
            6->{
                // Its remote source recipe sits at index 11.
                DefaultTurnByTurnNavigationRepository(scope.get<TurnByTurnNavigationRemoteDataSource>())
            }
            7->{
                // Reads context from FrameworkDependencies. That object must be registered before
                // any branch reading it (indexes 7, 14, 18, 19 and 21) is resolved, or the lookup
                // fails.
                GoogleLocationProvider(scope.get<FrameworkDependencies>().context)
            }
            8->{
                DefaultTwoFaRemoteDataSource(
                    RetrofitServiceProvider(
                        TwoFaApi::class.java,
                        scope.get<EnvironmentManager>(),
                        arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))
                    )
                )
            }
            9 -> {
                // The extra parentheses around TypeQualifier change nothing; the lookup matches
                // the other remote branches.
                DefaultFuelRecommendationRemoteDataSource(
                    RetrofitServiceProvider(
                        FuelRecommendationApi::class.java,
                        scope.get<EnvironmentManager>(),
                        arrayOf(
                            scope.get<Interceptor>(
                                (TypeQualifier(
                                    DefaultTokenAuthenticatorInterceptor::class
                                ))
                            )
                        )
                    )
                )
            }
            10->{
                DefaultTransactionsRemoteDataSource(RetrofitServiceProvider(
                    TransactionsApiService::class.java,
                    scope.get<EnvironmentManager>(),
                    arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))
                ))
            }
            11->{
                DefaultTurnByTurnNavigationRemoteDataSource(RetrofitServiceProvider(
                    TurnByTurnNavigationApi::class.java,
                    scope.get<EnvironmentManager>(),
                    arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))
                ))
            }
            12->{

            // Card remote source; index 13 asks for it only through CardRemoteDataSource.
            DefaultCardRemoteDataSource(
                RetrofitServiceProvider(
                    CardApi::class.java,
                    scope.get<EnvironmentManager>(),
                    arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))
                ))
            }
            13->{
                DefaultCardRepository(scope.get<CardRemoteDataSource>())
            }
            14->{
                // The logger gets the same context as index 7 and no EnvironmentManager or
                // interceptor, so it does not go through RetrofitServiceProvider.
                RollbarLoggerImpl(scope.get<FrameworkDependencies>().context)
            }
            15->{
                DefaultFavoritesRemoteDataSource(
                    RetrofitServiceProvider(
                        FavoritesApi::class.java,
                        scope.get<EnvironmentManager>(),
                        arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))
                    )
                )
            }
            16->{
                // The MemoryCache<String, String> is created inline, not resolved from the scope.
                // Each repository instance therefore owns a private, initially empty cache; a
                // second invoke call would produce a repository with a separate cache that shares
                // nothing with the first.
                DefaultFavoritesRepository(MemoryCache<String, String>(),scope.get<FavoritesRemoteDataSource>())
            }
            17->{
                DefaultTruckStopsDynamicDataRemoteDataSource(
                    RetrofitServiceProvider(
                        TruckStopsDynamicDataApi::class.java,
                        scope.get<EnvironmentManager>(),
                        arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))
                    )
                )
            }
            18->{
                // Local truck stop data uses brariliaCache, not the Couchbase database that indexes
                // 19 and 21 use.
                DefaultTruckStopsDynamicDataLocalDataSource(scope.get<FrameworkDependencies>().brariliaCache)
            }
            19->{
                // Uses the same couchbaseDatabaseManager held by FrameworkDependencies as index
                // 21. LocationProvider is taken by interface, so index 7's GoogleLocationProvider
                // supplies it only if registered under that type.
                DefaultGeoServicesLocalDataSource(
                    scope.get<FrameworkDependencies>().couchbaseDatabaseManager,
                    scope.get<LocationProvider>()
                )
            }
            20->{
                // Needs the local source built at index 18 and the remote source built at index
                // 17, through their interfaces. Resolving this repository first makes Koin build
                // whichever of the two does not yet exist.
                DefaultTruckStopsDynamicDataRepository(
                    scope.get<TruckStopsDynamicDataLocalDataSource>(),
                    scope.get<TruckStopsDynamicDataRemoteDataSource>()
                )
            }
            21->{
                // Only the database manager is passed, with no location provider or network input,
                // unlike index 19.
                DefaultFuelPurchaseLocalDataSource(scope.get<FrameworkDependencies>().couchbaseDatabaseManager)
            }
            22->{
                // Weigh station remote source; index 26 consumes it by interface.
                DefaultWeighStationRemoteDataSource(
                    RetrofitServiceProvider(
                        WeighStationsApi::class.java,
                        scope.get<EnvironmentManager>(),
                        arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))
                    )
                )
            }
            23->{
                // Truck stop preview remote source; index 27 consumes it through
                // TruckStopsPreviewRemoteDataSource.
                DefaultTruckStopPreviewRemoteDataSource(
                    RetrofitServiceProvider(
                    TruckStopPreviewApi::class.java,
                    scope.get<EnvironmentManager>(),
                    arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))
                ))
            }
            24->{
                // Referral sources remote source; index 28 consumes it through
                // ReferralSourcesDataSource.
                DefaultReferralSourcesDataSource(
                    RetrofitServiceProvider(
                        ReferralSourcesApi::class.java,
                        scope.get<EnvironmentManager>(),
                        arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))
                    )
                )
            }
            25->{
                // Zendesk authentication source; the else branch consumes it through
                // UserAuthenticationForZendeskDataSource.
                DefaultUserAuthenticationForZendeskDataSource(
                    RetrofitServiceProvider(
                        UserAuthenticationForZendeskApi::class.java,
                        scope.get<EnvironmentManager>(),
                        arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))
                    )
                )
            }
            26->{
                // Depends only on the weigh station remote interface, with no local source or
                // cache.
                DefaultWeighStationsRepository(scope.get<WeighStationsRemoteDataSource>())
            }
            27->{
                DefaultTruckStopsPreviewRepository(scope.get<TruckStopsPreviewRemoteDataSource>())
            }
            28->{
                DefaultReferralSourcesRepository(scope.get<ReferralSourcesDataSource>())
            }
            //29
            else->{
                // Reached for index 29 and for any index without its own branch. It resolves
                // UserAuthenticationForZendeskDataSource, which index 25's object satisfies only
                // if bound to that interface.
                DefaultUserAuthenticationForZendeskRepository(scope.get<UserAuthenticationForZendeskDataSource>())
            }
        }
    }
}
