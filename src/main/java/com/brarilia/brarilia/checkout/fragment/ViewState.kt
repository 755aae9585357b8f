package com.brarilia.brarilia.checkout.fragment

/**
 * The checkout sheet's screens (PaymentFlowFragment.render): the destination classes beside this
 * file, on the base R8 left them under. EmptyPaymentMethod (add a payment method), BuyFuelEvent
 * (reserve with a method), CheckoutFragmentStub (choose a method), ReservationDestination (the fuel
 * code), ReserveEvent (fueling), TransactionDestination (the receipt), TransactionPaymentMethod (a
 * failed payment, retry allowed or not), RetryPaymentEvent (confirm the new payment) and
 * AuthenticationDestination (3DS).
 */
typealias ViewState = com.facebook.appevents.h
