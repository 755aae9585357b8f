package com.brarilia.brarilia.payment.model

/**
 * The payment method types are being loaded.
 */
object AddPaymentMethodsLoadingState : PaymentMethodBase()
