/*
 * Records that the complete-profile upsell was dismissed by writing true through the session
 * repository, and returns the repository's result unchanged.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class DismissCompleteProfileUpsellUseCase(private val sessionRepository: SessionRepository) :
  SimpleUseCase<Boolean> {
  override suspend fun getResult(): Result<Boolean> =
    sessionRepository.setCompleteProfileUpsellDismissed(true)
}
