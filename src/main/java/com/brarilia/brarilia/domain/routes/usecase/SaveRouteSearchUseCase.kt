/*
 * Passes one route search to the route repository for saving and returns the repository's Result
 * unchanged, including its Boolean.
 */
package com.brarilia.brarilia.domain.routes.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.routes.RouteRepository
import com.brarilia.brarilia.domain.routes.entity.RouteSearchEntity

class SaveRouteSearchUseCase(
    private val routeRepository: RouteRepository
): ComplexUseCase<RouteSearchEntity, Boolean> {
    override suspend fun getResult(params: RouteSearchEntity): Result<Boolean> {
        return routeRepository.saveSearch(params)
    }
}
