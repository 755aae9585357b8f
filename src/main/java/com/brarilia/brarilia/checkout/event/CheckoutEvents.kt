package com.brarilia.brarilia.checkout.event

// The events posted on [CheckoutEventBus]; the purchases tab and the dashboard reload on each.

/** The checkout sheet was closed without a purchase. */
object CheckoutDismissed : CheckoutEvent()

/** A reservation was cancelled from the checkout. */
object CancelledReservationEvent : CheckoutEvent()

/** The driver left the checkout while a payment problem was shown. */
object CheckoutEventStop : CheckoutEvent()

/** The driver backed out of the checkout from its action sheet. */
object CheckoutEventCancel : CheckoutEvent()

/** A fuel purchase completed and its receipt was shown. */
object TransactionCompletedEvent : CheckoutEvent()

/** A purchase completed outside the checkout sheet (truck stop details). */
object CheckoutCompletedEvent : CheckoutEvent()

/** The driver asked to see a receipt from the fuel-code bar. */
object ReceiptEvent : CheckoutEvent()

/** The checkout finished loading, with the user refreshed. */
object CheckoutReady : CheckoutEvent()

/** The driver's payment methods changed (one added, removed or made primary). */
object PaymentMethodChangedEvent : CheckoutEvent()

/** The driver asked to try the payment again; the reservations are refreshed. */
object CheckoutEventRetry : CheckoutEvent()

/** The checkout closed after the user's session was refreshed. */
object CheckoutClosedEvent : CheckoutEvent()
