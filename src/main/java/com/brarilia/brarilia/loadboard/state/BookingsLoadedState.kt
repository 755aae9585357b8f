/*
 * Booked or quoted intents list posted after a successful, non-empty fetch.
 */
package com.brarilia.brarilia.loadboard.state

import com.brarilia.brarilia.domain.loadboard.entity.LoadEntity

/**
 * Each loader posts this only when result.data is not empty.
 */
class BookingsLoadedState(val bookings: List<LoadEntity>) : EmptyState()
