/*
 * Builds one use-case instance per call, choosing which by the integer index fixed at construction
 * and resolving its dependencies from the Koin scope passed in. The invoke function is the only
 * entry point. For indices 0 to 23 it first resolves a repository into an untyped local, then
 * builds the use case by casting that value back. Indices 24 and 25 share a favorites repository,
 * 26 to 28 each build one use case directly, and every other index, including negatives, falls to
 * the final branch. Dependencies are looked up at call time, so each must already be registered in
 * the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.experiments.DefaultExperimentsRepository
import com.brarilia.brarilia.data.favorites.DefaultFavoritesRepository
import com.brarilia.brarilia.data.fleet.DefaultFleetRepository
import com.brarilia.brarilia.data.fuelrecommendation.DefaultFuelRecommendationRepository
import com.brarilia.brarilia.data.invitation.DefaultInvitationsRepository
import com.brarilia.brarilia.data.msa.DefaultMsaRepository
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.route.DefaultRouteRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.data.system.DefaultSystemRepository
import com.brarilia.brarilia.data.turnbyturnnavigation.DefaultTurnByTurnNavigationRepository
import com.brarilia.brarilia.data.twofaverification.DefaultTwoFaRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.usecase.GetAllDriverTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetUserUseCase
import com.brarilia.brarilia.domain.account.usecase.LogInUserUseCase
import com.brarilia.brarilia.domain.account.usecase.LogoutUserUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveLoginSessionUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.card.usecase.GetFleetMemberCardUseCase
import com.brarilia.brarilia.domain.card.usecase.LockMemberCardUseCase
import com.brarilia.brarilia.domain.card.usecase.UnlockMemberCardUseCase
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.checkout.usecase.DeleteFavoriteUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.experiments.usecase.GetAuthenticationContentVariantUseCase
import com.brarilia.brarilia.domain.favorites.FavoritesRepository
import com.brarilia.brarilia.domain.favorites.usecase.SetFavoriteUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetOnBoardingDriverRangeEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetPurchaseLockEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetPurchaseLockPinVerificationEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetTruckStopSeenTrackingEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetZendeskEnabledUseCase
import com.brarilia.brarilia.domain.fleet.repository.FleetRepository
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetMemberPurchasesUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetMemberUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetMembersUseCase
import com.brarilia.brarilia.domain.fleet.usecase.PauseFleetMemberUseCase
import com.brarilia.brarilia.domain.fleet.usecase.UnpauseFleetMemberUseCase
import com.brarilia.brarilia.domain.fuelrecommendation.FuelRecommendationRepository
import com.brarilia.brarilia.domain.fuelrecommendation.GetFuelRecommendationUseCase
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository
import com.brarilia.brarilia.domain.msa.repository.MsaRepository
import com.brarilia.brarilia.domain.msa.usecase.GetMsaApplicationDataUseCase
import com.brarilia.brarilia.domain.msa.usecase.GetMsaApplicationUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.domain.platform.usecase.GetAvailableEnvironmentsUseCase
import com.brarilia.brarilia.domain.platform.usecase.GetSelectedEnvironmentUseCase
import com.brarilia.brarilia.domain.platform.usecase.SaveSelectedEnvironmentUseCase
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.routes.RouteRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.system.SystemRepository
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.turnbyturnnavigation.GetTurnByTurnNavigationUseCase
import com.brarilia.brarilia.domain.turnbyturnnavigation.TurnByTurnNavigationRepository
import com.brarilia.brarilia.domain.twofaverification.repository.TwoFaRepository
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.InitiateTwoFaUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.TwoFaStateUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.VerifyTwoFaUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Koin factory definition for use cases; [caseIndex] selects which use case is built.
 */
