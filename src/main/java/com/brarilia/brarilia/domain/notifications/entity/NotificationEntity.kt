/*
 * Holds one notification: its id, a type string and the referred entity.
 */
package com.brarilia.brarilia.domain.notifications.entity

import com.brarilia.brarilia.domain.referral.entity.ReferredEntity

data class NotificationEntity (
    val id: String,
    val notificationType: String,
    val referred: ReferredEntity,
)
