/*
 * Exposes RewardsRepository.getRedemptionOptions as a ComplexUseCase whose Int parameter is the
 * program id. It returns the repository's Result unchanged.
 */
package com.brarilia.brarilia.domain.rewards.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.rewards.entity.RedemptionOption
import com.brarilia.brarilia.domain.rewards.repository.RewardsRepository

class GetRedemptionOptionsUseCase(
    private val rewardsRepository: RewardsRepository
): ComplexUseCase<Int, List<RedemptionOption>> {
    override suspend fun getResult(params: Int): Result<List<RedemptionOption>> {
        return rewardsRepository.getRedemptionOptions(params)
    }
}
