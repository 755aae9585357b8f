/*
 * A PendingState subtype holding the amount as a String, not a number.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

internal class PaymentAmountEntered(
    val amount: String
): PendingState()
