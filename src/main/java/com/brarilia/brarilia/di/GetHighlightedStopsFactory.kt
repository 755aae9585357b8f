/*
 * Builds a GetHighlightedStopsUseCase for Koin, wiring the same two repositories, in the same
 * order, as the featured stops factory.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.GetHighlightedStopsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetHighlightedStopsFactory : Function2<Scope, DefinitionParameters, GetHighlightedStopsUseCase> {

    /**
     * With null qualifiers, both repositories are found by type alone. A missing definition makes
     * scope.get throw before the use case is constructed.
     */
    override operator fun invoke(scope: Scope, parameterHolder: DefinitionParameters): GetHighlightedStopsUseCase =
        GetHighlightedStopsUseCase(
            scope.get<TruckStopsRepository>(qualifier = null, parameters = null),
            scope.get<GeoServicesRepository>(qualifier = null, parameters = null),
        )
}
