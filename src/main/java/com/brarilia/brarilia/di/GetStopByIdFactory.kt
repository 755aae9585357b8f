/*
 * Creates the use case that loads a single truck stop by a String key, combining the truck-stop
 * repository with the geo-services repository taken from the Koin scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.GetStopByIdUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetStopByIdFactory : Function2<Scope, DefinitionParameters, ComplexUseCase<String, TruckStopEntity>> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComplexUseCase<String, TruckStopEntity> {
        // Both repositories are fetched without a qualifier, unlike the session-based factories in
        // this package, so only an unqualified binding of each interface satisfies these lookups.
        val truckStopRepository = scope.get<TruckStopsRepository>()
        val geoServicesRepository = scope.get<GeoServicesRepository>()
        return GetStopByIdUseCase(
            truckStopsRepository = truckStopRepository,
            geoServicesRepository = geoServicesRepository
        )
    }
}
