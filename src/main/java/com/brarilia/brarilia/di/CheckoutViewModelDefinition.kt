/*
 * Builds the checkout screen's view model for Koin by resolving each dependency from the current
 * scope. The use case store is assembled first and passed with the environment manager,
 * connectivity checker and error handler. Resolution is lazy: nothing is looked up until Koin runs
 * the lambda, so a missing or mismatched registration fails only when the view model is first
 * requested, not at startup. A new store and view model are built on every run, while each
 * dependency's lifetime depends on how it was registered.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.checkout.viewmodel.CheckoutViewModel
import com.brarilia.brarilia.checkout.viewmodel.usecasestore.CheckoutViewModelUseCaseStore
import com.brarilia.brarilia.domain.account.usecase.UpdateUserSessionUseCase
import com.brarilia.brarilia.domain.checkout.usecase.RegisterManualBrariliaChargeUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetStripePaymentCredentialsUseCase
import com.brarilia.brarilia.domain.promotions.usecase.ChangeFirstDiscountPromoStatusUseCase
import com.brarilia.brarilia.domain.promotions.usecase.GetFirstPurchasePromotionUseCase
import com.brarilia.brarilia.domain.reservations.usecase.CancelReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.DeleteReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationByIdUseCase
import com.brarilia.brarilia.domain.reservations.usecase.RegisterReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationFromBrariliaTransactionUseCase
import com.brarilia.brarilia.domain.session.usecase.ChangeFirstPaymentNotificationStateUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.domain.session.usecase.GetFirstPaymentNotificationStateUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetStopByIdUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The receiver is the Koin scope, so each bare get() infers its requested type from the
 * constructor parameter it fills. Arguments marked with named<T>() also carry a qualifier made
 * from T's class name, and only a definition registered under that same qualifier matches; an
 * unqualified get() matches only a definition without a qualifier. Changing a qualifier here
 * without changing its registration makes that lookup fail when the lambda runs. The
 * DefinitionParameters argument is not read, so values passed at injection time do not affect the
 * result.
 */
internal val CheckoutViewModelDefinition: Scope.(DefinitionParameters) -> CheckoutViewModel = {
    CheckoutViewModel(
        useCaseStore = CheckoutViewModelUseCaseStore(
            getStripeCredentialsUseCase = get(named<GetStripePaymentCredentialsUseCase>()),
            getDefaultPaymentMethodUseCase = get(),
            savePrimaryPaymentMethodUseCase = get(),
            registerReservationUseCase = get(named<RegisterReservationUseCase>()),
            updateUserSessionUseCase = get(named<UpdateUserSessionUseCase>()),
            getCurrentUserSessionUseCase = get(named<GetCurrentUserSessionUseCase>()),
            cancelReservationUseCase = get(named<CancelReservationUseCase>()),
            getReservationByIdUseCase = get(named<GetReservationByIdUseCase>()),
            getStopByIdUseCase = get(named<GetStopByIdUseCase>()),
            deleteReservationUseCase = get(named<DeleteReservationUseCase>()),
            updateReservationFromBrariliaTransactionUseCase = get(named<UpdateReservationFromBrariliaTransactionUseCase>()),
            registerManualBrariliaChargeUseCase = get(named<RegisterManualBrariliaChargeUseCase>()),
            getFirstPurchasePromotionUseCase = get(named<GetFirstPurchasePromotionUseCase>()),
            changeFirstDiscountPromoStatusUseCase = get(named<ChangeFirstDiscountPromoStatusUseCase>()),
            getFirstPaymentNotificationStateUseCase = get(named<GetFirstPaymentNotificationStateUseCase>()),
            changeFirstPaymentNotificationStateUseCase = get(named<ChangeFirstPaymentNotificationStateUseCase>()),
            synchronizeGlobalParametersUseCase = get(named<SynchronizeGlobalParametersUseCase>()),
            updateLinkBankAccountTokenUseCase = get(),
            getGlobalParametersFromPreferencesUseCase = get(named<SynchronizeGlobalParametersUseCase>()),
            getDirectDebitReminderAvailabilityUseCase = get(),
            getLinkBankAccountCheckoutUpsellAvailabilityUseCase = get(),
            getLinkBankAccountTokenUseCase = get(),
            saveBankAccountUseCase = get(),
            updateBankAccountItemUseCase = get(),
            editCreditCardsAvailabilityUseCase = get(),
            getAllPaymentMethodsUseCase = get(),
            syncAllPaymentMethodsUseCase = get(),
            getPaymentMethodUseCase = get()
        ),
        environmentManager = get(),
        networkConnectivityChecker = get(),
        errorHandler = get(named<BaseErrorHandler>())
    )
}
