/*
 * Fetches all tooltips through the tooltips API and hands the raw response to the shared response
 * mapper.
 */
package com.brarilia.brarilia.data.tooltips.datasource.remote

import com.brarilia.brarilia.data.tooltips.datasource.remote.mapper.JsonResponseToTooltips
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.tooltips.model.TooltipEntity

class DefaultTooltipsRemoteDataSource(private val tooltipsApi: TooltipsApi) :
    TooltipsRemoteDataSource {
    override suspend fun getAll(): Result<List<TooltipEntity>> {
        return try {
            val response = tooltipsApi.getTooltips()
            JsonResponseToTooltips.mapFrom(response)
        } catch(ex: Exception) {
            // Exceptions from the request or from the mapping become an UnhandledError Failure
            // here, so they do not reach the caller.
            Result.Failure(Error.UnhandledError(ex))
        }
    }
}
