/*
 * Decides whether the fleet spending report is available by fetching the flag value for a fixed
 * key and using its enabled field.
 */
package com.brarilia.brarilia.domain.featureflag.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetFleetSpendingReportAvailabilityUseCase(
    private val experimentsRepository: ExperimentsRepository,
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        // Any fetch Failure yields Success(false), hiding the report instead of passing an error
        // to callers.
        return when (val result = experimentsRepository.fetchFeatureFlagValue("android-fleet-spending-report")) {
            is Result.Success -> {
                // Only the enabled field of the fetched value is used.
                Result.Success(result.data.enabled)
            }
            is Result.Failure -> Result.Success(false)
        }
    }
}
