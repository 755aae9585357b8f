/*
 * Looks up one experiment flag and, only when it is present and enabled, returns the
 * push_notif_copy string from its payload as a success; in every other case it returns a failure.
 */
package com.brarilia.brarilia.domain.featureflag.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

const val PUSH_NOTIF_COPY_PROPERTY = "push_notif_copy"

class GetLocalGeofencesEnabledUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<String?> {

    override suspend fun getResult(): Result<String?> {
        val result = experimentsRepository.fetchFeatureFlagValue("android-local-radar-geofences")

        val flag = result.dataOrNull
        // A missing flag and a disabled flag give the same InternalError, so callers cannot tell
        // the two cases apart.
        return if (flag == null || !flag.enabled) {
            Result.Failure(
                Error.InternalError(message = "Feature flag is currently disabled")
            )
        } else {
            Result.Success(flag.payloadPropertyAsString(PUSH_NOTIF_COPY_PROPERTY))
        }
    }
}
