/*
 * Picks the signed-in user's card out of a fleet's card list, reading the list from the fleet
 * repository and the user from the session repository. A fleet failure is passed on. No cards, no
 * match or a failed user lookup all give Success(null).
 */
package com.brarilia.brarilia.domain.card.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.fleet.repository.FleetRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetFirstFleetCardUseCase(
    private val fleetRepository: FleetRepository,
    private val sessionRepository: SessionRepository
) : ComplexUseCase<Int, CardEntity?> {
    override suspend fun getResult(params: Int): Result<CardEntity?> {
        val cardsResult = fleetRepository.getCardList(params)
        return when (cardsResult) {
            is Result.Success -> {
                // An empty list returns early, so the session is never read.
                if (cardsResult.data.isEmpty()) return Result.Success(null)
                val user = sessionRepository.getUser()
                if (user is Result.Success) {
                    // A null user id is compared against 0. For example, cards with driverIds 7
                    // and 12 and a user id converting to 12 yield the driverId 12 card.
                    Result.Success(
                        cardsResult.data.find { it.driverId == user.data.id?.toInt() ?: 0 }
                    )
                } else {
                    Result.Success(null)
                }
            }
            is Result.Failure -> cardsResult
        }
    }
}
