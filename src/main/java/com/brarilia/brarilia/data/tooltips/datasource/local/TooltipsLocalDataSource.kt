/*
 * Contract for local tooltip storage: reads by group, batch saves and clearing everything, each
 * reporting its outcome as a Result.
 */
package com.brarilia.brarilia.data.tooltips.datasource.local

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.tooltips.model.TooltipEntity

interface TooltipsLocalDataSource {
    suspend fun getByGroup(group: String): Result<List<TooltipEntity>>

    suspend fun saveAll(tooltips: List<TooltipEntity>): Result<Boolean>

    suspend fun deleteAll(): Result<Boolean>
}
