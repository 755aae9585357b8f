/*
 * Builds one domain use case per call from repositories held in a Koin scope, with the use case
 * chosen by the integer index fixed when the factory is constructed. Koin calls invoke with the
 * current scope. The selected branch resolves each repository interface through scope.get under a
 * TypeQualifier naming its Default implementation class, then passes the results positionally to
 * the use case constructor. The return type is Any, so whatever registers an instance must know
 * which type each index yields. Indices 0 to 28 are matched explicitly; every other value,
 * negative or larger, falls through to the Google Pay availability branch.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.experiments.DefaultExperimentsRepository
import com.brarilia.brarilia.data.onboarding.DefaultReferralSourcesRepository
import com.brarilia.brarilia.data.onboarding.DefaultTruckStopsPreviewRepository
import com.brarilia.brarilia.data.payment.methods.DefaultGooglePayRepository
import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.data.weighstation.DefaultWeighStationsRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.usecase.DeleteAccountUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.experiments.usecase.GetGooglePayAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetLocalGeofencesEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetWeighStationPushNotifTimeToLiveUseCase
import com.brarilia.brarilia.domain.help.SetupPaymentMethodAvailabilityUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetWeighStationVisitPushNotifAvailUseCase
import com.brarilia.brarilia.domain.onboarding.repository.ReferralSourcesRepository
import com.brarilia.brarilia.domain.onboarding.repository.TruckStopsPreviewRepository
import com.brarilia.brarilia.domain.onboarding.usecase.GetReferralSourcesUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetSavingsTestimonialsUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.SearchTruckStopsInBoundsUseCase
import com.brarilia.brarilia.domain.payment.methods.repository.GooglePayRepository
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.usecase.AttachStripePaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.DetachStripePaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.UpdateBankAccountItemUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.UpdateGooglePayOptInStateUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetCostSaverRouteTooltipUseCase
import com.brarilia.brarilia.domain.session.usecase.GetHowFuelCodesWorkUseCase
import com.brarilia.brarilia.domain.session.usecase.GetHowBrariliaWorksUseCase
import com.brarilia.brarilia.domain.session.usecase.GetOptimizeMyRouteTooltipUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTimeSaverRouteTooltipUseCase
import com.brarilia.brarilia.domain.session.usecase.IsOnboardingCompletedUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateCostSaverRouteLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateHowFuelCodesWorkLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateHowBrariliaWorksLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateOnboardingStateUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateOptimizeMyRouteLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateTimeSaverRouteLastSeenUseCase
import com.brarilia.brarilia.domain.weighstations.GetWeighStationLastStatusUpdateUseCase
import com.brarilia.brarilia.domain.weighstations.repository.WeighStationsRepository
import com.brarilia.brarilia.domain.weighstations.usecase.GetWeighStationUpdatesHistoryUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.SearchWeighStationInBoundsUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.UpdatePushNotifSubscriptionStatusUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.UpdateWeighStationStatusUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Koin factory definition body; [caseIndex] selects which use case is built
 * from the repositories resolved in the scope.
 */
