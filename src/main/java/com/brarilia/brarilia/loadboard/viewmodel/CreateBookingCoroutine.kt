/*
 * Books the load shown on the detail screen. It builds booking parameters from the loaded load's
 * id and offer rate, then reports progress through bookingState, followed by either the new
 * booking intent or an error message.
 */
package com.brarilia.brarilia.loadboard.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.loadboard.repository.CreateBookingParams
import com.brarilia.brarilia.domain.loadboard.repository.Nature
import com.brarilia.brarilia.loadboard.state.BookingIntentState
import com.brarilia.brarilia.loadboard.state.BookingLoadingState
import com.brarilia.brarilia.loadboard.state.ErrorState2

suspend fun LoadDetailViewModel.createBooking() {
    bookingState.postValue(BookingLoadingState)
    // loadEntity is set only when loadDetails succeeds, so loadDetails must have finished before
    // this call books anything.
    val loadEntity = loadEntity ?: return

    val params =
        CreateBookingParams(
            loadEntity.id,
            Nature.BOOKING,
            loadEntity.offerRate
        )

    // Failures pass through errorManager, and the message it returns is the text the screen shows.
    createBookingIntentUseCase
        .getResult(params)
        .let { result ->
            when (result) {
                is Result.Failure ->
                    bookingState.postValue(
                        ErrorState2(
                            errorManager
                                .report(result.error)
                                .message
                        )
                    )
                is Result.Success ->
                    bookingState.postValue(
                        BookingIntentState(result.data)
                    )
            }
        }
}
