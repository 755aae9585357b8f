/*
 * Implements the announcements repository by passing calls straight to the remote data source, so
 * its results and failures reach callers unchanged.
 */
package com.brarilia.brarilia.data.announcements

import com.brarilia.brarilia.data.announcements.datasource.remote.AnnouncementsRemoteDataSource
import com.brarilia.brarilia.domain.announcements.entity.AnnouncementEntity
import com.brarilia.brarilia.domain.announcements.repository.AnnouncementsRepository
import com.brarilia.brarilia.domain.base.Result

class DefaultAnnouncementsRepository(
    private val announcementsRemoteDataSource: AnnouncementsRemoteDataSource
) : AnnouncementsRepository {

    override suspend fun getAll(): Result<List<AnnouncementEntity>> = announcementsRemoteDataSource.getAll()
}
