/*
 * Pairs a purchase id string with a Long time value.
 */
package com.brarilia.brarilia.domain.checkout.entity

data class LatestPurchaseInfoEntity(
    val id: String,
    val time: Long
)
