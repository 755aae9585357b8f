/*
 * Picks a default map zoom level. When the driver-distance feature flag is on and the session has
 * a driver range, the zoom is looked up in the flag's JSON payload by that range id. Otherwise it
 * comes from the map-zoom-level experiment value.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetMapZoomLevelUseCase(
    private val sessionRepository: SessionRepository,
    private val experimentsRepository: ExperimentsRepository
): SimpleUseCase<Double?> {

    override suspend fun getResult(): Result<Double?> {
        val experimentDataOrNull = experimentsRepository.fetchFeatureFlagVariant(
            "android-default-zoom-level-driver-distance-type"
        ).dataOrNull
        // Only an explicit false disables the flag path; a missing flag also falls back.
        if (experimentDataOrNull == null || experimentDataOrNull.enabled == false)
            return getMapZoomLevelValue()

        val driverRange = sessionRepository.getDriverRange().dataOrNull
        val driverRangeId = driverRange?.id ?: return getMapZoomLevelValue()

        // The flag payload maps driver range ids to zoom levels; fall back to the experiment on any parse problem
        return try {
            val payloadJson = experimentDataOrNull.payloadAsJsonObject()
            // A null payload yields Success(null) here rather than the fallback.
            Result.Success(payloadJson?.getDouble(driverRangeId))
        } catch (e: Exception) {
            getMapZoomLevelValue()
        }
    }

    /**
     * Never returns a failure: a failed fetch or a null valueAsDouble gives Success(null).
     */
    private suspend fun getMapZoomLevelValue(): Result.Success<Double?> =
        Result.Success(experimentsRepository.fetchExperimentVariant("android-map-zoom-level").dataOrNull?.valueAsDouble)
}
