package com.brarilia.brarilia.checkout.event

import com.brarilia.brarilia.common.architecture.livedata.EventProvider

/**
 * A single shared instance, so every sender and observer of payment method events uses one
 * provider.
 */
object PaymentMethodEventProvider : EventProvider<PaymentMethodEvent>()
