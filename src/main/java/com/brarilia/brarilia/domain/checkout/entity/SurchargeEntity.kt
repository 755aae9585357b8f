/*
 * Surcharge amount and percent text; a plain class, so instances compare by identity.
 */
package com.brarilia.brarilia.domain.checkout.entity

class SurchargeEntity(
    val amount: Double,
    val percent: String,
    waived: Boolean
)
