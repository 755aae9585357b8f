/*
 * Supplies the truck's fuel parameters. It prefers the current vehicle on the stored user and
 * falls back to the session repository's saved fuel parameters when the user or vehicle is missing
 * or has no usable values.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.entity.TruckFuelParamsEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetTruckFuelParamsUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<TruckFuelParamsEntity> {
    override suspend fun getResult(): Result<TruckFuelParamsEntity> {
        val user = sessionRepository.getUser().dataOrNull
        if (user != null && user.currentVehicle != null) {
            val vehicle = user.currentVehicle
            // Either a positive mpg or a positive tank size is enough, and the missing one passes
            // through as null. For example, mpg 6.5 with no tank size still returns early.
            val hasFuelParams = (vehicle.mpg != null && vehicle.mpg > 0.0) || (vehicle.tankGallons != null && vehicle.tankGallons > 0)
            if (hasFuelParams) {
                return Result.Success(TruckFuelParamsEntity(tankSize = vehicle.tankGallons, truckMpg = vehicle.mpg))
            }
        }

        return sessionRepository.getTruckFuelParams()
    }

}
