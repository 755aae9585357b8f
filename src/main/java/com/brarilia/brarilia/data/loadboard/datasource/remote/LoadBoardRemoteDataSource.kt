/*
 * Declares the four suspending remote operations of the load board. Each returns a Result that
 * callers must check for success or failure.
 */
package com.brarilia.brarilia.data.loadboard.datasource.remote

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.loadboard.entity.BookingIntentEntity
import com.brarilia.brarilia.domain.loadboard.entity.LoadEntity
import com.brarilia.brarilia.domain.loadboard.repository.BookingIntentListType
import com.brarilia.brarilia.domain.loadboard.repository.CreateBookingParams
import com.brarilia.brarilia.domain.loadboard.repository.FindLoadsParams

interface LoadBoardRemoteDataSource {

    suspend fun findLoads(params: FindLoadsParams): Result<List<LoadEntity>>

    /**
     * The list type selects which set of postings is fetched, and the results come back as
     * LoadEntity, not BookingIntentEntity.
     */
    suspend fun getBookingIntents(listType: BookingIntentListType): Result<List<LoadEntity>>

    suspend fun getLoadDetails(id: Int): Result<LoadEntity>

    suspend fun createBookingIntent(params: CreateBookingParams): Result<BookingIntentEntity>
}
