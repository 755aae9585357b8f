/*
 * Decides whether admin tools are available: it needs a session user with an email on the company
 * domain and an enabled feature flag. It always returns Success, so a missing user or flag yields
 * false rather than a failure.
 */
package com.brarilia.brarilia.domain.admintool

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

private const val BRARILIA_EMAIL_DOMAIN = "company.example"

class GetAdminToolsAvailabilityUseCase(
    private val sessionRepository: SessionRepository,
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        val user = sessionRepository.getUser().getDataOrNull()
        val featureFlag = experimentsRepository
            .fetchFeatureFlagValue(
                flagKey = "android-admin-tools"
            )
            .getDataOrNull()

        // A flag that couldn't be fetched counts as disabled.
        val isFeatureEnabled = featureFlag?.enabled ?: false
        val email = user?.email
        val isCompanyUser = email != null && email.endsWith("@$BRARILIA_EMAIL_DOMAIN", ignoreCase = true)

        return Result.Success(
            data = isCompanyUser && isFeatureEnabled
        )
    }
}
