/*
 * Pauses a fleet member by id by calling freezeMember, returning the member entity or the
 * repository's Failure without change.
 */
package com.brarilia.brarilia.domain.fleet.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fleet.entity.FleetMemberEntity
import com.brarilia.brarilia.domain.fleet.repository.FleetRepository

class PauseFleetMemberUseCase(private val fleetRepository: FleetRepository) : ComplexUseCase<Int, FleetMemberEntity> {
    override suspend fun getResult(params: Int): Result<FleetMemberEntity> {
        return fleetRepository.freezeMember(params)
    }
}
