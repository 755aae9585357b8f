/*
 * Reads the installed version name from the app information manager and stores it in the session
 * repository, returning the repository's write result as is, including any Failure.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.platform.AppInformationManager
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class FetchAndCacheAppVersionUseCase(
  private val appInfoManager: AppInformationManager,
  private val sessionRepository: SessionRepository,
) : SimpleUseCase<Boolean> {
  override suspend fun getResult(): Result<Boolean> =
    sessionRepository.setAppVersion(appInfoManager.versionName)
}
