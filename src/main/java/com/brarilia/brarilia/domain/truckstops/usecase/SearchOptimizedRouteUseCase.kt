/*
 * Gets optimized routes for the given params straight from the truck stop repository.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.OptimizedRouteEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository

class SearchOptimizedRouteUseCase(
    private val truckStopsRepository: TruckStopsRepository,
) : ComplexUseCase<GetOptimizedRouteParams, List<OptimizedRouteEntity>> {

    /**
     * Plain delegation with no checks or mapping, so the repository's success or failure Result
     * reaches the caller unchanged.
     */
    override suspend fun getResult(params: GetOptimizedRouteParams): Result<List<OptimizedRouteEntity>> {
        return truckStopsRepository.getOptimizedRoutes(params)
    }
}
