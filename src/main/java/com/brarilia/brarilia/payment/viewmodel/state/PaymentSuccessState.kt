package com.brarilia.brarilia.payment.viewmodel.state

import com.brarilia.brarilia.payment.viewmodel.PaymentEvent

/**
 * The card was removed.
 */
object PaymentSuccessState : PaymentEvent()
