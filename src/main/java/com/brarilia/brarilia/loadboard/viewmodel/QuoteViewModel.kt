/*
 * Holds bookingState for the quote screen, which quoteBooking fills with its loading state, the
 * created booking intent or an error message.
 */
package com.brarilia.brarilia.loadboard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.loadboard.usecase.CreateBookingIntentUseCase

class QuoteViewModel(
    val createBookingIntentUseCase: CreateBookingIntentUseCase,
    val errorManager: ErrorReporter
) : JobsViewModel() {
    val bookingState = MutableLiveData<Any>()
}
