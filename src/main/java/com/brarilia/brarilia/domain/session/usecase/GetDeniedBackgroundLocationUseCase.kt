/*
 * Asks the session repository whether the background-location upsell was denied and returns its
 * result unchanged, including any Failure.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetDeniedBackgroundLocationUseCase(private val sessionRepository: SessionRepository) :
  SimpleUseCase<Boolean> {
  override suspend fun getResult(): Result<Boolean> =
    sessionRepository.isBackgroundLocationUpsellDenied()
}
