/*
 * Contract for a remote source that returns all announcements wrapped in a Result.
 */
package com.brarilia.brarilia.data.announcements.datasource.remote

import com.brarilia.brarilia.domain.announcements.entity.AnnouncementEntity
import com.brarilia.brarilia.domain.base.Result

interface AnnouncementsRemoteDataSource {

    suspend fun getAll(): Result<List<AnnouncementEntity>>
}
