/*
 * Gives Koin a definition that builds the payment-type explainer view model from two
 * availability-updater use cases, each looked up under its own type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.session.usecase.UpdateBrariliaPayExplainerAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateOldPayExplainerAvailabilityUseCase
import com.brarilia.brarilia.truckstop.viewmodel.PaymentTypeExplainerViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.qualifier
import org.koin.core.scope.Scope

/**
 * The definition parameters are not read, and if either qualified binding is missing, resolution
 * fails when the view model is created.
 */
internal val PaymentTypeExplainerViewModelDefinition: Scope.(
    parametersHolder: DefinitionParameters
) -> PaymentTypeExplainerViewModel = {
    PaymentTypeExplainerViewModel(
        brariliaPayExplainerAvailabilityUpdater = get(qualifier = qualifier<UpdateBrariliaPayExplainerAvailabilityUseCase>()),
        oldPayExplainerAvailabilityUpdater = get(qualifier = qualifier<UpdateOldPayExplainerAvailabilityUseCase>())
    )
}
