/*
 * Declares the suspending load board operations, each returning a Result: searching loads,
 * fetching one load, creating a booking intent, and listing booked or quoted intents.
 */
package com.brarilia.brarilia.domain.loadboard.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.loadboard.entity.BookingIntentEntity
import com.brarilia.brarilia.domain.loadboard.entity.LoadEntity

interface LoadBoardRepository {

    suspend fun findLoads(params: FindLoadsParams): Result<List<LoadEntity>>

    suspend fun getLoadDetails(
        id: Int
    ): Result<LoadEntity>

    suspend fun createBookingIntent(
        params: CreateBookingParams
    ): Result<BookingIntentEntity>

    suspend fun getBookingIntents(
        listType: BookingIntentListType
    ): Result<List<LoadEntity>>
}
