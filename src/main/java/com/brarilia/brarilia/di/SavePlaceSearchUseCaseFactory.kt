package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.geoservices.usecase.SavePlaceSearchUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// Exposed as the generic use case type so it is registered under ComplexUseCase
internal val savePlaceSearchUseCaseFactory: (Scope, DefinitionParameters) -> ComplexUseCase<PlaceEntity, Boolean> =
    { scope: Scope, _: DefinitionParameters ->
        SavePlaceSearchUseCase(
            scope.get<GeoServicesRepository>()
        )
    }
