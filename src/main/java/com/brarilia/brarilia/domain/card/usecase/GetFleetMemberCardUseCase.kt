/*
 * Finds the card assigned to one driver within a fleet's card list. A fleet repository failure
 * passes through, while an empty list or no matching driver gives Success(null).
 */
package com.brarilia.brarilia.domain.card.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.entity.MemberCardParams
import com.brarilia.brarilia.domain.fleet.repository.FleetRepository

class GetFleetMemberCardUseCase(
    private val fleetRepository: FleetRepository
) : ComplexUseCase<MemberCardParams, CardEntity?> {
    override suspend fun getResult(params: MemberCardParams): Result<CardEntity?> {
        val cardsResult = fleetRepository.getCardList(params.fleetId)
        return when (cardsResult) {
            is Result.Success -> {
                if (cardsResult.data.isEmpty()) return Result.Success(null)
                // firstOrNull keeps the first equal driverId. For example, driverIds 3, 5, 5 with
                // params.driverId 5 return the first card with driverId 5.
                Result.Success(cardsResult.data.firstOrNull { it.driverId == params.driverId })
            }
            is Result.Failure -> cardsResult
        }
    }
}
