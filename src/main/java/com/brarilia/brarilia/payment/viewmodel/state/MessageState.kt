/*
 * Extends PaymentEvent rather than a UI state, carrying one message string.
 */
package com.brarilia.brarilia.payment.viewmodel.state

import com.brarilia.brarilia.payment.viewmodel.PaymentEvent

class MessageState(val message: String) : PaymentEvent()
