/*
 * Reports whether the user has enabled push notifications for weigh station visits, read from the
 * user's stored preferences. It always returns Success, never Failure.
 */
package com.brarilia.brarilia.domain.notifications.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

const val WEIGH_STATION_VISIT_PUSH_NOTIF = "weigh_station_visit"

class GetWeighStationVisitPushNotifAvailUseCase(private val sessionRepository: SessionRepository):
    SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        val user = sessionRepository.getUser().dataOrNull
        // A null at any step gives false: no user, no push map, no entry for the key, or a null
        // enabled flag.
        return Result.Success(
            user?.notificationPreferences?.push?.get(
                WEIGH_STATION_VISIT_PUSH_NOTIF
            )?.enabled == true
        )
    }
}
