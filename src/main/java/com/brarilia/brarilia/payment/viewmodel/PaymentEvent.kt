package com.brarilia.brarilia.payment.viewmodel

/**
 * The outcome of removing a card, for the screen to show once.
 */
abstract class PaymentEvent
