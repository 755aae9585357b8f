/*
 * Declares top-level constants for the application model; JvmName sets the generated Java class
 * name to MsaApplicationModelKt.
 */
@file:JvmName("MsaApplicationModelKt")

package com.brarilia.brarilia.domain.msa.model

private const val MAX_OWNERS = 4
const val OWNERSHIP_PERCENTAGE = 25
private const val COUNTRY_CODE_USA = "USA"
private const val PHONE_COUNTRY_CODE_USA = "1"
private const val SPEND_CARD_TYPE = "spend_card"
private const val SPEND_PRODUCT_INTENT = "spend"
const val SSN4_LENGTH = 4
const val SSN9_LENGTH = 11
