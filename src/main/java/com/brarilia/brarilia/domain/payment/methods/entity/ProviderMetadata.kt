/*
 * Holds provider-specific data for a payment method; plaid may be null.
 */
package com.brarilia.brarilia.domain.payment.methods.entity

public data class ProviderMetadata (
    val plaid: Plaid?
)
