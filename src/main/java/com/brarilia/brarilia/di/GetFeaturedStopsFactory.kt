/*
 * Builds a GetFeaturedStopsUseCase for Koin from a truck stops repository and a geo services
 * repository taken from the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.GetFeaturedStopsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetFeaturedStopsFactory : Function2<Scope, DefinitionParameters, GetFeaturedStopsUseCase> {

    /**
     * Both lookups pass a null qualifier, so each resolves by type alone and matches a definition
     * registered without a qualifier.
     */
    override operator fun invoke(scope: Scope, parameterHolder: DefinitionParameters): GetFeaturedStopsUseCase =
        GetFeaturedStopsUseCase(
            scope.get<TruckStopsRepository>(qualifier = null, parameters = null),
            scope.get<GeoServicesRepository>(qualifier = null, parameters = null),
        )
}
