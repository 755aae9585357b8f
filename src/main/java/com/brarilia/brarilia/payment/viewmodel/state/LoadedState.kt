package com.brarilia.brarilia.payment.viewmodel.state

/**
 * Loading is over; the progress is hidden.
 */
object LoadedState : ActionState()
