/*
 * Definition for the use case that searches truck stops with filter params and returns a list of
 * truck stop entities, using the truck stops repository from the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByFilterUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.params.TruckStopFilterParams

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchTruckStopsByFilterDefinition : Function2<Scope, DefinitionParameters, ComplexUseCase<TruckStopFilterParams, List<TruckStopEntity>>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComplexUseCase<TruckStopFilterParams, List<TruckStopEntity>> {
        // TruckStopsRepository is fetched without a qualifier, unlike the session and account
        // repositories elsewhere in this package, so it must be registered unqualified.
        return SearchTruckStopsByFilterUseCase(
            truckStopsRepository = scope.get<TruckStopsRepository>()
        )
    }
}
