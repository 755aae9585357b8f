/*
 * Builds use case objects on demand for Koin. An instance holds a fixed index, and each call to
 * invoke picks one branch of a when expression by that index. That branch resolves the
 * repositories its use case needs from the passed Koin scope and returns the new object typed as
 * Any. Every repository interface is looked up with a TypeQualifier naming its Default
 * implementation class, so the scope must hold definitions registered under those qualifiers. The
 * Google Pay availability use case is the one dependency looked up without a qualifier. No branch
 * reads the ParametersHolder, every lookup passes null parameters, indices 0 to 28 each map to one
 * use case, and any other value falls through to the referral sync use case.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.card.DefaultCardRepository
import com.brarilia.brarilia.data.invitation.DefaultInvitationsRepository
import com.brarilia.brarilia.data.notifications.DefaultNotificationsRepository
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.data.referral.DefaultReferralRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.usecase.GetDalratixIDUseCase
import com.brarilia.brarilia.domain.account.usecase.GetWelcomeScreenVariantsUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveDalratixIDUseCase
import com.brarilia.brarilia.domain.card.repository.CardRepository
import com.brarilia.brarilia.domain.experiments.usecase.GetGooglePayAvailabilityUseCase
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository
import com.brarilia.brarilia.domain.invitation.usecase.ResendInvitationUseCase
import com.brarilia.brarilia.domain.notifications.repository.NotificationsRepository
import com.brarilia.brarilia.domain.notifications.usecase.MarkNotificationsAsSeenUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.usecase.AddFundsFromAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.CashOutAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.DisableAutoPayUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.EnableAutoPayUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCachedPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCardInformationUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCarrierCreditAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDownloadStatementUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetMsaActivityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetMsaTopActivityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetPinChangeUrlUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetSpendAccountInfoUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.MakePaymentUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SaveBankAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.referral.repository.ReferralRepository
import com.brarilia.brarilia.domain.referral.usecase.SyncReferralTrackerStatusUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetCancelReservationReasonsUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.DismissCompleteProfileUpsellUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCompleteProfileUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetDefaultMapStyleUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveCompleteProfileUpsellDismissalDateUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveDefaultMapStyleUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Koin factory definitions for use cases; [index] selects which use case is built.
 */
