/*
 * Builds the objects behind many Koin definitions from one class. Each instance carries a fixed
 * case number, and Koin calls invoke with the resolving scope whenever it needs that definition's
 * value. invoke switches on the number, pulls every constructor argument out of the scope with
 * get, and returns the finished object as Any. Repositories, error reporters and a few use cases
 * are looked up under a TypeQualifier naming a specific class, while most use cases are looked up
 * without one, so each lookup must match exactly how its target was registered. The
 * ParametersHolder that Koin passes in is not read by any branch.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.admintools.viewmodel.EnvironmentSelectionViewModel
import com.brarilia.brarilia.domain.platform.usecase.GetAvailableEnvironmentsUseCase
import com.brarilia.brarilia.domain.platform.usecase.SaveSelectedEnvironmentUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.account.usecase.LogoutUserUseCase
import com.brarilia.brarilia.amplitude.AmplitudeAnalyticsManager
import com.brarilia.brarilia.data.experiments.ExperimentsManager
import com.brarilia.brarilia.pusher.DriverReservationViewModel
import com.brarilia.brarilia.pusher.PaymentMethodsPusherViewModel
import com.brarilia.brarilia.admintools.viewmodel.AdminToolsViewModel
import com.brarilia.brarilia.admintools.viewmodel.mapper.FeatureFlagUiMapper
import com.brarilia.brarilia.analytics.embrace.EmbraceTracker
import com.brarilia.brarilia.base.ErrorMessageMapper
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.checkout.viewmodel.CreditCardFeeViewModel
import com.brarilia.brarilia.data.experiments.DefaultExperimentsRepository
import com.brarilia.brarilia.data.fleet.DefaultFleetRepository
import com.brarilia.brarilia.data.msa.DefaultMsaRepository
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.usecase.GetUserUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveUserUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.card.usecase.GetFirstFleetCardUseCase
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.experiments.usecase.GetAllExperimentVariantsUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetGooglePayAvailabilityUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetNavOnboardingEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetCheckoutForceLocationUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetMapForceLocationUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetNavigationFuelIntegrationEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.IsPriceForecastingEnabledUseCase
import com.brarilia.brarilia.domain.fleet.repository.FleetRepository
import com.brarilia.brarilia.domain.fleet.usecase.CreateFleetUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFirstFleetUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetMemberPurchasesUseCase
import com.brarilia.brarilia.domain.card.usecase.GetFleetMemberCardUseCase
import com.brarilia.brarilia.domain.card.usecase.LockMemberCardUseCase
import com.brarilia.brarilia.domain.card.usecase.UnlockMemberCardUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetMemberUseCase
import com.brarilia.brarilia.domain.fleet.usecase.PauseFleetMemberUseCase
import com.brarilia.brarilia.domain.fleet.usecase.UnpauseFleetMemberUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFuelCardFleetUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationCoordinatesUseCase
import com.brarilia.brarilia.domain.msa.repository.MsaRepository
import com.brarilia.brarilia.domain.msa.usecase.SubmitMsaApplicationUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.parking.usecase.GetParkingHistoryUseCase
import com.brarilia.brarilia.domain.parking.usecase.GetParkingOverviewUseCase
import com.brarilia.brarilia.domain.parking.usecase.UpdateParkingStatusUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetPaymentMethodsTypesUseCase
import com.brarilia.brarilia.domain.platform.usecase.GetSelectedEnvironmentUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetCreditCardFeeUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetBonusDiscountsEnabledUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetDollarPointRewardsEnabledUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetTurnByTurnEnabledUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetZendeskMessagingEnabledUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetBrariliaCardFaqDialogViewedUseCase
import com.brarilia.brarilia.domain.session.usecase.SetBrariliaCardFaqDialogViewedUseCase
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecentPurchasesTruckStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecentlyViewedTruckStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SaveRecentVisitedTruckStopUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.GetWeighStationByIdUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.UpdatePushNotifSubscriptionStatusUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.UpdateWeighStationStatusUseCase
import com.brarilia.brarilia.fleet.viewmodel.FleetListViewModel
import com.brarilia.brarilia.fleet.viewmodel.FleetMemberViewModel
import com.brarilia.brarilia.fleet.viewmodel.dependencies.FleetMemberDependencies
import com.brarilia.brarilia.fleet.viewmodel.dependencies.MoreTransactionsDependencies
import com.brarilia.brarilia.parking.viewmodel.ParkingViewModel
import com.brarilia.brarilia.parking.viewmodel.UpdateParkingStatusViewModel
import com.brarilia.brarilia.parking.viewmodel.dependencies.ParkingDependencies
import com.brarilia.brarilia.weighstations.viewmodel.WeighStationViewModel
import com.brarilia.brarilia.weighstations.viewmodel.dependencies.WeighStationMiniDetailsDependencies

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Koin definition builder shared by several module entries; [caseIndex] selects
 * which factory, single or viewModel definition this instance creates.
 */
