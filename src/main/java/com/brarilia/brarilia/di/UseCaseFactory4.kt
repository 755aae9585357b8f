/*
 * Builds domain use-case objects for Koin. A single integer chosen at construction selects which
 * use case each call creates. Every call resolves the repositories that use case needs from the
 * supplied scope, most of them under a qualifier naming the default implementation class, and
 * passes them to its constructor. Because the class is a two-argument function taking a scope and
 * a parameters holder, an instance has the shape of a Koin definition lambda. A separate instance
 * is needed for each index.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.experiments.DefaultExperimentsRepository
import com.brarilia.brarilia.data.loadboard.datasource.DefaultLoadBoardRepository
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.rewards.DefaultRewardsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.data.system.DefaultSystemRepository
import com.brarilia.brarilia.data.zendesk.DefaultUserAuthenticationForZendeskRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.usecase.GetOtherDriverTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.RegisterReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.SyncUserUseCase
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.checkout.usecase.GetLatestTransactionDateByStopUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetLatestTransactionDateUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.featureflag.usecase.GetLoadBoardAiAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetLoadBoardAvailabilityUseCase
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.geoservices.usecase.GetPlaceDetailsByIdUseCase
import com.brarilia.brarilia.domain.loadboard.repository.LoadBoardRepository
import com.brarilia.brarilia.domain.loadboard.usecase.CreateBookingIntentUseCase
import com.brarilia.brarilia.domain.loadboard.usecase.GetBookingIntentsUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.ResendVerificationCodeUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.VerifyPhoneVerificationCodeUseCase
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.usecase.CancelReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.CreateReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.ExpireReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationAvailabilityUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationByStopUseCase
import com.brarilia.brarilia.domain.reservations.usecase.SynchronizeBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.rewards.repository.RewardsRepository
import com.brarilia.brarilia.domain.rewards.usecase.GetAllRewardsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetEarnsAmountUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetTruckEquipmentParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetVerifiedCarrierInfoUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveTruckEquipmentParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.SetVerifiedCarrierInfoUseCase
import com.brarilia.brarilia.domain.system.SystemRepository
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecentSearchedStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SaveTruckStopSearchUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByTextUseCase
import com.brarilia.brarilia.domain.zendesk.repository.UserAuthenticationForZendeskRepository
import com.brarilia.brarilia.domain.zendesk.usecase.GetUserAuthenticationForZendeskUseCase
import com.brarilia.brarilia.geo.GeographicalComputationsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

// Koin factory definitions; repositories are resolved with a qualifier naming their default implementation.
class UseCaseFactory4(val index: Int) : Function2<Scope, ParametersHolder, Any> {
  /**
   * The return type is Any, so whoever registers an instance must pair each index with the
   * matching use-case type. No branch reads parameters, so the result depends only on index and on
   * what scope can resolve.
   */
  override operator fun
      invoke(scope: Scope, parameters: ParametersHolder): Any = when (index) {
      // A qualified get only finds a definition registered under that exact TypeQualifier. If none
      // is registered, Koin's resolution fails instead of falling back to an unqualified binding
      // of the same interface.
      0 -> CreateBookingIntentUseCase(
          scope.get<LoadBoardRepository>(TypeQualifier(DefaultLoadBoardRepository::class)))
      // Indices 1, 2, 7 and 8 each take only the session repository, so they share one qualified
      // lookup pattern.
      1 -> GetTruckEquipmentParamsUseCase(
          scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)))
      2 -> SaveTruckEquipmentParamsUseCase(
          scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)))
      // Indices 3 and 4 both take the experiments repository, differing only in the use case built
      // around it.
      3 -> GetLoadBoardAvailabilityUseCase(
          scope.get<ExperimentsRepository>(TypeQualifier(DefaultExperimentsRepository::class)))
      4 -> GetLoadBoardAiAvailabilityUseCase(
          scope.get<ExperimentsRepository>(TypeQualifier(DefaultExperimentsRepository::class)))
      // The account repository is fetched before the session repository here, but the constructor
      // takes session first. The named locals keep the argument order independent of the lookup
      // order.
      5 -> {
          val accountRepository =
              scope.get<AccountRepository>(TypeQualifier(DefaultAccountRepository::class))
          val sessionRepository =
              scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
          VerifyPhoneVerificationCodeUseCase(sessionRepository, accountRepository)
      }
      6 -> GetBookingIntentsUseCase(
          scope.get<LoadBoardRepository>(TypeQualifier(DefaultLoadBoardRepository::class)))
      7 -> SetVerifiedCarrierInfoUseCase(
          scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)))
      8 -> GetVerifiedCarrierInfoUseCase(
          scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)))
      // This branch has the same dependencies as index 5 and passes them in the same
      // session-then-account order.
      9 -> {
          val sessionRepository =
              scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
          val accountRepository =
              scope.get<AccountRepository>(TypeQualifier(DefaultAccountRepository::class))
          SyncUserUseCase(sessionRepository, accountRepository)
      }
      10 -> GetAllRewardsUseCase(
          scope.get<RewardsRepository>(TypeQualifier(DefaultRewardsRepository::class)))
      11 -> RegisterReferralCodeUseCase(
          scope.get<AccountRepository>(TypeQualifier(DefaultAccountRepository::class)))
      // Indices 12 and 14 resolve the same session and reservations pair, and both pass it session
      // first.
      12 -> {
          val sessionRepository =
              scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
          val reservationsRepository =
              scope.get<ReservationsRepository>(TypeQualifier(DefaultReservationsRepository::class))
          CreateReservationUseCase(sessionRepository, reservationsRepository)
      }
      // The Zendesk repository interface is qualified by its own default class, so it needs a
      // registration under that qualifier like the others.
      13 -> {
          val sessionRepository =
              scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
          val zendeskRepository = scope.get<UserAuthenticationForZendeskRepository>(
              TypeQualifier(DefaultUserAuthenticationForZendeskRepository::class))
          GetUserAuthenticationForZendeskUseCase(sessionRepository, zendeskRepository)
      }
      14 -> {
          val sessionRepository =
              scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
          val reservationsRepository =
              scope.get<ReservationsRepository>(TypeQualifier(DefaultReservationsRepository::class))
          SynchronizeBrariliaReservationsUseCase(sessionRepository, reservationsRepository)
      }
      // Indices 15, 17 and 19 take the reservations repository alone.
      15 -> GetReservationByStopUseCase(
          scope.get<ReservationsRepository>(TypeQualifier(DefaultReservationsRepository::class)))
      // The constructor takes session first, then account, regardless of the order in which the
      // two are resolved, the same as index 5.
      16 -> {
          val accountRepository =
              scope.get<AccountRepository>(TypeQualifier(DefaultAccountRepository::class))
          val sessionRepository =
              scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
          ResendVerificationCodeUseCase(sessionRepository, accountRepository)
      }
      17 -> CancelReservationUseCase(
          scope.get<ReservationsRepository>(TypeQualifier(DefaultReservationsRepository::class)))
      // This is the only branch that resolves three repositories. They are passed as session,
      // system, then reservations to match the constructor.
      18 -> {
          val sessionRepository =
              scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
          val systemRepository =
              scope.get<SystemRepository>(TypeQualifier(DefaultSystemRepository::class))
          val reservationsRepository =
              scope.get<ReservationsRepository>(TypeQualifier(DefaultReservationsRepository::class))
          GetReservationAvailabilityUseCase(sessionRepository, systemRepository, reservationsRepository)
      }
      19 -> ExpireReservationUseCase(
          scope.get<ReservationsRepository>(TypeQualifier(DefaultReservationsRepository::class)))
      // This branch uses an unqualified get, so it resolves whatever GeoServicesRepository binding
      // the scope has with no qualifier. It does not use a default-class qualifier as most other
      // branches do.
      20 -> GetPlaceDetailsByIdUseCase(scope.get<GeoServicesRepository>())
      21 -> {
          val sessionRepository =
              scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
          val parametersRepository =
              scope.get<ParametersRepository>(TypeQualifier(DefaultParametersRepository::class))
          // The session and parameters pair is passed in that order.
          SynchronizeGlobalParametersUseCase(sessionRepository, parametersRepository)
      }
      22 -> GetSystemIdentifierUseCase(
          scope.get<SystemRepository>(TypeQualifier(DefaultSystemRepository::class)))
      // The earnings amount use case reads from the parameters repository rather than the rewards
      // repository that index 10 uses.
      23 -> GetEarnsAmountUseCase(
          scope.get<ParametersRepository>(TypeQualifier(DefaultParametersRepository::class)))
      // The truck stops repository is resolved without a qualifier. GeographicalComputationsImpl
      // is passed as a value directly instead of being resolved from the scope, so it cannot be
      // swapped through Koin bindings.
      24 -> SearchTruckStopsByTextUseCase(
          scope.get<TruckStopsRepository>(), GeographicalComputationsImpl)
      // Indices 25 and 26 share the same unqualified truck stops lookup as index 24, so all three
      // receive whatever instance that binding yields.
      25 -> SaveTruckStopSearchUseCase(scope.get<TruckStopsRepository>())
      26 -> GetRecentSearchedStopsUseCase(scope.get<TruckStopsRepository>())
      27 -> GetOtherDriverTypesUseCase(
          scope.get<AccountRepository>(TypeQualifier(DefaultAccountRepository::class)))
      // The transactions repository is resolved unqualified, while the parameters repository keeps
      // its default-class qualifier. The two bindings must therefore be registered differently.
      28 -> {
          val transactionsRepository = scope.get<TransactionsRepository>()
          val parametersRepository =
              scope.get<ParametersRepository>(TypeQualifier(DefaultParametersRepository::class))
          GetLatestTransactionDateUseCase(transactionsRepository, parametersRepository)
      }
      else -> {
          // The else branch catches index 29 and also any other value not listed, including
          // negatives and numbers above 29. An unexpected index therefore silently builds this use
          // case instead of failing. Its dependencies match index 28 exactly.
          val transactionsRepository = scope.get<TransactionsRepository>()
          val parametersRepository =
              scope.get<ParametersRepository>(TypeQualifier(DefaultParametersRepository::class))
          GetLatestTransactionDateByStopUseCase(transactionsRepository, parametersRepository)
      }
      }
}
