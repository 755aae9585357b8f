/*
 * Wraps the Stripe publishable key carried by each environment.
 */
package com.brarilia.brarilia.domain.platform

data class StripeCredentials(val publishableKey: String)
