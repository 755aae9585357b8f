/*
 * Reports whether the truck-stop seen tracking feature flag is enabled, as fetched from the
 * experiments repository.
 */
package com.brarilia.brarilia.domain.featureflag.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetTruckStopSeenTrackingEnabledUseCase(private val experimentsRepository: ExperimentsRepository) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        val result = experimentsRepository.fetchFeatureFlagValue("android-truck-stop-seen-tracking")
        // The `is` check smart-casts result so its data can be read, and any non-Success result
        // gives Success(false).
        return Result.Success(result is Result.Success && result.data.enabled)
    }
}
