package com.brarilia.brarilia.payment.viewmodel.state

/**
 * The carrier account couldn't be looked up: the driver has no account to show.
 */
object NoAccountState : PaymentState()
