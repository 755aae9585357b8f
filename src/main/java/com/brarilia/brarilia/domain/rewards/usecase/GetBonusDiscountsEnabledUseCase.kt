/*
 * Turns the android-bonus-discounts feature flag, fetched from ExperimentsRepository, into a plain
 * Boolean behind the SimpleUseCase interface.
 */
package com.brarilia.brarilia.domain.rewards.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetBonusDiscountsEnabledUseCase(
    private val experimentsRepository: ExperimentsRepository
): SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        return experimentsRepository.fetchFeatureFlagValue(ANDROID_BONUS_DISCOUNTS).let {
            // This always yields Success. A failed flag fetch counts as disabled, so the value is
            // true only when the fetch succeeds and the flag is enabled.
            Result.Success(it is Result.Success && it.data.enabled)
        }
    }

    companion object {

        private const val ANDROID_BONUS_DISCOUNTS = "android-bonus-discounts"
    }
}
