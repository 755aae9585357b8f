package com.brarilia.brarilia.payment.viewmodel.state

import com.brarilia.brarilia.payment.viewmodel.PaymentEvent

/**
 * A card is being removed.
 */
object PaymentDetachingState : PaymentEvent()
