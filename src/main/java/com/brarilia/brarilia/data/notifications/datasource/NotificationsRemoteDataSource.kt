/*
 * Contract for the remote notifications source: fetch a summary or mark everything seen, each
 * reported as a Result.
 */
package com.brarilia.brarilia.data.notifications.datasource

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.notifications.entity.NotificationSummaryEntity

interface NotificationsRemoteDataSource {
    suspend fun getSummary(): Result<NotificationSummaryEntity>

    suspend fun markAllAsSeen(): Result<Boolean>
}
