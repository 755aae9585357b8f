/*
 * Contract for loading every tooltip remotely, with success or failure reported as a Result.
 */
package com.brarilia.brarilia.data.tooltips.datasource.remote

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.tooltips.model.TooltipEntity

interface TooltipsRemoteDataSource {
    suspend fun getAll(): Result<List<TooltipEntity>>
}
