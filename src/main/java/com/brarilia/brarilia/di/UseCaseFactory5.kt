/*
 * Builds a factory lambda for one of thirty use cases, chosen by an integer index, for Koin to
 * call with a Scope and a ParametersHolder. The `when` runs inside the lambda, so each call
 * resolves fresh dependencies and builds a new instance. The ParametersHolder is ignored, and
 * every dependency comes from the scope. Lookups use either the plain type or a TypeQualifier
 * built from a concrete Default repository class. Those qualified lookups only succeed if a
 * definition was registered under that exact qualifier. Any index outside 0 to 28, including
 * negative ones, falls to the `else` branch rather than failing.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.announcements.DefaultAnnouncementsRepository
import com.brarilia.brarilia.data.contacts.DefaultContactsRepository
import com.brarilia.brarilia.data.experiments.DefaultExperimentsRepository
import com.brarilia.brarilia.data.favorites.DefaultFavoritesRepository
import com.brarilia.brarilia.data.invitation.DefaultInvitationsRepository
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.payment.credentials.DefaultPaymentCredentialsRepository
import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.rewards.DefaultRewardsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.data.truckstops.DefaultTruckStopsDynamicDataRepository
import com.brarilia.brarilia.domain.account.usecase.UpdateUserCreditsUseCase
import com.brarilia.brarilia.domain.announcements.usecase.GetActiveAnnouncementUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GenerateTransactionReceiptUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GenerateTransactionsReportUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetOldCheckoutTransactionsUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetTransactionsReportUseCase
import com.brarilia.brarilia.domain.checkout.usecase.RegisterManualBrariliaChargeUseCase
import com.brarilia.brarilia.domain.contacts.usecase.GetContactsUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetMapCircleRadiusVariantUseCase
import com.brarilia.brarilia.domain.favorites.FavoritesRepository
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationCoordinatesUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.invitation.usecase.SaveDriverInvitationUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetStripePaymentCredentialsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.GetPhoneVerificationStateUseCase
import com.brarilia.brarilia.domain.reservations.usecase.DeleteReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetActiveBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationByIdUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetStartedBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationFromTransactionUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetRedemptionOptionsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetReferralExplainerDismissalDateUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetReferralsAvailabilityUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetRewardPointsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetRewardsProgramUseCase
import com.brarilia.brarilia.domain.rewards.usecase.RedeemPointsRewardsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.SaveLastReferralSkipUseCase
import com.brarilia.brarilia.domain.session.usecase.IsFirstPaymentMethodAddedUseCase
import com.brarilia.brarilia.domain.session.usecase.SetFirstPaymentAddedUseCase
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsDynamicDataRepository
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByRouteUseCase
import com.brarilia.brarilia.geo.GeographicalComputationsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Koin factory definitions for use cases, selected by [index]; repositories with
 * several implementations are resolved through a type qualifier of the default one.
 */
