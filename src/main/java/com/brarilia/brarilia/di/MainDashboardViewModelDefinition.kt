package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.dashboard.viewmodel.MainDashboardViewModel
import com.brarilia.brarilia.dashboard.viewmodel.usecasestore.MainDashboardViewModelUseCaseStore
import com.brarilia.brarilia.domain.account.usecase.UpdateUserSessionUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetStripePaymentCredentialsUseCase
import com.brarilia.brarilia.domain.promotions.usecase.ChangeFirstDiscountPromoStatusUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetActiveBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationByIdUseCase
import com.brarilia.brarilia.domain.reservations.usecase.SynchronizeBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationFromBrariliaTransactionUseCase
import com.brarilia.brarilia.domain.session.usecase.ChangeFirstPaymentNotificationStateUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.domain.session.usecase.GetFirstPaymentNotificationStateUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetStopByIdUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.qualifier
import org.koin.core.scope.Scope

/**
 * Builds the dashboard view model when Koin runs this definition; the definition parameters are
 * not read. Each qualified get looks up the binding registered under that type's qualifier, so a
 * use case bound without it fails at resolution, and the unqualified gets match by type alone. The
 * qualifier, not the argument name, picks the binding. The first-session stop and the selected
 * fuel stop both resolve the GetStopByIdUseCase qualifier, and the started-reservations argument
 * resolves GetActiveBrariliaReservationsUseCase. Renaming or re-qualifying a module binding means
 * updating the matching line here, since nothing checks it until the view model is created.
 */
internal val MainDashboardViewModelDefinition: Scope.(
    parametersHolder: DefinitionParameters
) -> MainDashboardViewModel = {
    MainDashboardViewModel(
        useCaseStore = MainDashboardViewModelUseCaseStore(
            getFirstSessionStopUseCase = get(qualifier = qualifier<GetStopByIdUseCase>()),
            getCurrentUserSessionUseCase = get(qualifier = qualifier<GetCurrentUserSessionUseCase>()),
            getReservationByIdUseCase = get(qualifier = qualifier<GetReservationByIdUseCase>()),
            updateReservationFromBrariliaTransactionUseCase = get(qualifier = qualifier<UpdateReservationFromBrariliaTransactionUseCase>()),
            synchronizeBrariliaReservationsUseCase = get(qualifier = qualifier<SynchronizeBrariliaReservationsUseCase>()),
            updateUserSessionUseCase = get(qualifier = qualifier<UpdateUserSessionUseCase>()),
            changeFirstDiscountPromoStatusUseCase = get(qualifier = qualifier<ChangeFirstDiscountPromoStatusUseCase>()),
            syncSelectedFuelStopUseCase = get(qualifier = qualifier<GetStopByIdUseCase>()),
            getStartedBrariliaPayReservationsUseCase = get(qualifier = qualifier<GetActiveBrariliaReservationsUseCase>()),
            getFirstPaymentNotificationStateUseCase = get(qualifier = qualifier<GetFirstPaymentNotificationStateUseCase>()),
            changeFirstPaymentNotificationStateUseCase = get(qualifier = qualifier<ChangeFirstPaymentNotificationStateUseCase>()),
            getDriverInvitationsUseCase = get(),
            synchronizeGlobalParametersUseCase = get(qualifier = qualifier<SynchronizeGlobalParametersUseCase>()),
            getStripePaymentCredentialsUseCase = get(qualifier = qualifier<GetStripePaymentCredentialsUseCase>()),
            updateGuestInfoUseCase = get(),
            getInitialDriverTypeUseCase = get(),
            getGuestUserUseCase = get(),
            syncBrariliaCardRegistrationUseCase = get(),
            getAllPaymentMethodsUseCase = get(),
            getDefaultPaymentMethodUseCase = get(),
            savePrimaryPaymentMethodUseCase = get(),
            syncAllPaymentMethodsUseCase = get(),
            getTruckStopsRestrictionAvailabilityUseCase = get(),
            getSaveWithBankAvailabilityUseCase = get()
        ),
        connectivityChecker = get(),
        errorHandler = get(qualifier = qualifier<BaseErrorHandler>())
    )
}
