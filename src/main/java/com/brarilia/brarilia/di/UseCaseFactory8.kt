/*
 * Builds one of thirty use-case objects on demand. It acts as a Koin definition function, and the
 * fixed caseIndex chooses which constructor runs each time Koin calls it. Each branch pulls its
 * repositories from the given Scope, keyed by the repository interface plus a TypeQualifier naming
 * its Default implementation class. Each result is cast to that interface and passed positionally
 * to the use case. The ParametersHolder is never read, so the built objects depend only on
 * caseIndex and what the scope holds.
 */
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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

// Koin factory definitions for use cases; the index selects which use case is built.
class UseCaseFactory8(@JvmField val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Each call runs the constructor again, so Koin gets a new use-case object whenever it runs
     * this function. The parameters argument is ignored, so any injection parameters a caller
     * supplies have no effect on the result.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The index is matched exactly against 0 to 28, and anything else, including negatives and
        // 29 or above, goes to the else branch. For example, UseCaseFactory8(3) builds
        // CreateUserUseCase from five repositories, while UseCaseFactory8(-1) and
        // UseCaseFactory8(40) both build GetFraudTrackingEnabledUseCase.
        return when (caseIndex) {
            // Lookups pass null for parameters, so each repository must be resolvable from its
            // class and qualifier alone. The qualifier must match the one the repository was
            // registered with; otherwise Koin finds no definition and the call fails before the
            // use case is built.
            0 -> GetReferralTrackerAvailabilityUseCase(
                scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository,
                scope.get<Any>(ParametersRepository::class, TypeQualifier(DefaultParametersRepository::class), null) as ParametersRepository)
            // This is the only branch that asks for ReferralRepository, so the referral definition
            // is needed only when this index is requested.
            1 -> GetReferralTrackerStatusUseCase(scope.get<Any>(ReferralRepository::class, TypeQualifier(DefaultReferralRepository::class), null) as ReferralRepository)
            // The cast after each lookup is a checked Kotlin cast, so an instance under this key
            // that does not implement SessionRepository throws ClassCastException here.
            2 -> UpdateReferralTrackerVisibilityUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository)
            // Arguments are resolved left to right, in account, session, system, parameters,
            // experiments order, to match the constructor's positional parameters. A failure on
            // any lookup stops the branch with no use case returned. This is the only branch that
            // needs SystemRepository.
            3 -> CreateUserUseCase(
                scope.get<Any>(
                    AccountRepository::class,
                    TypeQualifier(DefaultAccountRepository::class),
                    null
                ) as AccountRepository,
                scope.get<Any>(
                    SessionRepository::class,
                    TypeQualifier(DefaultSessionRepository::class),
                    null
                ) as SessionRepository,
                scope.get<Any>(
                    SystemRepository::class,
                    TypeQualifier(DefaultSystemRepository::class),
                    null
                ) as SystemRepository,
                scope.get<Any>(
                    ParametersRepository::class,
                    TypeQualifier(DefaultParametersRepository::class),
                    null
                ) as ParametersRepository,
                scope.get<Any>(
                    ExperimentsRepository::class,
                    TypeQualifier(DefaultExperimentsRepository::class),
                    null
                ) as ExperimentsRepository
            )
            // This branch needs only the parameters repository, unlike branch 0, which pairs it
            // with the session repository.
            4 -> GetReferralTrackerRewardsUseCase(scope.get<Any>(ParametersRepository::class, TypeQualifier(DefaultParametersRepository::class), null) as ParametersRepository)
            // Session comes before account here. Swapping the two would not compile, because the
            // casts give each argument a distinct interface type.
            5 -> SaveNotificationSettingUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository, scope.get<Any>(AccountRepository::class, TypeQualifier(DefaultAccountRepository::class), null) as AccountRepository)
            // This branch takes three repositories, in session, account, payment credentials
            // order. Payment credentials are otherwise used only by branch 28.
            6 -> GetLinkBankAccountTokenUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository, scope.get<Any>(AccountRepository::class, TypeQualifier(DefaultAccountRepository::class), null) as AccountRepository, scope.get<Any>(PaymentCredentialsRepository::class, TypeQualifier(DefaultPaymentCredentialsRepository::class), null) as PaymentCredentialsRepository)
            // This branch combines session state with the experiments repository, as branches 18
            // and 23 do.
            7 -> GetPaymentSelectorAvailabilityUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository, scope.get<Any>(ExperimentsRepository::class, TypeQualifier(DefaultExperimentsRepository::class), null) as ExperimentsRepository)
            // This branch and branch 9 both use session state, but only branch 9 also needs
            // payment methods.
            8 -> UpdatePaymentSelectionStateUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository)
            // Session comes first, then the payment methods repository, matching the constructor's
            // order.
            9 -> GetPaymentSelectionStateUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository, scope.get<Any>(PaymentMethodsRepository::class, TypeQualifier(DefaultPaymentMethodsRepository::class), null) as PaymentMethodsRepository)
            // Branches 10 to 14 each take just the session repository, resolved with the same key
            // every time.
            10 -> GetDeniedBackgroundLocationUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository)
            11 -> SetDeniedBackgroundLocationUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository)
            // This branch uses the same single session lookup as its neighbours, so they all share
            // whatever instance the scope returns for that key.
            12 -> GetBackgroundLocationPermissionAvailabilityUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository)
            13 -> UpdateBackgroundLocationPermissionLastSeenUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository)
            14 -> UpdateTruckStopListDrawerSeenUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository)
            // Session comes before account, the same order used in branches 5 and 6.
            15 -> UpdateUserUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository, scope.get<Any>(AccountRepository::class, TypeQualifier(DefaultAccountRepository::class), null) as AccountRepository)
            16 -> GetPartialSignUpStageUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository)
            // This branch needs only the payment methods repository, with no session lookup.
            17 -> DeleteBankAccountUseCase(scope.get<Any>(PaymentMethodsRepository::class, TypeQualifier(DefaultPaymentMethodsRepository::class), null) as PaymentMethodsRepository)
            // Session and experiments are resolved in that order, the same pairing as branch 7.
            18 -> GetPartialSignUpAvailabilityUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository, scope.get<Any>(ExperimentsRepository::class, TypeQualifier(DefaultExperimentsRepository::class), null) as ExperimentsRepository)
            19 -> SavePreRegisteredUserUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository)
            // Branch 16 and this branch both use only the session repository.
            20 -> UpdatePartialSignUpStageUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository)
            21 -> SaveReferralCodeUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository)
            // Branches 21, 22 and 25 each receive only the session repository.
            22 -> GetReferralCodeUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository)
            // Session is resolved first, then experiments, for this constructor.
            23 -> GetOnBoardingVariantUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository, scope.get<Any>(ExperimentsRepository::class, TypeQualifier(DefaultExperimentsRepository::class), null) as ExperimentsRepository)
            24 -> GetPreRegisteredUserUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository)
            25 -> DeleteReferralCodeUseCase(scope.get<Any>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null) as SessionRepository)
            // This is the only branch that needs AmenitiesRepository. It is paired with the
            // parameters repository, in that order.
            26 -> GetAmenitiesFilterUseCase(scope.get<Any>(AmenitiesRepository::class, TypeQualifier(DefaultAmenitiesRepository::class), null) as AmenitiesRepository, scope.get<Any>(ParametersRepository::class, TypeQualifier(DefaultParametersRepository::class), null) as ParametersRepository)
            // This branch needs only the account repository, with no session lookup, unlike
            // branches 3, 5, 6 and 15, which also use account data.
            27 -> ChangePasswordUserUseCase(scope.get<Any>(AccountRepository::class, TypeQualifier(DefaultAccountRepository::class), null) as AccountRepository)
            // Payment credentials come before payment methods here. This is the last explicit
            // index, so any index above 28 reaches the else branch below.
            28 -> UpdateLinkBankAccountTokenUseCase(scope.get<Any>(PaymentCredentialsRepository::class, TypeQualifier(DefaultPaymentCredentialsRepository::class), null) as PaymentCredentialsRepository, scope.get<Any>(PaymentMethodsRepository::class, TypeQualifier(DefaultPaymentMethodsRepository::class), null) as PaymentMethodsRepository)
            else -> GetFraudTrackingEnabledUseCase(scope.get<Any>(ExperimentsRepository::class, TypeQualifier(DefaultExperimentsRepository::class), null) as ExperimentsRepository)
        }
    }

}
