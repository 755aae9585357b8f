/*
 * Contract for saving, listing and clearing recent route searches; each operation suspends and
 * wraps its outcome in Result.
 */
package com.brarilia.brarilia.domain.routes

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.routes.entity.RouteSearchEntity

interface RouteRepository {
    suspend fun saveSearch(search: RouteSearchEntity): Result<Boolean>
    suspend fun getRecentSearches(): Result<List<RouteSearchEntity>>
    suspend fun deleteRecentSearches(): Result<Boolean>
}
