/*
 * View state carrying the message text from the reported save error.
 */
package com.brarilia.brarilia.stripe.viewmodel.state

internal class ErrorState(val message: String) : StripeViewState()
