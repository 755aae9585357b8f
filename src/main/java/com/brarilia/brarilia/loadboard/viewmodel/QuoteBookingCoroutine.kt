/*
 * Requests a quote at a given rate. It sends a booking intent of nature QUOTE with the given
 * quantity and rate, posts a loading state, and then posts either the resulting intent or the
 * reported error's message on bookingState.
 */
package com.brarilia.brarilia.loadboard.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.loadboard.entity.BookingIntentEntity
import com.brarilia.brarilia.domain.loadboard.repository.CreateBookingParams
import com.brarilia.brarilia.domain.loadboard.repository.Nature
import com.brarilia.brarilia.loadboard.state.BookingIntentState
import com.brarilia.brarilia.loadboard.state.BookingLoadingState
import com.brarilia.brarilia.loadboard.state.ErrorState2

suspend fun QuoteViewModel.quoteBooking(quantity: Int, rate: Double) {
    bookingState.postValue(BookingLoadingState)

    // Unlike createBooking, the first parameter is the quantity argument and the rate comes from
    // the caller rather than from a loaded load, so no earlier detail fetch is needed.
    val params =
        CreateBookingParams(
            quantity,
            Nature.QUOTE,
            rate
        )

    createBookingIntentUseCase
        .getResult(params)
        .let { result: Result<BookingIntentEntity> ->
            when (result) {
                is Result.Failure -> {
                    bookingState.postValue(
                        ErrorState2(
                            errorManager
                                .report(result.error)
                                .message
                        )
                    )
                }
                is Result.Success ->
                    bookingState.postValue(
                        BookingIntentState(
                            result.data
                        )
                    )
            }
        }
}
