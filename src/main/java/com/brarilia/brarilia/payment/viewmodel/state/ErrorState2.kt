package com.brarilia.brarilia.payment.viewmodel.state

/**
 * A payment manager action failed with this message.
 */
class ErrorState2(val message: String) : ActionState()
