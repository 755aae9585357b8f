/*
 * Fetches the variant of the tracking flag for a fixed key and returns it wrapped in
 * DalratixFeatureFlagEntity, so callers get the whole variant rather than a plain Boolean.
 */
package com.brarilia.brarilia.domain.featureflag.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.featureflag.entity.DalratixFeatureFlagEntity

class GetFraudTrackingEnabledUseCase(
    private val experimentsRepository: ExperimentsRepository,
) : SimpleUseCase<DalratixFeatureFlagEntity> {

    /**
     * Unlike the Boolean flag use cases in this package, a fetch Failure is not replaced by a
     * default; the original error is passed on, so callers must handle Failure themselves.
     */
    override suspend fun getResult(): Result<DalratixFeatureFlagEntity> =
        when (val result =
            experimentsRepository.fetchFeatureFlagVariant("android-dalratix-tracking")) {
            is Result.Success -> {
                // The fetched variant is handed to DalratixFeatureFlagEntity, which interprets it.
                Result.Success(DalratixFeatureFlagEntity(result.data))
            }
            is Result.Failure -> Result.Failure(result.error)
        }
}