internal fun useCaseFactory5(index: Int): (Scope, ParametersHolder) -> Any = {  scope, _ ->
    when (index) {
        // The generic type of each `scope.get` is inferred from the constructor parameter it
        // fills, and the qualifier narrows that lookup. Indices 12, 13, 19, 20, 22, 23, 24 and 26
        // make this same DefaultSessionRepository-qualified lookup.
        0 -> UpdateUserCreditsUseCase(scope.get(TypeQualifier(DefaultSessionRepository::class)))
        1 -> GetReservationByIdUseCase(scope.get(TypeQualifier(DefaultReservationsRepository::class)))
        2 -> {
            // The declared types on these locals set the type Koin resolves. Without them,
            // `scope.get()` would have no type to infer. The truck stop repository is looked up
            // unqualified, so it needs a definition with no qualifier.
            val truckStopsRepository: TruckStopsRepository = scope.get()
            // The dynamic data and favorites repositories are qualified, unlike the plain truck
            // stop repository above. If any of these lookups fails, it throws before the use case
            // is constructed.
            val dynamicDataRepository: TruckStopsDynamicDataRepository =
                scope.get(TypeQualifier(DefaultTruckStopsDynamicDataRepository::class))
            val favoritesRepository: FavoritesRepository = scope.get(TypeQualifier(DefaultFavoritesRepository::class))
            // The third argument is resolved by the constructor's parameter type with no
            // qualifier. GeographicalComputationsImpl is passed directly as an object and is not
            // resolved through the scope.
            SearchTruckStopsByRouteUseCase(
                truckStopsRepository,
                dynamicDataRepository,
                scope.get(),
                GeographicalComputationsImpl,
                favoritesRepository
            )
        }
        // Indices 1, 3, 4, 15 and 16 all resolve the reservations repository through the same
        // DefaultReservationsRepository qualifier.
        3 -> DeleteReservationUseCase(scope.get(TypeQualifier(DefaultReservationsRepository::class)))
        4 -> UpdateReservationFromTransactionUseCase(scope.get(TypeQualifier(DefaultReservationsRepository::class)))
        5 -> GetActiveAnnouncementUseCase(scope.get(TypeQualifier(DefaultAnnouncementsRepository::class)))
        // Unqualified lookups like this one, and those at indices 7, 9, 10, 11 and 14, match only
        // a definition registered without a qualifier. A binding that exists only under a
        // qualifier is not found.
        6 -> RegisterManualBrariliaChargeUseCase(scope.get())
        7 -> GetTransactionsReportUseCase(scope.get())
        // The parameters repository is looked up under DefaultParametersRepository here and again
        // at index 22.
        8 -> GetPhoneVerificationStateUseCase(scope.get(TypeQualifier(DefaultParametersRepository::class)))
        9 -> GenerateTransactionsReportUseCase(scope.get())
        10 -> GenerateTransactionReceiptUseCase(scope.get())
        11 -> GetOldCheckoutTransactionsUseCase(scope.get())
        12 -> IsFirstPaymentMethodAddedUseCase(scope.get(TypeQualifier(DefaultSessionRepository::class)))
        13 -> SetFirstPaymentAddedUseCase(scope.get(TypeQualifier(DefaultSessionRepository::class)))
        14 -> GetCurrentLocationCoordinatesUseCase(scope.get())
        15 -> GetStartedBrariliaReservationsUseCase(scope.get(TypeQualifier(DefaultReservationsRepository::class)))
        16 -> GetActiveBrariliaReservationsUseCase(scope.get(TypeQualifier(DefaultReservationsRepository::class)))
        17 -> GetRewardsProgramUseCase(scope.get(TypeQualifier(DefaultRewardsRepository::class)))
        18 -> GetRewardPointsUseCase(scope.get(TypeQualifier(DefaultRewardsRepository::class)))
        // The order of arguments must match the constructor, because each lookup's type comes from
        // its position. If the two were swapped, Koin would look for a type and qualifier pair
        // that has no definition and fail at runtime.
        19 -> SyncAllPaymentMethodsUseCase(
            scope.get(TypeQualifier(DefaultSessionRepository::class)),
            scope.get(TypeQualifier(DefaultPaymentMethodsRepository::class))
        )
        // The rewards repository comes first and the session repository second, matching this
        // constructor's parameter order. That order is the reverse of index 26.
        20 -> RedeemPointsRewardsUseCase(
            scope.get(TypeQualifier(DefaultRewardsRepository::class)),
            scope.get(TypeQualifier(DefaultSessionRepository::class))
        )
        21 -> GetRedemptionOptionsUseCase(scope.get(TypeQualifier(DefaultRewardsRepository::class)))
        // Three qualified repositories are resolved, one for each constructor parameter:
        // parameters, invitations and session, in that order.
        22 -> GetReferralsAvailabilityUseCase(
            scope.get(TypeQualifier(DefaultParametersRepository::class)),
            scope.get(TypeQualifier(DefaultInvitationsRepository::class)),
            scope.get(TypeQualifier(DefaultSessionRepository::class))
        )
        23 -> GetReferralExplainerDismissalDateUseCase(scope.get(TypeQualifier(DefaultSessionRepository::class)))
        24 -> SaveLastReferralSkipUseCase(scope.get(TypeQualifier(DefaultSessionRepository::class)))
        25 -> GetContactsUseCase(scope.get(TypeQualifier(DefaultContactsRepository::class)))
        // The session repository is resolved before the payment credentials repository, which
        // follows the constructor's order. Any mismatch between an argument's position and its
        // qualifier surfaces only when this index is requested.
        26 -> GetStripePaymentCredentialsUseCase(
            scope.get(TypeQualifier(DefaultSessionRepository::class)),
            scope.get(TypeQualifier(DefaultPaymentCredentialsRepository::class))
        )
        // Indices 27 and 28 share the DefaultInvitationsRepository qualifier with index 22.
        27 -> SaveDriverInvitationUseCase(scope.get(TypeQualifier(DefaultInvitationsRepository::class)))
        28 -> GetDriverInvitationsUseCase(scope.get(TypeQualifier(DefaultInvitationsRepository::class)))
        else -> GetMapCircleRadiusVariantUseCase(scope.get(TypeQualifier(DefaultExperimentsRepository::class)))
    }
}
