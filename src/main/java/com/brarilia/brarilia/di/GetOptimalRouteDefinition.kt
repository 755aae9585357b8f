/*
 * Creates the optimal-route use case for Koin from the GeoServicesRepository that the scope
 * resolves without a qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.geoservices.entity.RouteEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.geoservices.repository.params.RoutePointsParams
import com.brarilia.brarilia.domain.geoservices.usecase.GetOptimalRouteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Declaring the result as ComplexUseCase<RoutePointsParams, RouteEntity> lets callers depend on
 * that abstraction while invoke returns the concrete GetOptimalRouteUseCase.
 */
internal object GetOptimalRouteDefinition : Function2<Scope, DefinitionParameters, ComplexUseCase<RoutePointsParams, RouteEntity>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetOptimalRouteUseCase(
        scope.get<GeoServicesRepository>()
    )
}
