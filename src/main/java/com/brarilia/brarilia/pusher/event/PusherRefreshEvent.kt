package com.brarilia.brarilia.pusher.event

/** The payment-methods refresh, as the payment screen's handler names it. */
typealias PusherRefreshEvent = PaymentMethodEvent.Refresh
