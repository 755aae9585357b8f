/*
 * Compares the version name stored in the session with the app's current version name and reports
 * whether they differ.
 */
package com.brarilia.brarilia.domain.platform.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.platform.AppInformationManager
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class HasAppVersionUpgradedUseCase(
    private val appInformationManager: AppInformationManager,
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        return Result.Success(
            sessionRepository.getAppVersion()
                .dataOrNull?.let { prevVersionName -> prevVersionName != appInformationManager.versionName }
                ?: false
        )
    }
}