class DefinitionFactory(@JvmField val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Every nested scope.get resolves its own definition recursively, possibly building further
     * objects first. A missing registration, or one under a different qualifier, makes Koin throw
     * during this call, and nothing here catches it. Whether a fresh object is built on each
     * resolution or only once depends on how the entry using this instance was declared, not on
     * this method.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Cases 0 to 28 are matched exactly. Every other value, including negatives and anything
        // from 29 upward, falls into the else branch and produces a WeighStationViewModel instead
        // of an error, so a new case must be given its own number before the else.
        return when (caseIndex) {
            // Cases 0 to 2 ask for TruckStopsRepository without a qualifier, so they need an
            // unqualified registration of that type.
            0 -> SaveRecentVisitedTruckStopUseCase(scope.get(TruckStopsRepository::class, null, null))
            1 -> GetRecentlyViewedTruckStopsUseCase(scope.get(TruckStopsRepository::class, null, null))
            // Arguments are positional. The truck stop repository must come first and
            // TransactionsRepository second, matching the constructor's parameter order.
            2 -> GetRecentPurchasesTruckStopsUseCase(scope.get(TruckStopsRepository::class, null, null), scope.get(TransactionsRepository::class, null, null))
            // Passing TypeQualifier(DefaultFleetRepository::class) requests the FleetRepository
            // registered under that type qualifier. An unqualified FleetRepository entry would not
            // satisfy this lookup, and the same holds for cases 4, 5 and 19.
            3 -> GetFuelCardFleetUseCase(scope.get(FleetRepository::class, TypeQualifier(DefaultFleetRepository::class), null))
            4 -> GetFirstFleetUseCase(scope.get(FleetRepository::class, TypeQualifier(DefaultFleetRepository::class), null))
            5 -> CreateFleetUseCase(scope.get(FleetRepository::class, TypeQualifier(DefaultFleetRepository::class), null))
            // Cases 6, 7, 9, 10 and 19 all request SessionRepository under the
            // DefaultSessionRepository qualifier. They therefore share whatever instance or
            // instances Koin hands out for that one entry.
            6 -> GetBrariliaCardFaqDialogViewedUseCase(scope.get(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null))
            7 -> SetBrariliaCardFaqDialogViewedUseCase(scope.get(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null))
            // Case 8 and cases 11 through 18 differ only in the use case class they construct.
            // Each receives the ExperimentsRepository registered under the
            // DefaultExperimentsRepository qualifier.
            8 -> GetMapForceLocationUseCase(scope.get(ExperimentsRepository::class, TypeQualifier(DefaultExperimentsRepository::class), null))
            // Worked example: with caseIndex 9, Koin first resolves the qualified session
            // repository, then the qualified parameters repository, then
            // GetGooglePayAvailabilityUseCase with no qualifier, which is built through its own
            // definition. It then passes the three results to the constructor in that order.
            9 -> GetPaymentMethodsTypesUseCase(scope.get(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null), scope.get(ParametersRepository::class, TypeQualifier(DefaultParametersRepository::class), null), scope.get(GetGooglePayAvailabilityUseCase::class, null, null))
            10 -> SaveUserUseCase(scope.get(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null))
            11 -> GetCheckoutForceLocationUseCase(scope.get(ExperimentsRepository::class, TypeQualifier(DefaultExperimentsRepository::class), null))
            12 -> GetBonusDiscountsEnabledUseCase(scope.get(ExperimentsRepository::class, TypeQualifier(DefaultExperimentsRepository::class), null))
            13 -> GetTurnByTurnEnabledUseCase(scope.get(ExperimentsRepository::class, TypeQualifier(DefaultExperimentsRepository::class), null))
            14 -> GetNavigationFuelIntegrationEnabledUseCase(scope.get(ExperimentsRepository::class, TypeQualifier(DefaultExperimentsRepository::class), null))
            15 -> IsPriceForecastingEnabledUseCase(scope.get(ExperimentsRepository::class, TypeQualifier(DefaultExperimentsRepository::class), null))
            16 -> GetZendeskMessagingEnabledUseCase(scope.get(ExperimentsRepository::class, TypeQualifier(DefaultExperimentsRepository::class), null))
            17 -> GetNavOnboardingEnabledUseCase(scope.get(ExperimentsRepository::class, TypeQualifier(DefaultExperimentsRepository::class), null))
            18 -> GetDollarPointRewardsEnabledUseCase(scope.get(ExperimentsRepository::class, TypeQualifier(DefaultExperimentsRepository::class), null))
            // This is the only use case here that takes two qualified repositories, fleet first
            // and session second.
            19 -> GetFirstFleetCardUseCase(scope.get(FleetRepository::class, TypeQualifier(DefaultFleetRepository::class), null), scope.get(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null))
            20 -> SubmitMsaApplicationUseCase(scope.get(MsaRepository::class, TypeQualifier(DefaultMsaRepository::class), null))
            // The FleetMemberDependencies bundle is constructed inline rather than resolved from
            // Koin, so a new bundle is made for each view model. Its eight arguments are
            // positional. Seven are unqualified use case lookups, and the last is the
            // ErrorReporter registered under the ErrorMessageMapper type qualifier.
            21 -> FleetMemberViewModel(FleetMemberDependencies(scope.get(GetFleetMemberUseCase::class, null, null), scope.get(PauseFleetMemberUseCase::class, null, null), scope.get(UnpauseFleetMemberUseCase::class, null, null), scope.get(GetFleetMemberCardUseCase::class, null, null), scope.get(LockMemberCardUseCase::class, null, null), scope.get(UnlockMemberCardUseCase::class, null, null), scope.get(GetFleetMemberPurchasesUseCase::class, null, null), scope.get(ErrorReporter::class, TypeQualifier(ErrorMessageMapper::class), null)))
            // EmbraceTracker is referenced, not constructed, so this branch returns the same
            // existing object on every call regardless of the scope.
            22 -> EmbraceTracker
            // This branch reuses two of the lookups from case 21, the member purchases use case
            // and the qualified ErrorReporter, inside a MoreTransactionsDependencies bundle.
            23 -> FleetListViewModel(MoreTransactionsDependencies(scope.get(GetFleetMemberPurchasesUseCase::class, null, null), scope.get(ErrorReporter::class, TypeQualifier(ErrorMessageMapper::class), null)))
            // FeatureFlagUiMapper is created directly from the Android context held by Koin.
            // androidContext() throws if no context was supplied when Koin was started, so this
            // case cannot be resolved without one.
            24 -> AdminToolsViewModel(scope.get(GetSelectedEnvironmentUseCase::class, null, null), scope.get(GetAllExperimentVariantsUseCase::class, null, null), FeatureFlagUiMapper(scope.androidContext()))
            // Eight positional arguments are resolved in order. The logout dependency is requested
            // as ComplexUseCase under the LogoutUserUseCase type qualifier. The two pusher view
            // models are fetched with plain scope.get, so they must be registered as definitions
            // that get can resolve.
            25 -> EnvironmentSelectionViewModel(scope.get(GetAvailableEnvironmentsUseCase::class, null, null), scope.get(GetSelectedEnvironmentUseCase::class, null, null), scope.get(SaveSelectedEnvironmentUseCase::class, null, null), scope.get(ComplexUseCase::class, TypeQualifier(LogoutUserUseCase::class), null), scope.get(AmplitudeAnalyticsManager::class, null, null), scope.get(ExperimentsManager::class, null, null), scope.get(DriverReservationViewModel::class, null, null), scope.get(PaymentMethodsPusherViewModel::class, null, null))
            // This branch has a single unqualified dependency. It succeeds only if
            // GetCreditCardFeeUseCase has an unqualified registration.
            26 -> CreditCardFeeViewModel(scope.get(GetCreditCardFeeUseCase::class, null, null))
            // The parking status use case comes first and the ErrorReporter qualified by
            // ErrorMessageMapper comes second, matching the constructor's order.
            27 -> UpdateParkingStatusViewModel(scope.get(UpdateParkingStatusUseCase::class, null, null), scope.get(ErrorReporter::class, TypeQualifier(ErrorMessageMapper::class), null))
            // The user lookup is typed as SimpleUseCase and selected by the GetUserUseCase type
            // qualifier. The else branch below uses the same lookup, along with a location use
            // case qualified by its own class.
            28 -> ParkingViewModel(ParkingDependencies(scope.get(GetParkingOverviewUseCase::class, null, null), scope.get(SimpleUseCase::class, TypeQualifier(GetUserUseCase::class), null), scope.get(GetParkingHistoryUseCase::class, null, null), scope.get(ErrorReporter::class, TypeQualifier(ErrorMessageMapper::class), null)))
            else -> WeighStationViewModel(WeighStationMiniDetailsDependencies(scope.get(GetWeighStationByIdUseCase::class, null, null), scope.get(UpdateWeighStationStatusUseCase::class, null, null), scope.get(UpdatePushNotifSubscriptionStatusUseCase::class, null, null), scope.get(GetCurrentLocationCoordinatesUseCase::class, TypeQualifier(GetCurrentLocationCoordinatesUseCase::class), null), scope.get(SimpleUseCase::class, TypeQualifier(GetUserUseCase::class), null), scope.get(ErrorReporter::class, TypeQualifier(ErrorMessageMapper::class), null)))
        }
    }
}
