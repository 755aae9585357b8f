/*
 * Decides whether the spend account is enabled and always returns a Success. A true value from the
 * session repository answers at once; otherwise a remotely fetched feature flag decides.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class IsSpendAccountEnabledUseCase(
    private val sessionRepository : SessionRepository,
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        return if (sessionRepository.isSpendAccountEnabled()) {
            Result.Success(true)
        } else {
            // The flag is fetched with forceSync set. A failed fetch yields null through
            // dataOrNull, and null counts as disabled.
            val featureFlag = experimentsRepository.fetchFeatureFlagValue("android-release-msa", forceSync = true).dataOrNull
            Result.Success(featureFlag != null && featureFlag.enabled)
        }
    }
}
