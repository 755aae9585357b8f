/*
 * Amount and expiry date of an expiring first-purchase reward, both optional.
 */
package com.brarilia.brarilia.domain.rewards.entity

import java.util.Date

data class ExpiringFirstPurchaseEntity(
    val amount: Double? = null,
    val expiresAt: Date? = null
)
