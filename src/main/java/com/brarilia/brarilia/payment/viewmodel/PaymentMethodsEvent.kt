package com.brarilia.brarilia.payment.viewmodel

/**
 * A one-off event of the transfer and cash-out screens.
 */
abstract class PaymentMethodsEvent
