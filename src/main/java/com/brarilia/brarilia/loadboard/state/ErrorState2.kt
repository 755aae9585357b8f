package com.brarilia.brarilia.loadboard.state

/**
 * Sits under ErrorState, the same parent as BookingIntentState.
 */
class ErrorState2(message: String) : ErrorState()
