package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.card.DefaultCardRepository
import com.brarilia.brarilia.data.experiments.DefaultExperimentsRepository
import com.brarilia.brarilia.data.favorites.DefaultFavoritesRepository
import com.brarilia.brarilia.data.fleet.DefaultFleetRepository
import com.brarilia.brarilia.data.invitation.DefaultInvitationsRepository
import com.brarilia.brarilia.data.msa.DefaultMsaRepository
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.data.truckstops.DefaultTruckStopsDynamicDataRepository
import com.brarilia.brarilia.domain.account.usecase.GetUserUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveLoginSessionUseCase
import com.brarilia.brarilia.domain.card.usecase.ActivateCardUseCase
import com.brarilia.brarilia.domain.card.usecase.DisableCardUseCase
import com.brarilia.brarilia.domain.card.usecase.EnableCardUseCase
import com.brarilia.brarilia.domain.card.usecase.PurchaseLockVerificationUseCase
import com.brarilia.brarilia.domain.card.usecase.ReLockPurchasesUseCase
import com.brarilia.brarilia.domain.checkout.usecase.SearchTransactionByIdUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetFleetSpendingReportAvailabilityUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetSpendingReportUseCase
import com.brarilia.brarilia.domain.msa.usecase.CreateMsaApplicationUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetNotificationsUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetPushNotificationTokenUseCase
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveLastSeenDateForNotificationsUpsellUseCase
import com.brarilia.brarilia.domain.spendingreport.usecase.GetSpendingReportUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopsByLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Definition bodies of the seventeen use cases that declareUseCases registers as SortType(13..29),
 * built as useCasesKoinModule (KoinDefinitions.kt) builds them. Repositories with several
 * implementations are looked up under the qualifier of the default one.
 */
class SortType(private val index: Int) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        13 -> DisableCardUseCase(cardRepository = scope.get(TypeQualifier(DefaultCardRepository::class)))
        14 -> GetUserUseCase(sessionRepository = scope.get(TypeQualifier(DefaultSessionRepository::class)))
        15 -> EnableCardUseCase(cardRepository = scope.get(TypeQualifier(DefaultCardRepository::class)))
        16 -> PurchaseLockVerificationUseCase(cardRepository = scope.get(TypeQualifier(DefaultCardRepository::class)))
        17 -> ReLockPurchasesUseCase(cardRepository = scope.get(TypeQualifier(DefaultCardRepository::class)))
        18 -> ActivateCardUseCase(cardRepository = scope.get(TypeQualifier(DefaultCardRepository::class)))
        19 -> GetSpendingReportUseCase(accountRepository = scope.get(TypeQualifier(DefaultAccountRepository::class)))
        20 -> GetFleetSpendingReportUseCase(fleetRepository = scope.get(TypeQualifier(DefaultFleetRepository::class)))
        21 -> GetNotificationsUpsellAvailabilityUseCase(
            parametersRepository = scope.get(TypeQualifier(DefaultParametersRepository::class)),
            sessionRepository = scope.get(TypeQualifier(DefaultSessionRepository::class)),
        )
        22 -> SaveLastSeenDateForNotificationsUpsellUseCase(sessionRepository = scope.get(TypeQualifier(DefaultSessionRepository::class)))
        23 -> CreateMsaApplicationUseCase(msaRepository = scope.get(TypeQualifier(DefaultMsaRepository::class)))
        24 -> GetFleetSpendingReportAvailabilityUseCase(experimentsRepository = scope.get(TypeQualifier(DefaultExperimentsRepository::class)))
        25 -> SearchTransactionByIdUseCase(transactionsRepository = scope.get())
        26 -> SaveLoginSessionUseCase(
            sessionRepository = scope.get(TypeQualifier(DefaultSessionRepository::class)),
            parametersRepository = scope.get(TypeQualifier(DefaultParametersRepository::class)),
            favoritesRepository = scope.get(TypeQualifier(DefaultFavoritesRepository::class)),
            invitationsRepository = scope.get(TypeQualifier(DefaultInvitationsRepository::class)),
            getPushNotificationTokenUseCase = scope.get(),
            updateUserNotificationTokenUseCase = scope.get(),
        )
        27 -> GetPushNotificationTokenUseCase(sessionRepository = scope.get(TypeQualifier(DefaultSessionRepository::class)))
        28 -> GetTruckStopsByLocationUseCase(
            truckStopsRepository = scope.get(),
            truckStopsDynamicDataRepository = scope.get(TypeQualifier(DefaultTruckStopsDynamicDataRepository::class)),
            favoritesRepository = scope.get(TypeQualifier(DefaultFavoritesRepository::class)),
            performanceTracker = scope.get(),
        )
        else -> UpdateReservationUseCase(reservationsRepository = scope.get(TypeQualifier(DefaultReservationsRepository::class)))
    }
}
