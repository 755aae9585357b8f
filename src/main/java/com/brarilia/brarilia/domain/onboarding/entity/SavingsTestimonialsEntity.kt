/*
 * Carries one savings testimonial, and every field is nullable and defaults to null, so a partial
 * record can still be built.
 */
package com.brarilia.brarilia.domain.onboarding.entity

data class SavingsTestimonialsEntity(
    val truckStopName: String? = null,
    val driverName: String? = null,
    val chain: String? = null,
    val amountSaved: Float? = null,
    val smallBrandedPinUrl: String? = null
)
