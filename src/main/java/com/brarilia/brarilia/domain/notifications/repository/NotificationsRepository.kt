/*
 * Contract for loading the notifications summary and for marking every notification as seen, each
 * as a suspend call that returns a Result.
 */
package com.brarilia.brarilia.domain.notifications.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.notifications.entity.NotificationSummaryEntity

interface NotificationsRepository {
    suspend fun getSummary(): Result<NotificationSummaryEntity>
    suspend fun markAllAsSeen(): Result<Boolean>
}
