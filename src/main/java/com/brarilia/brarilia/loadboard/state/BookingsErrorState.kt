/*
 * Booking-list failure state, built from the reported error's message.
 */
package com.brarilia.brarilia.loadboard.state

/**
 * Posted by both booking-intent loaders when their fetch fails.
 */
class BookingsErrorState(message: String) : EmptyState()
