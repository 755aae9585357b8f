/*
 * Suspending tooltip storage: getByGroup reads one group, and getAll supplies the full list that
 * is cached through deleteAll then saveAll.
 */
package com.brarilia.brarilia.domain.tooltips.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.tooltips.model.TooltipEntity

interface TooltipsRepository {
    suspend fun getAll(): Result<List<TooltipEntity>>
    suspend fun getByGroup(group: String): Result<List<TooltipEntity>>
    suspend fun saveAll(tooltips: List<TooltipEntity>): Result<Boolean>
    suspend fun deleteAll(): Result<Boolean>
}
