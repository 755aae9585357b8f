/*
 * Definition producing the use case that fetches place details for a string id, backed by the geo
 * services repository from the Koin scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.geoservices.entity.PlaceDetailEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.geoservices.usecase.GetPlaceDetailsByIdUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlaceDetailsByIdDefinition : Function2<Scope, DefinitionParameters, ComplexUseCase<String, PlaceDetailEntity>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComplexUseCase<String, PlaceDetailEntity> {
        // GeoServicesRepository is looked up without a qualifier, so the scope must hold an
        // unqualified binding for it, or Koin throws.
        return GetPlaceDetailsByIdUseCase(
            geoServicesRepository = scope.get<GeoServicesRepository>(),
        )
    }
}
