/*
 * Fetches BOOKED booking intents for LoadBoardSearchViewModel and posts the outcome to its
 * errorMessage LiveData: a loading state first, then the empty, loaded or error booking state.
 */
package com.brarilia.brarilia.loadboard.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.loadboard.repository.BookingIntentListType
import com.brarilia.brarilia.loadboard.state.BookingLoadingState
import com.brarilia.brarilia.loadboard.state.BookingsErrorState
import com.brarilia.brarilia.loadboard.state.BookingsLoadedState
import com.brarilia.brarilia.loadboard.state.EmptyBookingsState

suspend fun LoadBoardSearchViewModel.loadBookedIntentsCoroutine() {
    // Loading is posted before the suspend call, so observers see it while the fetch runs.
    errorMessage.postValue(BookingLoadingState)

    when (val result = getBookingIntentsUseCase.getResult(BookingIntentListType.BOOKED)) {
        is Result.Success -> {
            if (result.data.isEmpty()) {
                errorMessage.postValue(EmptyBookingsState)
            } else {
                errorMessage.postValue(BookingsLoadedState(result.data))
            }
        }

        is Result.Failure -> {
            // The failure goes through errorManager.report before its message is posted.
            errorMessage.postValue(BookingsErrorState(errorManager.report(result.error).message))
        }
    }
}
