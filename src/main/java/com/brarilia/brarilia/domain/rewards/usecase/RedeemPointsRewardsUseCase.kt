/*
 * Stamps the session user's id onto the redeem parameters, then passes them to the rewards
 * repository and returns its result unchanged.
 */
package com.brarilia.brarilia.domain.rewards.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.rewards.repository.RewardsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class RedeemPointsRewardsUseCase(
    private val rewardsRepository: RewardsRepository,
    private val sessionRepository: SessionRepository
) : ComplexUseCase<RedeemParams, Boolean> {

    override suspend fun getResult(params: RedeemParams): Result<Boolean> {
        // Overwrites the caller's params object in place; if getDataOrNull() or the id is null,
        // driverId becomes 0.
        params.driverId = sessionRepository.getUser().getDataOrNull()?.id?.toInt() ?: 0

        return rewardsRepository.redeemPointsRewards(params)
    }
}
