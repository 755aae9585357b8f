package com.brarilia.brarilia.domain.checkout.entity

/**
 * Only variantName is mutable; the other fields are fixed once built.
 */
data class AuthenticationSectionContent(
    val title: String,
    val description: String,
    val action: String,
    var variantName: String,
)
