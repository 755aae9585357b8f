package com.brarilia.brarilia.payment.viewmodel.state

/**
 * Removing a payment method failed with this message.
 */
class PaymentMethodsErrorState(val message: String) : ActionState()
