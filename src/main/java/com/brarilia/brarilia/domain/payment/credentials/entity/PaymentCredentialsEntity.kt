/*
 * Holds payment setup values, and the raw ephemeral key is typed Any, unlike the string fields.
 */
package com.brarilia.brarilia.domain.payment.credentials.entity

data class PaymentCredentialsEntity(
    val customer: String,
    val setupIntent: String,
    val ephemeralKey: String,
    val rawEphemeralKey: Any
)
