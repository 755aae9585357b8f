package com.brarilia.brarilia.payment.viewmodel.state

/**
 * The payment methods can't be loaded; the live updates for them are closed.
 */
object PaymentClosedState : PaymentUiState()
