/*
 * Forwards MemberUpdateCardParams to FleetRepository.unlockMemberCard and returns its
 * Result<CardEntity> as is; although it sits among the card use cases, the call goes through the
 * fleet repository rather than CardRepository.
 */
package com.brarilia.brarilia.domain.card.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.entity.MemberUpdateCardParams
import com.brarilia.brarilia.domain.fleet.repository.FleetRepository

class UnlockMemberCardUseCase(private val fleetRepository: FleetRepository) : ComplexUseCase<MemberUpdateCardParams, CardEntity> {
    override suspend fun getResult(params: MemberUpdateCardParams): Result<CardEntity> = fleetRepository.unlockMemberCard(params)
}
