/*
 * Supplies a Koin definition function that builds the current-location use case around a
 * GeoServicesRepository resolved from the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCurrentLocationDefinition : (Scope, DefinitionParameters) -> SimpleUseCase<PointEntity> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<PointEntity> {
        // No qualifier is given, so Koin resolves the GeoServicesRepository binding registered
        // without one and throws if none exists.
        val geoServicesRepository: GeoServicesRepository = scope.get()
        return GetCurrentLocationUseCase(geoServicesRepository)
    }
}
