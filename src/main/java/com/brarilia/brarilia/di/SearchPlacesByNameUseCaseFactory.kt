/*
 * Supplies the place-by-name search use case to Koin, typed as ComplexUseCase<PlaceSearchParams,
 * List<PlaceEntity>> so callers see only that interface.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.geoservices.repository.params.PlaceSearchParams
import com.brarilia.brarilia.domain.geoservices.usecase.SearchPlacesByNameUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchPlacesByNameUseCaseFactory : Function2<Scope, DefinitionParameters,
    ComplexUseCase<PlaceSearchParams, List<PlaceEntity>>> {
  /**
   * Resolves GeoServicesRepository without a qualifier, which takes its unqualified binding, and
   * ignores the definition parameters.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplexUseCase<PlaceSearchParams, List<PlaceEntity>> =
      SearchPlacesByNameUseCase(
    scope.get<GeoServicesRepository>(),
  )
}
