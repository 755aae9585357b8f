/*
 * Passes each notification call, fetching the summary or marking all as seen, straight to the
 * remote data source and returns its Result unchanged.
 */
package com.brarilia.brarilia.data.notifications

import com.brarilia.brarilia.data.notifications.datasource.NotificationsRemoteDataSource
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.notifications.entity.NotificationSummaryEntity
import com.brarilia.brarilia.domain.notifications.repository.NotificationsRepository

/**
 * Does no caching or mapping, so all failure handling lives in the injected data source.
 */
class DefaultNotificationsRepository(
    private val notificationsRemoteDataSource: NotificationsRemoteDataSource

) : NotificationsRepository {

    override suspend fun getSummary(): Result<NotificationSummaryEntity> =
        notificationsRemoteDataSource.getSummary()

    override suspend fun markAllAsSeen(): Result<Boolean> =
        notificationsRemoteDataSource.markAllAsSeen()
}
