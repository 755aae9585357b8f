/*
 * Loads goals either from local storage or from a remote source, and keeps the local copy in step
 * with remote results. Local reads go straight to the rewards repository with no token. Any other
 * source first gets an access token from the session repository, fetches with it, then on success
 * clears and refills local storage before returning the same result. A failure of either the
 * credentials or the fetch is returned unchanged and leaves local storage untouched.
 */
package com.brarilia.brarilia.domain.rewards.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Result.Failure
import com.brarilia.brarilia.domain.base.Result.Success
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.rewards.entity.GoalEntity
import com.brarilia.brarilia.domain.rewards.repository.RewardsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetGoalsUseCase(
    private val sessionRepository: SessionRepository,
    private val rewardsRepository: RewardsRepository,
) : ComplexUseCase<StorageSource, List<GoalEntity>> {
    override suspend fun getResult(params: StorageSource): Result<List<GoalEntity>> {
        return when (params) {
            is StorageSource.LocalStorage -> rewardsRepository.getGoals(params)
            else -> {
                // The return inside this branch exits the whole function, so no fetch is attempted
                // without credentials.
                val accessToken = when (val authResult = sessionRepository.getSessionCredentials()) {
                    is Failure -> return authResult
                    is Success -> authResult.data.access
                }

                val result = rewardsRepository.getGoals(params, accessToken)

                when (result) {
                    is Failure -> return result
                    is Success -> {
                        val goalsData = result.data

                        // Replace the locally stored goals with the fresh ones
                        rewardsRepository.deleteGoals()
                        // Must run after deleteGoals, or the goals just saved would be wiped.
                        rewardsRepository.saveGoals(goalsData)

                        // The caller gets the fetched list as received, not a fresh read from
                        // local storage.
                        return result
                    }
                }
            }
        }
    }
}
