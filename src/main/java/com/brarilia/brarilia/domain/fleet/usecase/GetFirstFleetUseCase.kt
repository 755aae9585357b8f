/*
 * Picks the first fleet from getFleetList and passes a Failure through unchanged; for a list of
 * three fleets only element zero is returned.
 */
package com.brarilia.brarilia.domain.fleet.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import com.brarilia.brarilia.domain.fleet.repository.FleetRepository

class GetFirstFleetUseCase(private val fleetRepository: FleetRepository) : SimpleUseCase<FleetInfoEntity?> {
    override suspend fun getResult(): Result<FleetInfoEntity?> {
        // An empty list becomes a Success holding null rather than a Failure, so callers must
        // check for null.
        return when (val result = fleetRepository.getFleetList()) {
            is Result.Success ->
                if (result.data.isEmpty()) Result.Success(null) else Result.Success(result.data.first())

            is Result.Failure -> result
        }
    }
}
