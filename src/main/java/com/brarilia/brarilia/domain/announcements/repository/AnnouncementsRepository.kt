/*
 * Declares a suspending fetch of all announcements, returned as a list wrapped in a Result.
 */
package com.brarilia.brarilia.domain.announcements.repository

import com.brarilia.brarilia.domain.announcements.entity.AnnouncementEntity
import com.brarilia.brarilia.domain.base.Result

interface AnnouncementsRepository {
    suspend fun getAll(): Result<List<AnnouncementEntity>>
}
