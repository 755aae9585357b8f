/*
 * Builds the route-based truck-stop search use case from the Koin scope, handing it a
 * TruckStopsRepository as its sole dependency.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByRouteUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.params.TruckStopSearchByParams
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchTruckStopsByRouteUseCaseFactory
    : Function2<Scope, DefinitionParameters, ComplexUseCase<TruckStopSearchByParams, List<TruckStopEntity>>> {
    override fun invoke(scope: Scope, p2: DefinitionParameters)
    : ComplexUseCase<TruckStopSearchByParams, List<TruckStopEntity>> {
        // Unlike the other lookups, this one passes no qualifier. It resolves by the
        // TruckStopsRepository type alone and throws if no unqualified binding of that type
        // exists.
        val truckStopsRepository: TruckStopsRepository = scope.get()
        return SearchTruckStopsByRouteUseCase(truckStopsRepository)
    }
}
