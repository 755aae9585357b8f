package com.brarilia.brarilia.domain.reservations.usecase

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.repository.params.GetAllReservationsParams
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.system.SystemRepository

/*

- Check if user has access token
    - If YES -> get local reservations -> any?
- Else check if user has the device id
    - If YES -> get local reservations -> any?

 */

class GetReservationAvailabilityUseCase(
    private val sessionRepository: SessionRepository,
    private val systemRepository: SystemRepository,
    private val reservationsRepository: ReservationsRepository,
) : SimpleUseCase<Boolean> {

    // true means we DO NOT HAVE reservations (or they could not be loaded)
    // false means we HAVE reservations
    override suspend fun getResult(): Result<Boolean> {
        // Failures from either lookup become null here instead of being returned.
        val credentialsResult = sessionRepository.getUserCredentials()
        val accessToken = if (credentialsResult is Result.Success) credentialsResult.data?.access else null
        val deviceResult = systemRepository.getDeviceIdentifier()
        val deviceToken = if (deviceResult is Result.Success) deviceResult.data else null

        // The access token takes precedence; the device identifier is used only when there is no
        // non-blank access token.
        val result = if (accessToken.isNullOrBlank()) {
            // With neither identifier there is nothing to look up, so this reports no
            // reservations.
            if (deviceToken.isNullOrBlank()) return Result.Success(true)

            reservationsRepository.getAll(
                GetAllReservationsParams(
                    uid = deviceToken,
                    loadStrategy = DataSourceType.Local
                )
            )
        } else {
            reservationsRepository.getAll(
                GetAllReservationsParams(
                    authorization = accessToken,
                    loadStrategy = DataSourceType.Local
                )
            )
        }

        return when (result) {
            is Result.Success -> {
                Result.Success(result.data.isEmpty())
            }

            is Result.Failure -> {
                // A failed local read is treated the same as having no reservations.
                Result.Success(true)
            }
        }
    }

}
