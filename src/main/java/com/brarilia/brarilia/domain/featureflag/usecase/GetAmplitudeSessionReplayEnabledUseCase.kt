/*
 * Reports whether the session replay flag is on by asking
 * ExperimentsRepository.isFeatureFlagEnabled with one fixed key and wrapping its Boolean in
 * Result.Success.
 */
package com.brarilia.brarilia.domain.featureflag.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetAmplitudeSessionReplayEnabledUseCase(
    private val experimentsRepository: ExperimentsRepository,
): SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        // No Failure branch exists here, so callers only ever receive Success.
        return Result.Success(
            experimentsRepository.isFeatureFlagEnabled("android-amplitude-session-replay-enabled")
        )
    }

}
