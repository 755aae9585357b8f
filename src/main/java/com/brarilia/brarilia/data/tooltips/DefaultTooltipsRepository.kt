/*
 * Routes tooltip calls to two sources: getAll reads only from the remote source, while group
 * lookups, saving and deleting use the local store. Nothing here copies remote data into the local
 * store, so a caller must pass getAll's list to saveAll before getByGroup can find it.
 */
package com.brarilia.brarilia.data.tooltips

import com.brarilia.brarilia.data.tooltips.datasource.local.TooltipsLocalDataSource
import com.brarilia.brarilia.data.tooltips.datasource.remote.TooltipsRemoteDataSource
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.tooltips.model.TooltipEntity
import com.brarilia.brarilia.domain.tooltips.repository.TooltipsRepository

class DefaultTooltipsRepository(
    private val tooltipsLocalDataSource: TooltipsLocalDataSource,
    private val tooltipsRemoteDataSource: TooltipsRemoteDataSource
) : TooltipsRepository {
    /**
     * Goes to the remote source on every call; nothing is cached here.
     */
    override suspend fun getAll(): Result<List<TooltipEntity>> =
        tooltipsRemoteDataSource.getAll()

    override suspend fun getByGroup(group: String): Result<List<TooltipEntity>> =
        tooltipsLocalDataSource.getByGroup(group)

    override suspend fun saveAll(tooltips: List<TooltipEntity>): Result<Boolean> =
        tooltipsLocalDataSource.saveAll(tooltips)

    override suspend fun deleteAll(): Result<Boolean> =
        tooltipsLocalDataSource.deleteAll()
}
