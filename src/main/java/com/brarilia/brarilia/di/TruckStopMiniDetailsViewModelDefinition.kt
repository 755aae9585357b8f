/*
 * Creates the truck stop mini details view model in two steps. It first bundles two use cases,
 * resolved by type with no qualifier, into a store. It then passes that store as the view model's
 * sole dependency.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.onboarding.usecase.GetTruckStopsRestrictionAvailabilityUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.SetCouchMarksSeenUseCase
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopMiniDetailsViewModel
import com.brarilia.brarilia.truckstop.viewmodel.usecasestore.TruckStopMiniDetailsStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TruckStopMiniDetailsViewModelDefinition : Function2<Scope, DefinitionParameters, TruckStopMiniDetailsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TruckStopMiniDetailsViewModel {
        // The store is built here rather than taken from Koin, so every view model gets its own.
        val store = TruckStopMiniDetailsStore(
                scope.get<SetCouchMarksSeenUseCase>(),
                scope.get<GetTruckStopsRestrictionAvailabilityUseCase>()
        )
        return TruckStopMiniDetailsViewModel(store)
    }
}
