package com.brarilia.brarilia.payment.model

/**
 * The payment method types could not be loaded.
 */
object AddPaymentMethodsErrorState : PaymentMethodBase()
