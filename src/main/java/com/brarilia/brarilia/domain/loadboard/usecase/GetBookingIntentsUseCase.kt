/*
 * Fetches a list of loads for a given booking intent list type, delegating entirely to the load
 * board repository.
 */
package com.brarilia.brarilia.domain.loadboard.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.loadboard.entity.LoadEntity
import com.brarilia.brarilia.domain.loadboard.repository.BookingIntentListType
import com.brarilia.brarilia.domain.loadboard.repository.LoadBoardRepository

class GetBookingIntentsUseCase(private val loadBoardRepository: LoadBoardRepository) : ComplexUseCase<BookingIntentListType, List<LoadEntity>> {
    override suspend fun getResult(params: BookingIntentListType): Result<List<LoadEntity>> {
        // The list type is forwarded as the sole query input, and the repository's Result comes
        // back unchanged.
        return loadBoardRepository.getBookingIntents(params)
    }
}
