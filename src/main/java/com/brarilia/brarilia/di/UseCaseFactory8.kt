package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.amenities.DefaultAmenitiesRepository
import com.brarilia.brarilia.data.experiments.DefaultExperimentsRepository
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.payment.credentials.DefaultPaymentCredentialsRepository
import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.data.referral.DefaultReferralRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.data.system.DefaultSystemRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.usecase.ChangePasswordUserUseCase
import com.brarilia.brarilia.domain.account.usecase.CreateUserUseCase
import com.brarilia.brarilia.domain.account.usecase.DeleteReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetPreRegisteredUserUseCase
import com.brarilia.brarilia.domain.account.usecase.GetReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.SavePreRegisteredUserUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.UpdateUserUseCase
import com.brarilia.brarilia.domain.amenities.repository.AmenitiesRepository
import com.brarilia.brarilia.domain.amenities.usecase.GetAmenitiesFilterUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.experiments.usecase.GetOnBoardingVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetPartialSignUpAvailabilityUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetPartialSignUpStageUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetPaymentSelectorAvailabilityUseCase
import com.brarilia.brarilia.domain.experiments.usecase.UpdatePartialSignUpStageUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetFraudTrackingEnabledUseCase
import com.brarilia.brarilia.domain.notificationsettings.usecase.SaveNotificationSettingUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.payment.credentials.repository.PaymentCredentialsRepository
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.UpdateLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.usecase.DeleteBankAccountUseCase
import com.brarilia.brarilia.domain.referral.repository.ReferralRepository
import com.brarilia.brarilia.domain.referral.usecase.GetReferralTrackerAvailabilityUseCase
import com.brarilia.brarilia.domain.referral.usecase.GetReferralTrackerRewardsUseCase
import com.brarilia.brarilia.domain.referral.usecase.GetReferralTrackerStatusUseCase
import com.brarilia.brarilia.domain.referral.usecase.UpdateReferralTrackerVisibilityUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetBackgroundLocationPermissionAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetDeniedBackgroundLocationUseCase
import com.brarilia.brarilia.domain.session.usecase.GetPaymentSelectionStateUseCase
import com.brarilia.brarilia.domain.session.usecase.SetDeniedBackgroundLocationUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateBackgroundLocationPermissionLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdatePaymentSelectionStateUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateTruckStopListDrawerSeenUseCase
import com.brarilia.brarilia.domain.system.SystemRepository

// Koin factory definitions for use cases; the index selects which use case is built.
class UseCaseFactory8(@JvmField val caseIndex: Int) : Function2<org.koin.core.scope.a, org.koin.core.parameter.a, Any> {

