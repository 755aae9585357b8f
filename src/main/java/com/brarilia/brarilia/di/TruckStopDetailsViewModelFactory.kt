/*
 * Assembles a TruckStopDetailsViewModel from a Koin scope in two steps. First it packs thirty use
 * cases into a TruckStopDetailsViewModelUseCaseStore. Then it hands that store, plus an analytics
 * manager, to the view model. Every dependency is pulled from the scope passed to the lambda when
 * Koin calls it, so each call builds a fresh store and a fresh view model. Nothing is read from
 * the DefinitionParameters, so callers cannot supply values at injection time. Any dependency
 * missing from the scope makes creation fail at the first unresolved get, before the view model
 * exists.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.account.usecase.GetUserCreditsUseCase
import com.brarilia.brarilia.domain.account.usecase.UpdateUserSessionUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetLatestTransactionDateByStopUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetBrariliaPayActionLabelUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetSaveWithBankAvailabilityUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetLinkBankAccountDashboardUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetLinkBankAccountTruckStopUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetFAQOptionAvailabilityUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetFuelCodeExplainerAvailabilityUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.promotions.usecase.ChangeFirstDiscountPromoStatusUseCase
import com.brarilia.brarilia.domain.promotions.usecase.GetFirstPurchasePromotionUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetActiveBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationByIdUseCase
import com.brarilia.brarilia.domain.reservations.usecase.SynchronizeBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationFromBrariliaTransactionUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.domain.session.usecase.GetDefaultMapStyleUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTruckStopBrariliaPayTooltipsStateUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTruckStopOldPurchaseTooltipsStateUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateTruckStopBrariliaPayTooltipsStateUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateTruckStopOldPurchaseTooltipsStateUseCase
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import com.brarilia.brarilia.domain.tooltips.usecase.GetBrariliaPayTooltipsUseCase
import com.brarilia.brarilia.domain.tooltips.usecase.GetOldPurchaseTooltipsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetStopByIdUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.UpdateTruckStopUseCase
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopDetailsViewModel
import com.brarilia.brarilia.truckstop.viewmodel.usecasestore.TruckStopDetailsViewModelUseCaseStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The store's constructor arguments are positional, so their order here must follow its parameter
 * order. The first twenty-one use cases are looked up with named<T>(), a qualifier derived from
 * each type, so they must be registered under that same qualifier; a plain unqualified
 * registration would not be found for them. The last nine are looked up by type alone, so they
 * must be registered without a qualifier. Moving a use case between the two groups therefore means
 * changing its module definition too. The analyticsManager is resolved with no qualifier, using
 * the type the view model's parameter declares.
 */
val TruckStopDetailsViewModelFactory: (Scope, DefinitionParameters) -> TruckStopDetailsViewModel = {
    scope: Scope, _ ->
    val store = TruckStopDetailsViewModelUseCaseStore(
        scope.get(qualifier = named<GetCurrentUserSessionUseCase>()),
        scope.get(qualifier = named<UpdateUserSessionUseCase>()),
        scope.get(qualifier = named<GetSystemIdentifierUseCase>()),
        scope.get(qualifier = named<GetLatestTransactionDateByStopUseCase>()),
        scope.get(qualifier = named<SynchronizeGlobalParametersUseCase>()),
        scope.get(qualifier = named<UpdateTruckStopBrariliaPayTooltipsStateUseCase>()),
        scope.get(qualifier = named<GetTruckStopBrariliaPayTooltipsStateUseCase>()),
        scope.get(qualifier = named<UpdateTruckStopOldPurchaseTooltipsStateUseCase>()),
        scope.get(qualifier = named<GetTruckStopOldPurchaseTooltipsStateUseCase>()),
        scope.get(qualifier = named<GetBrariliaPayTooltipsUseCase>()),
        scope.get(qualifier = named<GetOldPurchaseTooltipsUseCase>()),
        scope.get(qualifier = named<GetBrariliaPayActionLabelUseCase>()),
        scope.get(qualifier = named<UpdateTruckStopUseCase>()),
        scope.get(qualifier = named<GetCurrentLocationUseCase>()),
        scope.get(qualifier = named<GetFirstPurchasePromotionUseCase>()),
        scope.get(qualifier = named<GetActiveBrariliaReservationsUseCase>()),
        scope.get(qualifier = named<GetReservationByIdUseCase>()),
        scope.get(qualifier = named<ChangeFirstDiscountPromoStatusUseCase>()),
        scope.get(qualifier = named<SynchronizeBrariliaReservationsUseCase>()),
        scope.get(qualifier = named<GetStopByIdUseCase>()),
        scope.get(qualifier = named<UpdateReservationFromBrariliaTransactionUseCase>()),
        scope.get<GetUserCreditsUseCase>(),
        scope.get<GetFuelCodeExplainerAvailabilityUseCase>(),
        scope.get<GetFAQOptionAvailabilityUseCase>(),
        scope.get<GetDefaultMapStyleUseCase>(),
        scope.get<GetDefaultPaymentMethodUseCase>(),
        scope.get<GetLinkBankAccountDashboardUpsellAvailabilityUseCase>(),
        scope.get<GetLinkBankAccountTruckStopUpsellAvailabilityUseCase>(),
        scope.get<SyncAllPaymentMethodsUseCase>(),
        scope.get<GetSaveWithBankAvailabilityUseCase>(),
    )
    TruckStopDetailsViewModel(
        useCaseStore = store,
        analyticsManager = scope.get(),
    )
}
