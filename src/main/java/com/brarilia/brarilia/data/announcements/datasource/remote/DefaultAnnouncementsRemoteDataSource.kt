/*
 * Gets the API from the service provider, calls it, and hands the raw response to the JSON
 * announcement mapper.
 */
package com.brarilia.brarilia.data.announcements.datasource.remote

import com.brarilia.brarilia.data.announcements.datasource.remote.mapper.JsonResponseToAnnouncementList
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.domain.announcements.entity.AnnouncementEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result

class DefaultAnnouncementsRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<AnnouncementsApi>
) : AnnouncementsRemoteDataSource {

    override suspend fun getAll(): Result<List<AnnouncementEntity>> {
        return try {
            JsonResponseToAnnouncementList.mapFrom(serviceProvider.getService().getAll())
        } catch (e: Exception) {
            // An exception from getting the service, making the call or mapping becomes an
            // UnhandledError failure and is not rethrown.
            Result.Failure(Error.UnhandledError(e))
        }
    }
}
