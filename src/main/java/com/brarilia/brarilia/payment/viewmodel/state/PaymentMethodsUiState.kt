package com.brarilia.brarilia.payment.viewmodel.state

/**
 * No driver is known yet, so no live updates are subscribed.
 */
object PaymentMethodsUiState : PaymentUiState()
