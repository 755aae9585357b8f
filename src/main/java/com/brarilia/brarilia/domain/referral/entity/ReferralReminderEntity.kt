/*
 * Pairs a reminder's last-seen string with the name taken from the user's referral.
 */
package com.brarilia.brarilia.domain.referral.entity

data class ReferralReminderEntity(
    val lastSeenDate: String,
    val driverName: String,
)
