/*
 * Creates a fleet from the name passed as the String params by forwarding to createFleet,
 * returning its Result unchanged, including any Failure.
 */
package com.brarilia.brarilia.domain.fleet.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import com.brarilia.brarilia.domain.fleet.repository.FleetRepository

class CreateFleetUseCase(private val fleetRepository: FleetRepository) : ComplexUseCase<String, FleetInfoEntity> {
    override suspend fun getResult(params: String): Result<FleetInfoEntity> {
        return fleetRepository.createFleet(params)
    }
}