class UseCaseFactory7(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The Function2 shape matches Koin's Scope-receiver definition lambda, so an instance can
     * stand in where Koin expects a definition. The result is typed Any, so the receiving side has
     * to treat it as the use case type that matches the index. Each call constructs a new object,
     * and any reuse depends on how the definition is registered.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = when (index) {
        // Index 0 resolves only the notifications repository. If no definition exists under the
        // DefaultNotificationsRepository qualifier, scope.get throws and no use case is built.
        0 -> {
            MarkNotificationsAsSeenUseCase(
                notificationsRepository = scope.get<NotificationsRepository>(
                    qualifier = TypeQualifier(
                        DefaultNotificationsRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 1 looks up its one dependency by the DefaultInvitationsRepository type qualifier
        // rather than by the interface alone. Koin matches on qualifier and type together, so an
        // unqualified InvitationsRepository binding would not satisfy this lookup.
        1 -> {
            ResendInvitationUseCase(
                invitationsRepository = scope.get<InvitationsRepository>(
                    qualifier = TypeQualifier(
                        DefaultInvitationsRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 2 reads through the session repository, and index 14 builds the matching save use
        // case against the same qualified repository.
        2 -> {
            GetDefaultMapStyleUseCase(
                sessionRepository = scope.get<SessionRepository>(
                    qualifier = TypeQualifier(
                        DefaultSessionRepository::class
                    ), parameters = null
                )
            )
        }
        // The account repository is needed only here and at index 19, both times under the
        // DefaultAccountRepository qualifier.
        3 -> {
            GetWelcomeScreenVariantsUseCase(
                accountRepository = scope.get<AccountRepository>(
                    qualifier = TypeQualifier(
                        DefaultAccountRepository::class
                    ), parameters = null
                )
            )
        }
        // Indices 4, 8, 13, 15, 16, 17, 18 and 25 each take only the payment methods repository,
        // so they all fail together if that qualified definition is missing.
        4 -> {
            GetDownloadStatementUseCase(
                paymentMethodsRepository = scope.get<PaymentMethodsRepository>(
                    qualifier = TypeQualifier(
                        DefaultPaymentMethodsRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 5 mixes a qualified repository lookup with an unqualified one.
        // GetGooglePayAvailabilityUseCase is fetched with qualifier null, so it must be registered
        // without a qualifier for this branch to resolve.
        5 -> {
            GetAllPaymentMethodsUseCase(
                sessionRepository = scope.get<SessionRepository>(
                    qualifier = TypeQualifier(
                        DefaultSessionRepository::class
                    ), parameters = null
                ),
                getGooglePayAvailabilityUseCase = scope.get<GetGooglePayAvailabilityUseCase>(
                    qualifier = null, parameters = null
                )
            )
        }
        // Kotlin evaluates arguments in the order written, so the payment methods repository is
        // resolved before the session repository. If the first lookup throws, the second is never
        // attempted.
        6 -> {
            GetMsaActivityUseCase(
                paymentMethodsRepository = scope.get<PaymentMethodsRepository>(
                    qualifier = TypeQualifier(
                        DefaultPaymentMethodsRepository::class
                    ), parameters = null
                ),
                sessionRepository = scope.get<SessionRepository>(
                    qualifier = TypeQualifier(
                        DefaultSessionRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 7 takes the same two dependencies in the same order as index 6; only the
        // constructed type differs.
        7 -> {
            GetMsaTopActivityUseCase(
                paymentMethodsRepository = scope.get<PaymentMethodsRepository>(
                    qualifier = TypeQualifier(
                        DefaultPaymentMethodsRepository::class
                    ), parameters = null
                ),
                sessionRepository = scope.get<SessionRepository>(
                    qualifier = TypeQualifier(
                        DefaultSessionRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 8 depends on the payment methods repository alone, like index 4.
        8 -> {
            GetCarrierCreditAccountUseCase(
                paymentMethodsRepository = scope.get<PaymentMethodsRepository>(
                    qualifier = TypeQualifier(
                        DefaultPaymentMethodsRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 9 reads through the session repository, and index 21 builds the save counterpart
        // over the same dependency.
        9 -> {
            GetDalratixIDUseCase(
                sessionRepository = scope.get<SessionRepository>(
                    qualifier = TypeQualifier(
                        DefaultSessionRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 10 resolves payment methods first and session second, the same order used by
        // indices 6, 7 and 11.
        10 -> {
            GetCardInformationUseCase(
                paymentMethodsRepository = scope.get<PaymentMethodsRepository>(
                    qualifier = TypeQualifier(
                        DefaultPaymentMethodsRepository::class
                    ), parameters = null
                ),
                sessionRepository = scope.get<SessionRepository>(
                    qualifier = TypeQualifier(
                        DefaultSessionRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 11 repeats the two-repository pattern of index 10, with payment methods first and
        // session second.
        11 -> {
            GetSpendAccountInfoUseCase(
                paymentMethodsRepository = scope.get<PaymentMethodsRepository>(
                    qualifier = TypeQualifier(
                        DefaultPaymentMethodsRepository::class
                    ), parameters = null
                ),
                sessionRepository = scope.get<SessionRepository>(
                    qualifier = TypeQualifier(
                        DefaultSessionRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 12 is the only branch that uses the card repository, looked up under the
        // DefaultCardRepository qualifier.
        12 -> {
            GetPinChangeUrlUseCase(
                cardRepository = scope.get<CardRepository>(
                    qualifier = TypeQualifier(
                        DefaultCardRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 13 needs only the payment methods repository.
        13 -> {
            CashOutAccountUseCase(
                paymentMethodsRepository = scope.get<PaymentMethodsRepository>(
                    qualifier = TypeQualifier(
                        DefaultPaymentMethodsRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 14 pairs with index 2, and both use the same session repository lookup.
        14 -> {
            SaveDefaultMapStyleUseCase(
                sessionRepository = scope.get<SessionRepository>(
                    qualifier = TypeQualifier(
                        DefaultSessionRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 15 needs only the payment methods repository.
        15 -> {
            AddFundsFromAccountUseCase(
                paymentMethodsRepository = scope.get<PaymentMethodsRepository>(
                    qualifier = TypeQualifier(
                        DefaultPaymentMethodsRepository::class
                    ), parameters = null
                )
            )
        }
        // Indices 16 and 17 build separate objects for enabling and disabling, both over the same
        // qualified payment methods repository.
        16 -> {
            EnableAutoPayUseCase(
                paymentMethodsRepository = scope.get<PaymentMethodsRepository>(
                    qualifier = TypeQualifier(
                        DefaultPaymentMethodsRepository::class
                    ), parameters = null
                )
            )
        }
        17 -> {
            DisableAutoPayUseCase(
                paymentMethodsRepository = scope.get<PaymentMethodsRepository>(
                    qualifier = TypeQualifier(
                        DefaultPaymentMethodsRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 18 needs only the payment methods repository, like the neighbouring autopay
        // branches.
        18 -> {
            MakePaymentUseCase(
                paymentMethodsRepository = scope.get<PaymentMethodsRepository>(
                    qualifier = TypeQualifier(
                        DefaultPaymentMethodsRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 19 has the most dependencies of any branch, three in all. It resolves the account
        // and session repositories by qualifier and then the unqualified Google Pay availability
        // use case, and all three must resolve before the constructor runs.
        19 -> {
            SavePrimaryPaymentMethodUseCase(
                accountRepository = scope.get<AccountRepository>(
                    qualifier = TypeQualifier(
                        DefaultAccountRepository::class
                    ), parameters = null
                ),
                sessionRepository = scope.get<SessionRepository>(
                    qualifier = TypeQualifier(
                        DefaultSessionRepository::class
                    ), parameters = null
                ),
                getGooglePayAvailabilityUseCase = scope.get<GetGooglePayAvailabilityUseCase>(
                    qualifier = null, parameters = null
                )
            )
        }
        // Index 20 uses the same session repository and unqualified Google Pay lookup as index 5,
        // in the same order.
        20 -> {
            GetDefaultPaymentMethodUseCase(
                sessionRepository = scope.get<SessionRepository>(
                    qualifier = TypeQualifier(
                        DefaultSessionRepository::class
                    ), parameters = null
                ),
                getGooglePayAvailabilityUseCase = scope.get<GetGooglePayAvailabilityUseCase>(
                    qualifier = null, parameters = null
                )
            )
        }
        // Index 21 writes through the session repository that index 9 reads from.
        21 -> {
            SaveDalratixIDUseCase(
                sessionRepository = scope.get<SessionRepository>(
                    qualifier = TypeQualifier(
                        DefaultSessionRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 22 depends only on the session repository.
        22 -> {
            GetCachedPaymentMethodUseCase(
                sessionRepository = scope.get<SessionRepository>(
                    qualifier = TypeQualifier(
                        DefaultSessionRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 23 is the only branch that resolves the parameters repository, and it does so
        // after the session repository.
        23 -> {
            GetCompleteProfileUpsellAvailabilityUseCase(
                sessionRepository = scope.get<SessionRepository>(
                    qualifier = TypeQualifier(
                        DefaultSessionRepository::class
                    ), parameters = null
                ),
                parametersRepository = scope.get<ParametersRepository>(
                    qualifier = TypeQualifier(
                        DefaultParametersRepository::class
                    ), parameters = null
                )
            )
        }
        // Indices 24 and 26 both depend only on the session repository.
        24 -> {
            DismissCompleteProfileUpsellUseCase(
                sessionRepository = scope.get<SessionRepository>(
                    qualifier = TypeQualifier(
                        DefaultSessionRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 25 needs only the payment methods repository.
        25 -> {
            SaveBankAccountUseCase(
                paymentMethodsRepository = scope.get<PaymentMethodsRepository>(
                    qualifier = TypeQualifier(
                        DefaultPaymentMethodsRepository::class
                    ), parameters = null
                )
            )
        }
        26 -> {
            SaveCompleteProfileUpsellDismissalDateUseCase(
                sessionRepository = scope.get<SessionRepository>(
                    qualifier = TypeQualifier(
                        DefaultSessionRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 27 lists session before payment methods, the reverse of indices 6, 7, 10 and 11,
        // so its lookups run in that order and a missing session definition is reported first.
        27 -> {
            GetPaymentMethodUseCase(
                sessionRepository = scope.get<SessionRepository>(
                    qualifier = TypeQualifier(
                        DefaultSessionRepository::class
                    ), parameters = null
                ),
                paymentMethodsRepository = scope.get<PaymentMethodsRepository>(
                    qualifier = TypeQualifier(
                        DefaultPaymentMethodsRepository::class
                    ), parameters = null
                )
            )
        }
        // Index 28 builds a use case with no constructor arguments. The scope is not consulted at
        // all, so this branch cannot fail on a missing Koin definition.
        28 -> {
            GetCancelReservationReasonsUseCase()
        }
        else -> {
            // This else catches every index outside 0 to 28, so an index such as 29 or -1 yields
            // the referral sync use case rather than an error. A new use case needs its own
            // numbered branch above this one, since any unlisted index lands here.
            SyncReferralTrackerStatusUseCase(
                referralRepository = scope.get<ReferralRepository>(
                    qualifier = TypeQualifier(
                        DefaultReferralRepository::class
                    ), parameters = null
                )
            )
        }
    }
}