class UseCaseDefinitionFactory(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {

	/**
	 * The result is typed Any to match Function2<Scope, ParametersHolder, Any>, so nothing at
	 * compile time ties an index to the type it yields.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): Any {
		return when (caseIndex) {
			// Indices in this range share a two-step shape: resolve the repository, then
			// construct. This lets several indices reuse one lookup line; indices 6 and 7, for
			// example, both use the TwoFaRepository lookup.
			0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23 -> {
				// This value is typed Any because the branches return different interfaces. The
				// second when recovers the type with a cast, so the two tables must agree for
				// every index.
				val repository: Any = when (caseIndex) {
					// Each lookup passes the interface class, a TypeQualifier naming the Default
					// implementation class and null parameters. Koin therefore resolves the
					// definition registered under that qualifier rather than an unqualified one.
					0 -> scope.get<FleetRepository>(FleetRepository::class, TypeQualifier(DefaultFleetRepository::class), null)
					// Auth requirements, state, initiate and verify all draw on the same
					// two-factor repository.
					1, 5, 6, 7 -> scope.get<TwoFaRepository>(TwoFaRepository::class, TypeQualifier(DefaultTwoFaRepository::class), null)
					2 -> scope.get<FuelRecommendationRepository>(FuelRecommendationRepository::class, TypeQualifier(DefaultFuelRecommendationRepository::class), null)
					3 -> scope.get<TurnByTurnNavigationRepository>(
						TurnByTurnNavigationRepository::class,
						TypeQualifier(DefaultTurnByTurnNavigationRepository::class),
						null
					)
					4, 15 -> scope.get<MsaRepository>(MsaRepository::class, TypeQualifier(DefaultMsaRepository::class), null)
					// Index 0 resolves the same fleet repository in its own branch, so moving it
					// into this group would not change the result.
					8, 10, 11, 12, 13, 14, 16 -> scope.get<FleetRepository>(FleetRepository::class, TypeQualifier(DefaultFleetRepository::class), null)
					9 -> scope.get<AccountRepository>(AccountRepository::class, TypeQualifier(DefaultAccountRepository::class), null)
					21 -> scope.get<SessionRepository>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null)
					// These six indices all build flag or experiment use cases that read from one
					// ExperimentsRepository.
					17, 18, 19, 20, 22, 23 -> {
						scope.get<ExperimentsRepository>(ExperimentsRepository::class, TypeQualifier(DefaultExperimentsRepository::class), null)
					}

					else -> throw IllegalArgumentException()
				}

				// Worked example: index 13 takes the FleetRepository lookup above, then this when
				// casts it and builds LockMemberCardUseCase. If the first table gave index 13 a
				// different repository, the cast here would fail at runtime with
				// ClassCastException.
				when (caseIndex) {
					0 -> GetFleetMembersUseCase(repository as FleetRepository)
					// Besides the TwoFa repository, index 1 resolves a SimpleUseCase qualified by
					// the GetUserUseCase type. That use case must therefore be registered as a
					// SimpleUseCase under that qualifier, not under its own class.
					1 -> AuthRequirementsUseCase(
						repository as TwoFaRepository,
						scope.get(SimpleUseCase::class, TypeQualifier(GetUserUseCase::class), null)
					)

					2 -> GetFuelRecommendationUseCase(repository as FuelRecommendationRepository)
					3 -> GetTurnByTurnNavigationUseCase(repository as TurnByTurnNavigationRepository)
					4 -> GetMsaApplicationUseCase(repository as MsaRepository)
					5 -> TwoFaStateUseCase(repository as TwoFaRepository)
					6 -> InitiateTwoFaUseCase(repository as TwoFaRepository)
					7 -> VerifyTwoFaUseCase(repository as TwoFaRepository)
					8 -> GetFleetMemberUseCase(repository as FleetRepository)
					// Login also needs the system repository, under its Default qualifier, and
					// SaveLoginSessionUseCase, which is looked up by class with no qualifier.
					9 -> LogInUserUseCase(
						repository as AccountRepository,
						scope.get(SystemRepository::class, TypeQualifier(DefaultSystemRepository::class), null),
						scope.get(SaveLoginSessionUseCase::class, null, null)
					)

					10 -> PauseFleetMemberUseCase(repository as FleetRepository)
					11 -> UnpauseFleetMemberUseCase(repository as FleetRepository)
					12 -> GetFleetMemberCardUseCase(repository as FleetRepository)
					13 -> LockMemberCardUseCase(repository as FleetRepository)
					14 -> UnlockMemberCardUseCase(repository as FleetRepository)
					15 -> GetMsaApplicationDataUseCase(repository as MsaRepository)
					16 -> GetFleetMemberPurchasesUseCase(repository as FleetRepository)
					17 -> GetAuthenticationContentVariantUseCase(repository as ExperimentsRepository)
					18 -> GetTruckStopSeenTrackingEnabledUseCase(repository as ExperimentsRepository)
					19 -> GetZendeskEnabledUseCase(repository as ExperimentsRepository)
					20 -> GetOnBoardingDriverRangeEnabledUseCase(repository as ExperimentsRepository)
					// Logout takes eleven dependencies beyond the session repository, resolved
					// left to right in constructor-argument order. Some use a
					// Default-implementation qualifier; transactions, truck stops, the environment
					// manager, AuthRequirementsUseCase and geo services use none. Any one of them
					// missing from the scope makes the whole construction throw.
					21 -> LogoutUserUseCase(
						repository as SessionRepository,
						scope.get(AccountRepository::class, TypeQualifier(DefaultAccountRepository::class), null),
						scope.get(TransactionsRepository::class, null, null),
						scope.get(ReservationsRepository::class, TypeQualifier(DefaultReservationsRepository::class), null),
						scope.get(ParametersRepository::class, TypeQualifier(DefaultParametersRepository::class), null),
						scope.get(InvitationsRepository::class, TypeQualifier(DefaultInvitationsRepository::class), null),
						scope.get(TruckStopsRepository::class, null, null),
						scope.get(FavoritesRepository::class, TypeQualifier(DefaultFavoritesRepository::class), null),
						scope.get(EnvironmentManager::class, null, null),
						scope.get(AuthRequirementsUseCase::class, null, null),
						scope.get(GeoServicesRepository::class, null, null),
						scope.get(RouteRepository::class, TypeQualifier(DefaultRouteRepository::class), null)
					)

					22 -> GetPurchaseLockEnabledUseCase(repository as ExperimentsRepository)
					23 -> GetPurchaseLockPinVerificationEnabledUseCase(repository as ExperimentsRepository)

					else -> throw IllegalArgumentException()
				}
			}

			// Set and delete share one favorites repository lookup. It is made before the inner
			// when, so it runs once per call whichever of the two is built.
			24, 25 -> {
				val favoritesRepository: FavoritesRepository =
					scope.get(FavoritesRepository::class, TypeQualifier(DefaultFavoritesRepository::class), null)
				when (caseIndex) {
					24 -> SetFavoriteUseCase(favoritesRepository)
					25 -> DeleteFavoriteUseCase(favoritesRepository)

					else -> throw IllegalArgumentException()
				}
			}

			// Driver types come straight from the account repository under the Default qualifier,
			// outside the shared-repository path used by indices 0 to 23.
			26 -> {
				GetAllDriverTypesUseCase(
					scope.get(AccountRepository::class, TypeQualifier(DefaultAccountRepository::class), null),
				)
			}

			// Indices 27 and 28 both read the unqualified EnvironmentManager. Index 27 builds the
			// selected-environment use case.
			27 -> {
				GetSelectedEnvironmentUseCase(
					scope.get(EnvironmentManager::class, null, null),
				)
			}

			// Same EnvironmentManager lookup as index 27, here wrapped in the use case for the
			// list of available environments.
			28 -> {
				GetAvailableEnvironmentsUseCase(
					scope.get(EnvironmentManager::class, null, null),
				)
			}

			else -> {
				// Catch-all: any index not matched above, such as 29 or -1, builds
				// SaveSelectedEnvironmentUseCase. That use case is given the session repository
				// rather than the EnvironmentManager used by 27 and 28.
				SaveSelectedEnvironmentUseCase(
					scope.get(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null),
				)
			}
		}
	}
}
