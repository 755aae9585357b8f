package com.brarilia.brarilia.loadboard.state

/** The booked or quoted loads are being fetched; a booking is being made. */
object BookingLoadingState : EmptyState()

/** The user has no booked (or quoted) loads. */
object EmptyBookingsState : EmptyState()

/** The search found no loads. */
object EmptyLoadsState : LoadedState()

/** A load's details are being fetched. */
object LoadingState3 : RefreshingState()
