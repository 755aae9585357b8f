package com.brarilia.brarilia.stripe.viewmodel.state

/**
 * A payment method is being saved; clears any earlier result.
 */
object StripeIdleState : StripeViewState()
