/*
 * Gives Koin a definition function for a use case that maps GetStopsByLocationParams to a list of
 * TruckStopEntity, backed by the truck stops repository.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.GetStopsByLocationUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopsByLocationParams
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetStopsByLocationDefinition :
    (Scope, DefinitionParameters) -> ComplexUseCase<GetStopsByLocationParams, List<TruckStopEntity>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComplexUseCase<GetStopsByLocationParams, List<TruckStopEntity>> {
        // Unlike most definitions here, this lookup has no qualifier, so Koin resolves the
        // unqualified TruckStopsRepository binding. The parameters are unused, and each call
        // builds a new use case.
        return GetStopsByLocationUseCase(scope.get<TruckStopsRepository>())
    }
}
