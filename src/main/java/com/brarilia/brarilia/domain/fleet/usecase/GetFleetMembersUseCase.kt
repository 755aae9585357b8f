/*
 * Loads the member list for the Int id given by forwarding to getMembers; an empty list or a
 * Failure comes back exactly as the repository returns it.
 */
package com.brarilia.brarilia.domain.fleet.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fleet.entity.FleetMemberEntity
import com.brarilia.brarilia.domain.fleet.repository.FleetRepository

class GetFleetMembersUseCase(private val fleetRepository: FleetRepository) :
    ComplexUseCase<Int, List<FleetMemberEntity>> {

    override suspend fun getResult(params: Int): Result<List<FleetMemberEntity>> {
        return fleetRepository.getMembers(params)
    }
}
