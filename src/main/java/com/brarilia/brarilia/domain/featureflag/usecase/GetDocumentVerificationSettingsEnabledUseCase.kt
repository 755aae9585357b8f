/*
 * Reads the android-document-verification-settings feature flag and always wraps the answer in
 * Success. True needs both a successful fetch and enabled set; an error or a disabled flag both
 * give false.
 */
package com.brarilia.brarilia.domain.featureflag.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetDocumentVerificationSettingsEnabledUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        val result =
            experimentsRepository.fetchFeatureFlagValue("android-document-verification-settings")

        return Result.Success(result is Result.Success && result.data.enabled)
    }
}
