package com.brarilia.brarilia.loadboard.state

import com.brarilia.brarilia.domain.loadboard.entity.BookingIntentEntity

/**
 * Carries one booking intent and shares the ErrorState parent with ErrorState2.
 */
class BookingIntentState(val intent: BookingIntentEntity) : ErrorState()