class UseCaseFactory2(@JvmField val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {
  /**
   * Runs on every resolution and caches nothing here, so each call constructs a fresh use case
   * object. Whether the repositories passed in are shared depends on how those repositories are
   * defined in Koin.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): Any = when (caseIndex) {
    // Index 0. The qualifier is derived from the implementation class, so this lookup only matches
    // a WeighStationsRepository definition registered under
    // TypeQualifier(DefaultWeighStationsRepository::class). A definition registered without that
    // qualifier does not satisfy it, and Koin throws from get.
    0 -> SearchWeighStationInBoundsUseCase(
        scope.get(
            clazz = WeighStationsRepository::class,
            qualifier = TypeQualifier(DefaultWeighStationsRepository::class)
        )
    )

    // Index 1 uses the same qualified weigh-station lookup as indices 0, 2, 4 and 8, so changing
    // that qualifier means changing it in all five branches.
    1 -> UpdateWeighStationStatusUseCase(
        scope.get(
            clazz = WeighStationsRepository::class,
            qualifier = TypeQualifier(DefaultWeighStationsRepository::class)
        )
    )

    // Index 2 needs only the weigh-station repository.
    2 -> GetWeighStationUpdatesHistoryUseCase(
        scope.get(
            clazz = WeighStationsRepository::class,
            qualifier = TypeQualifier(DefaultWeighStationsRepository::class)
        )
    )

    // Index 3 sits among the weigh-station cases but resolves the session repository, not the
    // weigh-station one.
    3 -> GetWeighStationVisitPushNotifAvailUseCase(
        scope.get(
            clazz = SessionRepository::class,
            qualifier = TypeQualifier(DefaultSessionRepository::class)
        )
    )

    // Index 4 needs only the weigh-station repository.
    4 -> GetWeighStationLastStatusUpdateUseCase(
        scope.get(
            clazz = WeighStationsRepository::class,
            qualifier = TypeQualifier(DefaultWeighStationsRepository::class)
        )
    )

    // Indices 5 and 6 both draw on the truck-stops preview repository with the same qualifier.
    5 -> SearchTruckStopsInBoundsUseCase(
        scope.get(
            clazz = TruckStopsPreviewRepository::class,
            qualifier = TypeQualifier(DefaultTruckStopsPreviewRepository::class)
        )
    )

    // Index 6 shares the truck-stops preview lookup of index 5.
    6 -> GetSavingsTestimonialsUseCase(
        scope.get(
            clazz = TruckStopsPreviewRepository::class,
            qualifier = TypeQualifier(DefaultTruckStopsPreviewRepository::class)
        )
    )

    // Index 7 is the only branch that resolves the referral sources repository.
    7 -> GetReferralSourcesUseCase(
        scope.get(
            clazz = ReferralSourcesRepository::class,
            qualifier = TypeQualifier(DefaultReferralSourcesRepository::class)
        )
    )

    // Index 8 is the fifth and last branch using the weigh-station repository.
    8 -> UpdatePushNotifSubscriptionStatusUseCase(
        scope.get(
            clazz = WeighStationsRepository::class,
            qualifier = TypeQualifier(DefaultWeighStationsRepository::class)
        )
    )

    // Indices 3, 9, 10, 17 to 20, 22, 23 and 28 each take the session repository as their single
    // argument.
    9 -> UpdateOnboardingStateUseCase(
        scope.get(
            clazz = SessionRepository::class,
            qualifier = TypeQualifier(DefaultSessionRepository::class)
        )
    )

    // Index 10 takes only the session repository.
    10 -> SetupPaymentMethodAvailabilityUseCase(
        scope.get(
            clazz = SessionRepository::class,
            qualifier = TypeQualifier(DefaultSessionRepository::class)
        )
    )

    // Index 11 is the only branch that resolves the account repository.
    11 -> DeleteAccountUseCase(
        scope.get(
            clazz = AccountRepository::class,
            qualifier = TypeQualifier(DefaultAccountRepository::class)
        )
    )

    // Indices 12 to 16 take two repositories, session first and experiments second. The order of
    // the two get calls must match the constructor's parameter order, because arguments are passed
    // by position.
    12 -> GetHowBrariliaWorksUseCase(
        scope.get(
            clazz = SessionRepository::class,
            qualifier = TypeQualifier(DefaultSessionRepository::class)
        ), scope.get(
            clazz = ExperimentsRepository::class,
            qualifier = TypeQualifier(DefaultExperimentsRepository::class)
        )
    )

    // Index 13 uses the same session-then-experiments argument order as index 12.
    13 -> GetHowFuelCodesWorkUseCase(
        scope.get(
            clazz = SessionRepository::class,
            qualifier = TypeQualifier(DefaultSessionRepository::class)
        ), scope.get(
            clazz = ExperimentsRepository::class,
            qualifier = TypeQualifier(DefaultExperimentsRepository::class)
        )
    )

    // Index 14 uses the same session-then-experiments argument order.
    14 -> GetOptimizeMyRouteTooltipUseCase(
        scope.get(
            clazz = SessionRepository::class,
            qualifier = TypeQualifier(DefaultSessionRepository::class)
        ), scope.get(
            clazz = ExperimentsRepository::class,
            qualifier = TypeQualifier(DefaultExperimentsRepository::class)
        )
    )

    // Index 15 uses the same session-then-experiments argument order.
    15 -> GetCostSaverRouteTooltipUseCase(
        scope.get(
            clazz = SessionRepository::class,
            qualifier = TypeQualifier(DefaultSessionRepository::class)
        ), scope.get(
            clazz = ExperimentsRepository::class,
            qualifier = TypeQualifier(DefaultExperimentsRepository::class)
        )
    )

    // Index 16 is the last two-repository branch and keeps the session-then-experiments order.
    16 -> GetTimeSaverRouteTooltipUseCase(
        scope.get(
            clazz = SessionRepository::class,
            qualifier = TypeQualifier(DefaultSessionRepository::class)
        ), scope.get(
            clazz = ExperimentsRepository::class,
            qualifier = TypeQualifier(DefaultExperimentsRepository::class)
        )
    )

    // Index 17 takes only the session repository.
    17 -> UpdateHowBrariliaWorksLastSeenUseCase(
        scope.get(
            clazz = SessionRepository::class,
            qualifier = TypeQualifier(DefaultSessionRepository::class)
        )
    )

    // Index 18 takes only the session repository.
    18 -> UpdateHowFuelCodesWorkLastSeenUseCase(
        scope.get(
            clazz = SessionRepository::class,
            qualifier = TypeQualifier(DefaultSessionRepository::class)
        )
    )

    // Index 19 takes only the session repository.
    19 -> UpdateOptimizeMyRouteLastSeenUseCase(
        scope.get(
            clazz = SessionRepository::class,
            qualifier = TypeQualifier(DefaultSessionRepository::class)
        )
    )

    // Index 20 takes only the session repository.
    20 -> UpdateCostSaverRouteLastSeenUseCase(
        scope.get(
            clazz = SessionRepository::class,
            qualifier = TypeQualifier(DefaultSessionRepository::class)
        )
    )

    // Indices 21, 26 and 27 each take the payment methods repository, resolved under the
    // DefaultPaymentMethodsRepository type qualifier.
    21 -> UpdateBankAccountItemUseCase(
        scope.get(
            clazz = PaymentMethodsRepository::class,
            qualifier = TypeQualifier(DefaultPaymentMethodsRepository::class)
        )
    )

    // Index 22 takes only the session repository.
    22 -> IsOnboardingCompletedUseCase(
        scope.get(
            clazz = SessionRepository::class,
            qualifier = TypeQualifier(DefaultSessionRepository::class)
        )
    )

    // Index 23 takes only the session repository and breaks the run of payment-related indices.
    // Index numbers therefore do not follow repository groups, and each one has to be looked up
    // individually.
    23 -> UpdateTimeSaverRouteLastSeenUseCase(
        scope.get(
            clazz = SessionRepository::class,
            qualifier = TypeQualifier(DefaultSessionRepository::class)
        )
    )

    // Indices 24 and 25 each take only the experiments repository.
    24 -> GetLocalGeofencesEnabledUseCase(
        scope.get(
            clazz = ExperimentsRepository::class,
            qualifier = TypeQualifier(DefaultExperimentsRepository::class)
        )
    )

    // Index 25 shares the experiments-only lookup of index 24.
    25 -> GetWeighStationPushNotifTimeToLiveUseCase(
        scope.get(
            clazz = ExperimentsRepository::class,
            qualifier = TypeQualifier(DefaultExperimentsRepository::class)
        )
    )

    // Index 26 takes the payment methods repository.
    26 -> AttachStripePaymentMethodUseCase(
        scope.get(
            clazz = PaymentMethodsRepository::class,
            qualifier = TypeQualifier(DefaultPaymentMethodsRepository::class)
        )
    )

    // Index 27 takes the payment methods repository.
    27 -> DetachStripePaymentMethodUseCase(
        scope.get(
            clazz = PaymentMethodsRepository::class,
            qualifier = TypeQualifier(DefaultPaymentMethodsRepository::class)
        )
    )

    // Index 28 is the highest explicit index. Any other value reaches the else branch below, which
    // resolves three repositories in the order experiments, session, Google Pay. For example,
    // caseIndex 29 or -1 both yield GetGooglePayAvailabilityUseCase, so an out-of-range index
    // builds that use case instead of failing.
    28 -> UpdateGooglePayOptInStateUseCase(
        scope.get(
            clazz = SessionRepository::class,
            qualifier = TypeQualifier(DefaultSessionRepository::class)
        )
    )

    else -> GetGooglePayAvailabilityUseCase(
        scope.get(
            clazz = ExperimentsRepository::class,
            qualifier = TypeQualifier(DefaultExperimentsRepository::class)
        ), scope.get(
            clazz = SessionRepository::class,
            qualifier = TypeQualifier(DefaultSessionRepository::class)
        ), scope.get(
            clazz = GooglePayRepository::class,
            qualifier = TypeQualifier(DefaultGooglePayRepository::class)
        )
    )
  }
}
