/*
 * Builds one of several use cases for Koin, chosen by the integer id that each factory instance
 * holds. Ids 0 to 28 each map to a branch, and every other id falls through to the place search by
 * name. Koin calls invoke with the current scope. Each branch pulls its constructor's dependencies
 * from that scope, either under a type qualifier naming a concrete repository class or by the
 * parameter type alone. The geographical computations object is passed in directly instead of
 * being looked up. The result is typed Any, so the caller must cast it to the use case it expects.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.experiments.DefaultExperimentsRepository
import com.brarilia.brarilia.data.favorites.DefaultFavoritesRepository
import com.brarilia.brarilia.data.loadboard.datasource.DefaultLoadBoardRepository
import com.brarilia.brarilia.data.magictokens.DefaultMagicTokensRepository
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.route.DefaultRouteRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.data.truckstops.DefaultTruckStopsDynamicDataRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.usecase.RequestNewPasswordUseCase
import com.brarilia.brarilia.domain.account.usecase.ResetUserPasswordUseCase
import com.brarilia.brarilia.domain.account.usecase.SyncUserUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetTSDUpdateAndNavUpsellVariantUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetNavigationTabAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetOptimizedRouteAvailabilityUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.DeleteLegacyRecentPlacesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetLocationDetailsUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.SearchPlacesByNameUseCase
import com.brarilia.brarilia.domain.loadboard.usecase.FindLoadsUseCase
import com.brarilia.brarilia.domain.loadboard.usecase.GetLoadDetailsUseCase
import com.brarilia.brarilia.domain.magictokens.usecase.MagicLinkLoginUseCase
import com.brarilia.brarilia.domain.magictokens.usecase.RequestMagicLinkLoginUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.EditCreditCardsAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.VerifyPaymentMethodCompatibilityForReservationUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.RequestPhoneNumberVerificationUseCase
import com.brarilia.brarilia.domain.recommendations.usecase.GetRecommendationsAvailabilityUseCase
import com.brarilia.brarilia.domain.routes.usecase.GetRecentRouteSearchesUseCase
import com.brarilia.brarilia.domain.routes.usecase.SaveRouteSearchUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTruckFuelParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveTruckFuelParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopChainsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopsByIdsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchOptimizedRouteUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchRouteUseCase
import com.brarilia.brarilia.domain.turnbyturnnavigation.GetNavigationEducationalAvailabilityUseCase
import com.brarilia.brarilia.domain.turnbyturnnavigation.UpdateNavigationEducationalViewsUseCase
import com.brarilia.brarilia.geo.GeographicalComputationsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

// Koin factory definitions for use cases; the id selects which use case is built.
class UseCaseFactory3(val id: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The incoming parameters are never forwarded: every lookup passes null parameters, so values
     * supplied at injection time do not reach these constructors. With a null qualifier, scope.get
     * falls back to the default definition for the type Kotlin infers from the constructor
     * parameter. If Koin has no matching definition, the lookup throws instead of returning null.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (id) {
        // This is a mixed lookup. The first argument must be registered under the magic tokens
        // repository qualifier, while the second is whatever default definition exists for its
        // declared type.
        0 -> MagicLinkLoginUseCase(scope.get(qualifier = TypeQualifier(DefaultMagicTokensRepository::class), parameters = null), scope.get(qualifier = null, parameters = null))
        1 -> RequestMagicLinkLoginUseCase(scope.get(qualifier = TypeQualifier(DefaultMagicTokensRepository::class), parameters = null))
        // Qualified lookups like this one only match a definition registered with exactly that
        // class as its type qualifier. A default, unqualified registration of the same interface
        // is not picked up.
        2 -> GetRecommendationsAvailabilityUseCase(scope.get(qualifier = TypeQualifier(DefaultParametersRepository::class), parameters = null))
        3 -> GetTruckStopChainsUseCase(scope.get(qualifier = null, parameters = null))
        4 -> RequestNewPasswordUseCase(scope.get(qualifier = TypeQualifier(DefaultAccountRepository::class), parameters = null))
        5 -> SearchOptimizedRouteUseCase(scope.get(qualifier = null, parameters = null))
        // Kotlin evaluates these six arguments left to right, so the dependencies are resolved in
        // that order. Three of them are found by type alone. GeographicalComputationsImpl is
        // referenced as a Kotlin object, so every instance built here shares that single object.
        6 -> GetTruckStopsByIdsUseCase(scope.get(qualifier = null, parameters = null), scope.get(qualifier = TypeQualifier(DefaultTruckStopsDynamicDataRepository::class), parameters = null), scope.get(qualifier = TypeQualifier(DefaultFavoritesRepository::class), parameters = null), GeographicalComputationsImpl, scope.get(qualifier = null, parameters = null), scope.get(qualifier = null, parameters = null))
        7 -> GetTruckFuelParamsUseCase(scope.get(qualifier = TypeQualifier(DefaultSessionRepository::class), parameters = null))
        8 -> SaveWhatBringsYouHereParamsUseCase(scope.get(qualifier = TypeQualifier(DefaultSessionRepository::class), parameters = null))
        9 -> GetWhatBringsYouHereParamsUseCase(scope.get(qualifier = TypeQualifier(DefaultSessionRepository::class), parameters = null))
        // The account repository is resolved before the session repository because arguments are
        // evaluated in written order. Id 28 takes the same two repositories in the opposite order.
        10 -> SaveTruckFuelParamsUseCase(scope.get(qualifier = TypeQualifier(DefaultAccountRepository::class), parameters = null), scope.get(qualifier = TypeQualifier(DefaultSessionRepository::class), parameters = null))
        // Ids 11, 22 and 25 all resolve the dependency registered under the experiments repository
        // qualifier.
        11 -> GetOptimizedRouteAvailabilityUseCase(scope.get(qualifier = TypeQualifier(DefaultExperimentsRepository::class), parameters = null))
        12 -> VerifyPaymentMethodCompatibilityForReservationUseCase(scope.get(qualifier = TypeQualifier(DefaultPaymentMethodsRepository::class), parameters = null))
        13 -> EditCreditCardsAvailabilityUseCase(scope.get(qualifier = TypeQualifier(DefaultReservationsRepository::class), parameters = null))
        14 -> GetRecentRouteSearchesUseCase(scope.get(qualifier = TypeQualifier(DefaultRouteRepository::class), parameters = null))
        15 -> SaveRouteSearchUseCase(scope.get(qualifier = TypeQualifier(DefaultRouteRepository::class), parameters = null))
        16 -> ResetUserPasswordUseCase(scope.get(qualifier = TypeQualifier(DefaultAccountRepository::class), parameters = null))
        17 -> GetCurrentLocationUseCase(scope.get(qualifier = null, parameters = null))
        18 -> GetLocationDetailsUseCase(scope.get(qualifier = null, parameters = null))
        // As with id 6, the geographical computations object is handed over directly instead of
        // coming from the scope.
        19 -> SearchRouteUseCase(scope.get(qualifier = null, parameters = null), GeographicalComputationsImpl)
        20 -> GetNavigationEducationalAvailabilityUseCase(scope.get(qualifier = TypeQualifier(DefaultSessionRepository::class), parameters = null))
        21 -> UpdateNavigationEducationalViewsUseCase(scope.get(qualifier = TypeQualifier(DefaultSessionRepository::class), parameters = null))
        22 -> GetNavigationTabAvailabilityUseCase(scope.get(qualifier = TypeQualifier(DefaultExperimentsRepository::class), parameters = null))
        // For id 23, the unqualified dependency is resolved first, then the session repository
        // registered under its qualifier.
        23 -> DeleteLegacyRecentPlacesUseCase(scope.get(qualifier = null, parameters = null), scope.get(qualifier = TypeQualifier(DefaultSessionRepository::class), parameters = null))
        24 -> {
            // The account repository is resolved before the session repository.
            val accountRepository: AccountRepository = scope.get(qualifier = TypeQualifier(DefaultAccountRepository::class), parameters = null)
            // The constructor takes the session repository first and the account repository
            // second. Hoisting the account lookup into the local is what makes the lookup order
            // differ from the argument order.
            RequestPhoneNumberVerificationUseCase(scope.get(qualifier = TypeQualifier(DefaultSessionRepository::class), parameters = null), accountRepository)
        }
        25 -> GetTSDUpdateAndNavUpsellVariantUseCase(scope.get(qualifier = TypeQualifier(DefaultExperimentsRepository::class), parameters = null))
        // Ids 26 and 27 look up the same qualified load board repository definition.
        26 -> FindLoadsUseCase(scope.get(qualifier = TypeQualifier(DefaultLoadBoardRepository::class), parameters = null))
        27 -> GetLoadDetailsUseCase(scope.get(qualifier = TypeQualifier(DefaultLoadBoardRepository::class), parameters = null))
        // The session repository is resolved first, then the account repository, in the
        // constructor's parameter order. Any id not listed above, such as -1 or 29, matches no
        // branch and builds the place search by name below.
        28 -> SyncUserUseCase(scope.get(qualifier = TypeQualifier(DefaultSessionRepository::class), parameters = null), scope.get(qualifier = TypeQualifier(DefaultAccountRepository::class), parameters = null))
        else -> SearchPlacesByNameUseCase(scope.get(qualifier = null, parameters = null))
    }
}
