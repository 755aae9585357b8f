/*
 * Implements LoadBoardRepository by forwarding each of its four calls straight to the remote data
 * source and returning that source's Result unchanged. Its only state is that reference, so no
 * caching or retry happens here.
 */
package com.brarilia.brarilia.data.loadboard.datasource

import com.brarilia.brarilia.data.loadboard.datasource.remote.LoadBoardRemoteDataSource
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.loadboard.entity.BookingIntentEntity
import com.brarilia.brarilia.domain.loadboard.entity.LoadEntity
import com.brarilia.brarilia.domain.loadboard.repository.BookingIntentListType
import com.brarilia.brarilia.domain.loadboard.repository.CreateBookingParams
import com.brarilia.brarilia.domain.loadboard.repository.FindLoadsParams
import com.brarilia.brarilia.domain.loadboard.repository.LoadBoardRepository

/**
 * The caller supplies the data source, so the repository runs against any
 * LoadBoardRemoteDataSource implementation.
 */
class DefaultLoadBoardRepository(private val loadBoardRemoteDataSource: LoadBoardRemoteDataSource) :
    LoadBoardRepository {

    override suspend fun findLoads(params: FindLoadsParams): Result<List<LoadEntity>> {
        return loadBoardRemoteDataSource.findLoads(params)
    }

    override suspend fun getBookingIntents(listType: BookingIntentListType): Result<List<LoadEntity>> {
        return loadBoardRemoteDataSource.getBookingIntents(listType)
    }

    /**
     * The id is passed through as given; no range check is made here.
     */
    override suspend fun getLoadDetails(id: Int): Result<LoadEntity> {
        return loadBoardRemoteDataSource.getLoadDetails(id)
    }

    override suspend fun createBookingIntent(params: CreateBookingParams): Result<BookingIntentEntity> {
        return loadBoardRemoteDataSource.createBookingIntent(params)
    }
}
