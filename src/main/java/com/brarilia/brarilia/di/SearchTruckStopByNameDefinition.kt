/*
 * Creates SearchTruckStopByNameUseCase, which maps SearchStopsByNameParams to a
 * List<TruckStopEntity>, on top of the unqualified TruckStopsRepository from the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopByNameUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.params.SearchStopsByNameParams
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchTruckStopByNameDefinition : Function2<
        Scope,
        DefinitionParameters,
        ComplexUseCase<SearchStopsByNameParams, List<TruckStopEntity>>
> {
    /**
     * Koin resolves the repository when this definition runs, so a missing unqualified
     * TruckStopsRepository binding surfaces as an exception from invoke rather than later during a
     * search.
     */
    override fun invoke(
        scope: Scope, parameters: DefinitionParameters,
    ) = SearchTruckStopByNameUseCase(
        scope.get<TruckStopsRepository>()
    )
}
