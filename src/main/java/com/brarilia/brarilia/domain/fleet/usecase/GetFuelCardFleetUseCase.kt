/*
 * Returns the first fleet from getFleetList only when its products include one with isFuelCard
 * set; otherwise it yields Success(null).
 */
package com.brarilia.brarilia.domain.fleet.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import com.brarilia.brarilia.domain.fleet.repository.FleetRepository

class GetFuelCardFleetUseCase(
    private val fleetRepository: FleetRepository
) : SimpleUseCase<FleetInfoEntity?> {

    override suspend fun getResult(): Result<FleetInfoEntity?> {
        return when (val result = fleetRepository.getFleetList()) {
            is Result.Failure -> result
            is Result.Success -> {
                if (result.data.isEmpty()) {
                    Result.Success(null)
                } else {
                    val fleet = result.data.first()
                    // Only the first fleet is checked, so a fuel-card product on a later fleet is
                    // ignored; a failed product lookup never becomes a Failure, since the outcome
                    // rests only on dataOrNull and firstOrNull.
                    when (fleetRepository.getFleetProducts(fleet.id).dataOrNull?.firstOrNull { it.isFuelCard }) {
                        null -> Result.Success(null)
                        else -> Result.Success(fleet)
                    }
                }
            }
        }
    }
}
