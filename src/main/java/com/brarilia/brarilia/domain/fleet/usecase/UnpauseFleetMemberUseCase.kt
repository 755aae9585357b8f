/*
 * Reverses a pause by calling unfreezeMember with the member id, returning the member entity or
 * Failure exactly as the repository gives them.
 */
package com.brarilia.brarilia.domain.fleet.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fleet.entity.FleetMemberEntity
import com.brarilia.brarilia.domain.fleet.repository.FleetRepository

class UnpauseFleetMemberUseCase(private val fleetRepository: FleetRepository) :
    ComplexUseCase<Int, FleetMemberEntity> {
    override suspend fun getResult(params: Int): Result<FleetMemberEntity> {
        return fleetRepository.unfreezeMember(params)
    }
}