    /**
     * Builds one use case per call from the scope, choosing by caseIndex, so one class can serve
     * many factory definitions. Every invocation runs a constructor, so each call returns a new
     * use case object. The result is typed Any, and the caller casts it to the concrete use case.
     */
    override fun invoke(scope: org.koin.core.scope.a, parameters: org.koin.core.parameter.a): Any {
        // The else branch handles 29 and every index not listed, including negatives, so an
        // unexpected index builds GetFraudTrackingEnabledUseCase instead of throwing. A new case
        // must take an index that no definition now relies on reaching the else branch, or that
        // definition will silently get a different use case.
        return when (caseIndex) {
            // Each dependency is requested by its interface class together with a qualifier built
            // from the matching Default implementation class. The explicit cast to the interface
            // throws ClassCastException if the object returned is not of that type.
            0 -> GetReferralTrackerAvailabilityUseCase(
                scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository,
                scope.a(ParametersRepository::class, org.koin.core.qualifier.c(DefaultParametersRepository::class), null) as ParametersRepository)
            1 -> GetReferralTrackerStatusUseCase(scope.a(ReferralRepository::class, org.koin.core.qualifier.c(DefaultReferralRepository::class), null) as ReferralRepository)
            2 -> UpdateReferralTrackerVisibilityUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository)
            // Arguments are positional and must follow the constructor order: account, session,
            // system, parameters, then experiments. Each has a different type, so a swapped pair
            // fails to compile instead of passing the wrong repository.
            3 -> CreateUserUseCase(
                scope.a(
                    AccountRepository::class,
                    org.koin.core.qualifier.c(DefaultAccountRepository::class),
                    null
                ) as AccountRepository,
                scope.a(
                    SessionRepository::class,
                    org.koin.core.qualifier.c(DefaultSessionRepository::class),
                    null
                ) as SessionRepository,
                scope.a(
                    SystemRepository::class,
                    org.koin.core.qualifier.c(DefaultSystemRepository::class),
                    null
                ) as SystemRepository,
                scope.a(
                    ParametersRepository::class,
                    org.koin.core.qualifier.c(DefaultParametersRepository::class),
                    null
                ) as ParametersRepository,
                scope.a(
                    ExperimentsRepository::class,
                    org.koin.core.qualifier.c(DefaultExperimentsRepository::class),
                    null
                ) as ExperimentsRepository
            )
            4 -> GetReferralTrackerRewardsUseCase(scope.a(ParametersRepository::class, org.koin.core.qualifier.c(DefaultParametersRepository::class), null) as ParametersRepository)
            // Session comes before account here. The types differ, so reordering them to match
            // another case breaks compilation, not behavior.
            5 -> SaveNotificationSettingUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository, scope.a(AccountRepository::class, org.koin.core.qualifier.c(DefaultAccountRepository::class), null) as AccountRepository)
            // This takes three repositories, and the payment credentials lookup uses its own
            // qualifier class. A new implementation must be registered under
            // DefaultPaymentCredentialsRepository for this lookup to match it.
            6 -> GetLinkBankAccountTokenUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository, scope.a(AccountRepository::class, org.koin.core.qualifier.c(DefaultAccountRepository::class), null) as AccountRepository, scope.a(PaymentCredentialsRepository::class, org.koin.core.qualifier.c(DefaultPaymentCredentialsRepository::class), null) as PaymentCredentialsRepository)
            7 -> GetPaymentSelectorAvailabilityUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository, scope.a(ExperimentsRepository::class, org.koin.core.qualifier.c(DefaultExperimentsRepository::class), null) as ExperimentsRepository)
            8 -> UpdatePaymentSelectionStateUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository)
            // Mixes session state with the payment methods repository. Both lookups happen on
            // every call, before the constructor runs.
            9 -> GetPaymentSelectionStateUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository, scope.a(PaymentMethodsRepository::class, org.koin.core.qualifier.c(DefaultPaymentMethodsRepository::class), null) as PaymentMethodsRepository)
            10 -> GetDeniedBackgroundLocationUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository)
            11 -> SetDeniedBackgroundLocationUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository)
            12 -> GetBackgroundLocationPermissionAvailabilityUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository)
            13 -> UpdateBackgroundLocationPermissionLastSeenUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository)
            14 -> UpdateTruckStopListDrawerSeenUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository)
            15 -> UpdateUserUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository, scope.a(AccountRepository::class, org.koin.core.qualifier.c(DefaultAccountRepository::class), null) as AccountRepository)
            16 -> GetPartialSignUpStageUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository)
            // This is the only case that needs payment methods alone. It does not read session
            // state.
            17 -> DeleteBankAccountUseCase(scope.a(PaymentMethodsRepository::class, org.koin.core.qualifier.c(DefaultPaymentMethodsRepository::class), null) as PaymentMethodsRepository)
            18 -> GetPartialSignUpAvailabilityUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository, scope.a(ExperimentsRepository::class, org.koin.core.qualifier.c(DefaultExperimentsRepository::class), null) as ExperimentsRepository)
            19 -> SavePreRegisteredUserUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository)
            20 -> UpdatePartialSignUpStageUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository)
            21 -> SaveReferralCodeUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository)
            22 -> GetReferralCodeUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository)
            23 -> GetOnBoardingVariantUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository, scope.a(ExperimentsRepository::class, org.koin.core.qualifier.c(DefaultExperimentsRepository::class), null) as ExperimentsRepository)
            24 -> GetPreRegisteredUserUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository)
            25 -> DeleteReferralCodeUseCase(scope.a(SessionRepository::class, org.koin.core.qualifier.c(DefaultSessionRepository::class), null) as SessionRepository)
            // Amenities are resolved before parameters, matching the constructor's argument order.
            26 -> GetAmenitiesFilterUseCase(scope.a(AmenitiesRepository::class, org.koin.core.qualifier.c(DefaultAmenitiesRepository::class), null) as AmenitiesRepository, scope.a(ParametersRepository::class, org.koin.core.qualifier.c(DefaultParametersRepository::class), null) as ParametersRepository)
            27 -> ChangePasswordUserUseCase(scope.a(AccountRepository::class, org.koin.core.qualifier.c(DefaultAccountRepository::class), null) as AccountRepository)
            // Credentials come before methods here, while GetPaymentSelectionStateUseCase takes
            // session and methods. Each case's argument list follows its own constructor, not a
            // shared order.
            28 -> UpdateLinkBankAccountTokenUseCase(scope.a(PaymentCredentialsRepository::class, org.koin.core.qualifier.c(DefaultPaymentCredentialsRepository::class), null) as PaymentCredentialsRepository, scope.a(PaymentMethodsRepository::class, org.koin.core.qualifier.c(DefaultPaymentMethodsRepository::class), null) as PaymentMethodsRepository)
            else -> GetFraudTrackingEnabledUseCase(scope.a(ExperimentsRepository::class, org.koin.core.qualifier.c(DefaultExperimentsRepository::class), null) as ExperimentsRepository)
        }
    }

}
