/*
 * Exposes route lookup as a ComplexUseCase: getResult passes the RoutePointsParams straight to the
 * repository's getOptimalRoute and returns its Result unchanged, with no validation, caching or
 * mapping.
 */
package com.brarilia.brarilia.domain.geoservices.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.RouteEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.geoservices.repository.params.RoutePointsParams

class GetOptimalRouteUseCase(
  private val geoServicesRepository: GeoServicesRepository
) : ComplexUseCase<RoutePointsParams, RouteEntity> {

  override suspend fun getResult(params: RoutePointsParams): Result<RouteEntity> {
    return geoServicesRepository.getOptimalRoute(params)
  }

}
