/*
 * Creates a booking intent by handing the caller's parameters straight to the load board
 * repository; the use case adds no checks, mapping or error handling of its own.
 */
package com.brarilia.brarilia.domain.loadboard.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.loadboard.entity.BookingIntentEntity
import com.brarilia.brarilia.domain.loadboard.repository.CreateBookingParams
import com.brarilia.brarilia.domain.loadboard.repository.LoadBoardRepository

class CreateBookingIntentUseCase(private val loadBoardRepository: LoadBoardRepository) : ComplexUseCase<CreateBookingParams, BookingIntentEntity> {
    override suspend fun getResult(params: CreateBookingParams): Result<BookingIntentEntity> {
       // The repository's Result, success or failure, goes back unchanged.
       return loadBoardRepository.createBookingIntent(params)
    }
}
