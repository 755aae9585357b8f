/*
 * Creates the full screen truck stop map view model around one dependency fetched under the
 * GetCurrentLocationUseCase type qualifier, with its type inferred from the constructor's only
 * parameter.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationUseCase
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopFullScreenMapViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object TruckStopFullScreenMapViewModelDefinition : Function2<Scope, DefinitionParameters, TruckStopFullScreenMapViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TruckStopFullScreenMapViewModel {
        return TruckStopFullScreenMapViewModel(
                scope.get(qualifier = TypeQualifier(GetCurrentLocationUseCase::class))
        )
    }
}
