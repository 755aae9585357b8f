/*
 * Fetches a route from the truck stops repository and, on success, fills in its stops before
 * returning it. Each stop takes the price entry at the same list index when the ids match, and
 * gets a distance from an optional reference point. The stop objects are changed in place inside
 * the same RouteEntity. A failure is passed through untouched.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geo.GeographicalComputations
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.entity.RouteEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopDynamicDataEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity

class SearchRouteUseCase(
    private val truckStopsRepository: TruckStopsRepository,
    private val geographicalComputations: GeographicalComputations
) : ComplexUseCase<RouteSearchParams, RouteEntity>{

    /**
     * Returns the very RouteEntity the repository produced, with its TruckStopMinimalEntity
     * objects mutated in place, so any other holder of those stop objects sees the new dynamicData
     * and distance values too.
     */
    override suspend fun getResult(params: RouteSearchParams): Result<RouteEntity> {
        val result : Result<RouteEntity> = truckStopsRepository.getRoutes(params)
        return when(result){
            is Result.Failure -> {
                result
            }
            is Result.Success -> {
                val routeEntity: RouteEntity = result.data
                val pricesList: List<TruckStopDynamicDataEntity> = routeEntity.prices
                val stopsList: List<TruckStopMinimalEntity> = routeEntity.truckStops
                // Example: stops [s1, s2, s3] with prices [p1 for s1, p2 for s3] give s1 its
                // price; s2 gets nothing because p2's id differs, and s3 gets nothing because
                // index 2 is past the end of the prices list.
                stopsList.forEachIndexed { index, truckStopMinimalEntity ->
                    // Prices are matched to stops by position and only applied when the ids agree
                    val dynamicData: TruckStopDynamicDataEntity? = pricesList.getOrNull(index)
                    if (dynamicData != null && dynamicData.truckStopId == truckStopMinimalEntity.id) {
                        truckStopMinimalEntity.dynamicData = dynamicData
                    }
                    // Without a reference point, distanceFromOrigin is left as the repository set
                    // it.
                    if(params.distanceReferencePoint != null){
                        val distanceFromOrigin = geographicalComputations.distanceBetween(params.distanceReferencePoint, truckStopMinimalEntity.locationPoint())
                        truckStopMinimalEntity.distanceFromOrigin = distanceFromOrigin
                    }
                }
                Result.Success(routeEntity)
            }
        }
    }
}
