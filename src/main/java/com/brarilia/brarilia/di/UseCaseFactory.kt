/*
 * Builds use-case objects for Koin definitions, with one integer index fixed per instance choosing
 * which use case a given definition produces. Each invoke resolves the constructor dependencies
 * from the supplied Scope and returns a newly constructed object typed as Any, so the caller
 * receives it untyped. Most repositories and managers are requested by their interface type
 * together with a TypeQualifier naming a Default implementation class. The geo services, truck
 * stops and environment dependencies are requested by type alone. The ParametersHolder argument is
 * accepted but never read.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.experiments.DefaultExperimentsRepository
import com.brarilia.brarilia.data.favorites.DefaultFavoritesRepository
import com.brarilia.brarilia.data.msa.DefaultMsaRepository
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.data.truckstops.DefaultTruckStopsDynamicDataRepository
import com.brarilia.brarilia.data.weighstation.DefaultWeighStationsRepository
import com.brarilia.brarilia.domain.account.usecase.GetUserCredentialsUseCase
import com.brarilia.brarilia.domain.admintool.GetAdminToolsAvailabilityUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.experiments.usecase.GetAllExperimentVariantsUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetMapZoomLevelUseCase
import com.brarilia.brarilia.domain.favorites.FavoritesRepository
import com.brarilia.brarilia.domain.favorites.usecase.FetchFavoritesUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetAmplitudeSessionReplayEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetClusteringEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetHideZeroSavingsUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetSurchargeEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetWeighStationsLocationRequiredUseCase
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.geoservices.usecase.GetPlaceSearchesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetRecentSearchedPlacesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.SavePlaceSearchUseCase
import com.brarilia.brarilia.domain.msa.repository.MsaRepository
import com.brarilia.brarilia.domain.msa.usecase.GetMsaAccountStatusUseCase
import com.brarilia.brarilia.domain.msa.usecase.GetSs4ValidationUseCase
import com.brarilia.brarilia.domain.msa.usecase.UpdateApplicationDataUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.parking.usecase.GetParkingHistoryUseCase
import com.brarilia.brarilia.domain.parking.usecase.GetParkingOverviewUseCase
import com.brarilia.brarilia.domain.parking.usecase.UpdateParkingStatusUseCase
import com.brarilia.brarilia.domain.platform.AppInformationManager
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.domain.platform.usecase.DeleteSelectedEnvironmentUseCase
import com.brarilia.brarilia.domain.platform.usecase.HasAppVersionUpgradedUseCase
import com.brarilia.brarilia.domain.platform.usecase.ShouldResetEnvironmentUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetCreditCardFeeUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.FetchAndCacheAppVersionUseCase
import com.brarilia.brarilia.domain.session.usecase.GetClickedMapModeUseCase
import com.brarilia.brarilia.domain.session.usecase.SetClickedMapModeUseCase
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsDynamicDataRepository
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopsDynamicDataFlowUseCase
import com.brarilia.brarilia.domain.weighstations.repository.WeighStationsRepository
import com.brarilia.brarilia.domain.weighstations.usecase.GetWeighStationByIdUseCase
import com.brarilia.brarilia.platform.DefaultAppInformationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

// Koin factory definitions for the use cases, selected by index.
class UseCaseFactory(val index:Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The Function2 shape matches Koin's definition lambda, where the Scope is the receiver and
     * the ParametersHolder carries call-site parameters. Values passed through parametersOf are
     * ignored here, because every branch takes its inputs only from the scope. Each call runs a
     * constructor, so a fresh instance comes back each time Koin calls this function, and any
     * reuse depends on how the definition is registered.
     */
    override operator fun invoke(scope:Scope, parameters:ParametersHolder):Any = when(index) {
        // A qualified get matches only a definition registered under that same qualifier. Here
        // that means an ExperimentsRepository bound with the DefaultExperimentsRepository type
        // qualifier. If no such binding exists in the scope, Koin's get throws instead of
        // returning null.
        0 -> GetAllExperimentVariantsUseCase(scope.get<ExperimentsRepository>(TypeQualifier(DefaultExperimentsRepository::class)))
        // Arguments are resolved left to right, so the session repository is fetched before the
        // experiments repository. If both lookups would fail, the session repository's error is
        // the one reported.
        1 -> GetAdminToolsAvailabilityUseCase(scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)),scope.get<ExperimentsRepository>(TypeQualifier(DefaultExperimentsRepository::class)))
        2 -> HasAppVersionUpgradedUseCase(scope.get<AppInformationManager>(TypeQualifier(DefaultAppInformationManager::class)),scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)))
        // GeoServicesRepository is resolved by type with no qualifier. It therefore needs an
        // unqualified binding, and a binding made only under a TypeQualifier would not satisfy
        // this lookup.
        3 -> SavePlaceSearchUseCase(scope.get<GeoServicesRepository>())
        4 -> FetchAndCacheAppVersionUseCase(scope.get<AppInformationManager>(TypeQualifier(DefaultAppInformationManager::class)),scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)))
        // EnvironmentManager is likewise looked up without a qualifier. AppInformationManager in
        // branches 2 and 4 differs: it must be bound under the DefaultAppInformationManager
        // qualifier.
        5 -> ShouldResetEnvironmentUseCase(scope.get<EnvironmentManager>())
        6 -> DeleteSelectedEnvironmentUseCase(scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)))
        7 -> UpdateApplicationDataUseCase(scope.get<MsaRepository>(TypeQualifier(DefaultMsaRepository::class)))
        8 -> GetSurchargeEnabledUseCase(scope.get<ExperimentsRepository>(TypeQualifier(DefaultExperimentsRepository::class)))
        9 -> GetCreditCardFeeUseCase(scope.get<ParametersRepository>(TypeQualifier(DefaultParametersRepository::class)))
        10 -> GetClusteringEnabledUseCase(scope.get<ExperimentsRepository>(TypeQualifier(DefaultExperimentsRepository::class)))
        11 -> GetAmplitudeSessionReplayEnabledUseCase(scope.get<ExperimentsRepository>(TypeQualifier(DefaultExperimentsRepository::class)))
        12 -> {
            // The truck stops repository is resolved into a local before the geo services
            // repository, even though it is the second constructor argument. If either lookup
            // fails, the truck stops lookup therefore fails first.
            val truckStopsRepository = scope.get<TruckStopsRepository>()
            GetTruckStopMinimalByIdUseCase(scope.get<GeoServicesRepository>(),truckStopsRepository)
        }
        // This branch needs two qualified bindings, SessionRepository under
        // DefaultSessionRepository and FavoritesRepository under DefaultFavoritesRepository. Both
        // are resolved before the constructor runs.
        13 -> FetchFavoritesUseCase(scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)),scope.get<FavoritesRepository>(TypeQualifier(DefaultFavoritesRepository::class)))
        14 -> GetUserCredentialsUseCase(scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)))
        15 -> GetPlaceSearchesUseCase(scope.get<GeoServicesRepository>())
        16 -> GetHideZeroSavingsUseCase(scope.get<ExperimentsRepository>(TypeQualifier(DefaultExperimentsRepository::class)))
        // Branches 17, 19 and 20 all take TruckStopsRepository by type alone. They receive
        // whatever unqualified binding the scope provides for it.
        17 -> UpdateParkingStatusUseCase(scope.get<TruckStopsRepository>())
        18 -> GetSs4ValidationUseCase(scope.get<MsaRepository>(TypeQualifier(DefaultMsaRepository::class)))
        19 -> GetParkingHistoryUseCase(scope.get<TruckStopsRepository>())
        20 -> GetParkingOverviewUseCase(scope.get<TruckStopsRepository>())
        21 -> GetMapZoomLevelUseCase(scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)),scope.get<ExperimentsRepository>(TypeQualifier(DefaultExperimentsRepository::class)))
        // Branches 22 and 23 both ask for TruckStopsDynamicDataRepository under the same Default
        // qualifier. The two use cases are handed whatever instance that binding yields, which is
        // one shared object only if the binding is a singleton or scoped.
        22 -> GetTruckStopDynamicDataUseCase(scope.get<TruckStopsDynamicDataRepository>(TypeQualifier(DefaultTruckStopsDynamicDataRepository::class)))
        23 -> GetTruckStopsDynamicDataFlowUseCase(scope.get<TruckStopsDynamicDataRepository>(TypeQualifier(DefaultTruckStopsDynamicDataRepository::class)))
        24 -> GetClickedMapModeUseCase(scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)))
        25 -> SetClickedMapModeUseCase(scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)))
        26 -> GetWeighStationByIdUseCase(scope.get<WeighStationsRepository>(TypeQualifier(DefaultWeighStationsRepository::class)))
        27 -> GetRecentSearchedPlacesUseCase(scope.get<GeoServicesRepository>())
        // Index 28 is the last explicit branch. Any other value reaches the else branch and builds
        // GetMsaAccountStatusUseCase from the session and experiments repositories. For example,
        // index 29 lands there, and so do an out-of-range 40 or a negative -1, rather than raising
        // an error. Adding a new explicit branch therefore changes what its index returns, and an
        // index that moves or is mistyped silently yields this use case.
        28 -> GetWeighStationsLocationRequiredUseCase(scope.get<ExperimentsRepository>(TypeQualifier(DefaultExperimentsRepository::class)))
        else -> GetMsaAccountStatusUseCase(scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)),scope.get<ExperimentsRepository>(TypeQualifier(DefaultExperimentsRepository::class)))
    }
}
