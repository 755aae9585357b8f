/*
 * Builds domain use case objects for Koin, with each instance of this class standing for one use
 * case picked by a fixed integer index. The class is itself a function from a Koin Scope and
 * ParametersHolder to Any, so it can serve as a definition body. When Koin calls invoke, a single
 * when expression matches the index and constructs the chosen use case from repositories resolved
 * out of the same scope. Every repository is looked up with a TypeQualifier naming its default
 * implementation class, so those repositories must be registered under exactly those qualifiers
 * before any use case that needs them is resolved.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.experiments.DefaultExperimentsRepository
import com.brarilia.brarilia.data.notifications.DefaultNotificationsRepository
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.usecase.GetDriverRangeTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverRangeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverTypeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetMainDriverTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetUserCreditsUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveDriverRangeUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveDriverTypeUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetProDriverLowCreditsWarningUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.experiments.usecase.GetBottomNavigationBarVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetCheapestStopOnTopUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetDirectionsCopyVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetFuelCodeButtonVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetOnboardingMagicMomentUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetReferralSourcesVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetReferralUxVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetSignupVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetSignupWithPromoAvailabilityUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetTruckRouteOnMiniDetailsVariantUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetPostMatchNavIntegrationUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationCopyUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationOptionAvailabilityUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetAcceptedInvitationsNotificationUseCase
import com.brarilia.brarilia.domain.notifications.usecase.UpdatePushNotificationTokenUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAccountStatementsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetExternalBankAccountsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncCheckoutPaymentMethodsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetCentsPerGallonsUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.IsSpendAccountEnabledUseCase
import com.brarilia.brarilia.domain.session.usecase.IsSpendAccountUserUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.HasSeenTruckStopListDrawerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

// Koin factory definition; the index selects which use case is built.
class UseCaseFactory6(
    @JvmField val useCaseIndex: Int,
) : (Scope, ParametersHolder) -> Any {
    /**
     * Koin calls this each time the definition is resolved, and each call runs a constructor, so
     * every call yields a new use case object built from whatever the scope currently holds for
     * each repository.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Any {
        // The index is set once at construction, so a given instance always yields the same use
        // case type. Indices 0 to 28 each map to one class, and any other value, such as 29, -1 or
        // 100, reaches the else branch.
        return when (useCaseIndex) {
            // Each scope.get infers its requested type from the constructor parameter at that
            // position. Here the first call resolves the session repository and the second the
            // payment methods repository, each narrowed by its qualifier. If no definition matches
            // a type and qualifier pair, Koin throws during resolution rather than passing null to
            // the constructor.
            0 -> SyncCheckoutPaymentMethodsUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultSessionRepository::class),
                ),
                scope.get(
                    qualifier = TypeQualifier(DefaultPaymentMethodsRepository::class),
                ),
            )

            // Indices 1 through 7 each need only the experiments repository under the same
            // qualifier, so all of them depend on one DefaultExperimentsRepository registration.
            1 -> GetCheapestStopOnTopUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultExperimentsRepository::class),
                ),
            )

            2 -> GetBottomNavigationBarVariantUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultExperimentsRepository::class),
                ),
            )

            3 -> GetReferralSourcesVariantUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultExperimentsRepository::class),
                ),
            )

            4 -> GetDirectionsCopyVariantUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultExperimentsRepository::class),
                ),
            )

            5 -> GetReferralUxVariantUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultExperimentsRepository::class),
                ),
            )

            6 -> GetSignupVariantUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultExperimentsRepository::class),
                ),
            )

            7 -> GetTruckRouteOnMiniDetailsVariantUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultExperimentsRepository::class),
                ),
            )

            // This driver-type read takes the account repository, while index 15, which saves a
            // driver type, takes the session repository instead.
            8 -> GetMainDriverTypesUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultAccountRepository::class),
                ),
            )

            // Built from the experiments repository, like the variant use cases above.
            9 -> GetPostMatchNavIntegrationUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultExperimentsRepository::class),
                ),
            )

            10 -> GetFuelCodeButtonVariantUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultExperimentsRepository::class),
                ),
            )

            // Index 11 needs only the payment methods repository, the same registration that index
            // 0 uses as its second argument and index 22 uses alone.
            11 -> GetExternalBankAccountsUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultPaymentMethodsRepository::class),
                ),
            )

            12 -> GetOnboardingMagicMomentUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultExperimentsRepository::class),
                ),
            )

            // Example: an instance created with index 13 resolves the parameters repository and
            // returns a GetCentsPerGallonsUseCase. Index 14 and the second argument of index 27
            // use that same parameters registration.
            13 -> GetCentsPerGallonsUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultParametersRepository::class),
                ),
            )

            14 -> GetInvitationCopyUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultParametersRepository::class),
                ),
            )

            15 -> SaveDriverTypeUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultSessionRepository::class),
                ),
            )

            // In this branch the repositories are first fetched into locals, and the declared
            // local types tell scope.get which type to resolve.
            16 -> {
                val experimentsRepository: ExperimentsRepository = scope.get(
                    qualifier = TypeQualifier(DefaultExperimentsRepository::class),
                )
                // The lookup order here, experiments first and then session, is not the order the
                // constructor takes them in.
                val sessionRepository: SessionRepository = scope.get(
                    qualifier = TypeQualifier(DefaultSessionRepository::class),
                )
                // The constructor takes the session repository first, so the locals are passed in
                // the reverse of the order they were fetched.
                IsSpendAccountEnabledUseCase(
                    sessionRepository,
                    experimentsRepository,
                )
            }

            17 -> IsSpendAccountUserUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultSessionRepository::class),
                ),
            )

            // Saving a driver range takes the session and then the account repository, while the
            // matching read at index 21 takes only the session repository.
            18 -> SaveDriverRangeUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultSessionRepository::class),
                ),
                scope.get(
                    qualifier = TypeQualifier(DefaultAccountRepository::class),
                ),
            )

            19 -> GetDriverTypeUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultSessionRepository::class),
                ),
            )

            // The list of range types comes from the account repository, as do the main driver
            // types at index 8.
            20 -> GetDriverRangeTypesUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultAccountRepository::class),
                ),
            )

            21 -> GetDriverRangeUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultSessionRepository::class),
                ),
            )

            22 -> GetAccountStatementsUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultPaymentMethodsRepository::class),
                ),
            )

            // Same local-variable pattern as index 16, but here session is fetched first.
            23 -> {
                val sessionRepository: SessionRepository = scope.get(
                    qualifier = TypeQualifier(DefaultSessionRepository::class),
                )
                val accountRepository: AccountRepository = scope.get(
                    qualifier = TypeQualifier(DefaultAccountRepository::class),
                )
                // The constructor takes the account repository first and the session repository
                // second, the reverse of the fetch order above.
                UpdatePushNotificationTokenUseCase(
                    accountRepository,
                    sessionRepository,
                )
            }

            24 -> GetUserCreditsUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultSessionRepository::class),
                ),
            )

            // Two-argument branch: session first, then experiments. Each argument's type comes
            // from the constructor parameter at that position, so the qualifiers must stay in this
            // order.
            25 -> GetSignupWithPromoAvailabilityUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultSessionRepository::class),
                ),
                scope.get(
                    qualifier = TypeQualifier(DefaultExperimentsRepository::class),
                ),
            )

            26 -> HasSeenTruckStopListDrawerUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultSessionRepository::class),
                ),
            )

            // Combines the session repository with the parameters repository, in that order.
            27 -> GetInvitationOptionAvailabilityUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultSessionRepository::class),
                ),
                scope.get(
                    qualifier = TypeQualifier(DefaultParametersRepository::class),
                ),
            )

            // Index 28 is the last explicit case. After it, the else branch builds the
            // accepted-invitations notification use case from the notifications repository, which
            // no other branch depends on, so any out-of-range index also produces this type.
            28 -> GetProDriverLowCreditsWarningUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultSessionRepository::class),
                ),
            )

            else -> GetAcceptedInvitationsNotificationUseCase(
                scope.get(
                    qualifier = TypeQualifier(DefaultNotificationsRepository::class),
                ),
            )
        }
    }
}
