/*
 * Creates the recent-searched-stops use case, which takes GetRecentSearchedParams and returns a
 * List<TruckStopEntity>, around the unqualified TruckStopsRepository from the given scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecentSearchedStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetRecentSearchedParams
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRecentSearchedStopsDefinition : Function2<
        Scope,
        DefinitionParameters,
        ComplexUseCase<GetRecentSearchedParams, List<TruckStopEntity>>
> {
    /**
     * Because no qualifier is passed, the repository must be registered as TruckStopsRepository
     * with no qualifier, and a binding that exists only under a qualifier would not match this
     * lookup.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = GetRecentSearchedStopsUseCase(
        scope.get<TruckStopsRepository>()
    )
}
