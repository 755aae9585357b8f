/*
 * Supplies the place-searches use case to Koin, exposed only as ComplexUseCase<List<String>,
 * List<PlaceEntity>> and built around the geo services repository taken from the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.geoservices.usecase.GetPlaceSearchesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPlaceSearchesUseCaseFactory : Function2<Scope, DefinitionParameters, ComplexUseCase<List<String>,
    List<PlaceEntity>>> {
  /**
   * Unlike the session-backed factories, this lookup has no qualifier, so it takes the unqualified
   * GeoServicesRepository binding. The definition parameters are ignored.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplexUseCase<List<String>, List<PlaceEntity>> =
      GetPlaceSearchesUseCase(
    scope.get<GeoServicesRepository>(),
  )
}
