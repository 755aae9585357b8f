/*
 * Locks a fleet member's card by handing the parameters straight to the fleet repository.
 */
package com.brarilia.brarilia.domain.card.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.entity.MemberUpdateCardParams
import com.brarilia.brarilia.domain.fleet.repository.FleetRepository

class LockMemberCardUseCase(
    private val fleetRepository: FleetRepository
) : ComplexUseCase<MemberUpdateCardParams, CardEntity> {

    /**
     * Whatever Result the fleet repository returns, including a failure, becomes this use case's
     * result.
     */
    override suspend fun getResult(params: MemberUpdateCardParams): Result<CardEntity> =
        fleetRepository.lockMemberCard(params)

}
