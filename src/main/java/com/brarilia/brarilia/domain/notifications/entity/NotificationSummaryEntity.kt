/*
 * Data returned by the notifications summary: a title, a body and referral details.
 */
package com.brarilia.brarilia.domain.notifications.entity

import com.brarilia.brarilia.domain.referral.entity.ReferredEntity

data class NotificationSummaryEntity (
    val title: String,
    val body: String,
    val referred: ReferredEntity
)
