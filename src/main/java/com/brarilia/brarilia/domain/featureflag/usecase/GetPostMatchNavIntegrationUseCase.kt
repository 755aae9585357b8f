/*
 * Reports whether the post-match navigation integration flag is enabled; the repository already
 * yields a plain Boolean, which is returned wrapped in Result.Success, never as a failure.
 */
package com.brarilia.brarilia.domain.featureflag.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetPostMatchNavIntegrationUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        val isEnabled = experimentsRepository.isFeatureFlagEnabled("android-post-match-nav-integration")

        return Result.Success(isEnabled)
    }
}
