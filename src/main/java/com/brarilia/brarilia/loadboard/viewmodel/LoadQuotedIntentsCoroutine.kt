/*
 * Mirrors the booked-intents loader for the QUOTED list, but posts every state to filterState
 * instead of errorMessage.
 */
package com.brarilia.brarilia.loadboard.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.loadboard.repository.BookingIntentListType
import com.brarilia.brarilia.loadboard.state.BookingLoadingState
import com.brarilia.brarilia.loadboard.state.BookingsErrorState
import com.brarilia.brarilia.loadboard.state.BookingsLoadedState
import com.brarilia.brarilia.loadboard.state.EmptyBookingsState

/** Load quoted booking intents */
suspend fun LoadBoardSearchViewModel.loadQuotedIntentsCoroutine() {
    // Posted ahead of the fetch, so filterState shows loading while the use case suspends.
    filterState.postValue(BookingLoadingState)

    when (val result = getBookingIntentsUseCase.getResult(BookingIntentListType.QUOTED)) {
        is Result.Success -> {
            // An empty list gets EmptyBookingsState, so BookingsLoadedState here always holds at
            // least one intent.
            if (result.data.isEmpty()) {
                filterState.postValue(EmptyBookingsState)
            } else {
                filterState.postValue(BookingsLoadedState(result.data))
            }
        }

        is Result.Failure -> {
            // Reported through errorManager first, the same way the booked loader handles
            // failures.
            filterState.postValue(BookingsErrorState(errorManager.report(result.error).message))
        }
    }
}
