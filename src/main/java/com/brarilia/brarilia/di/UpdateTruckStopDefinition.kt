/*
 * Gives Koin a definition function for a use case that takes GetStopByIdParams and returns a
 * single TruckStopEntity, built over the truck stops repository.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.UpdateTruckStopUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopByIdParams
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateTruckStopDefinition :
    (Scope, DefinitionParameters) -> ComplexUseCase<GetStopByIdParams, TruckStopEntity> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComplexUseCase<GetStopByIdParams, TruckStopEntity> {
        // As in GetStopsByLocationDefinition, the repository comes from the unqualified
        // TruckStopsRepository binding. The parameters are ignored, and a new use case is built
        // per call.
        return UpdateTruckStopUseCase(scope.get<TruckStopsRepository>())
    }
}
