/*
 * Message text plus a variant name, which alone is reassignable.
 */
package com.brarilia.brarilia.domain.checkout.entity

data class FeeWaivedText(
    val message: String,
    var variantName: String
)
