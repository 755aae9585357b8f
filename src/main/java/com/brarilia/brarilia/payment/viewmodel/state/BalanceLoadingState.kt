package com.brarilia.brarilia.payment.viewmodel.state

/**
 * A transfer or cash-out is on its way.
 */
object BalanceLoadingState : PaymentState()
