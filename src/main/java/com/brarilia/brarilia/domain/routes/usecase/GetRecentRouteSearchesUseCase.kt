/*
 * Fetches the recent route searches by delegating to the route repository, returning its Result
 * unchanged, so the caller handles both success and failure.
 */
package com.brarilia.brarilia.domain.routes.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.routes.RouteRepository
import com.brarilia.brarilia.domain.routes.entity.RouteSearchEntity

class GetRecentRouteSearchesUseCase(
    private val routeRepository: RouteRepository
): SimpleUseCase<List<RouteSearchEntity>> {
    override suspend fun getResult(): Result<List<RouteSearchEntity>> {
        return routeRepository.getRecentSearches()
    }
}
