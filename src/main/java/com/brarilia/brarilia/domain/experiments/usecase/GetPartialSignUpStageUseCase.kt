/*
 * Reads the progressive signup step from the session repository and returns it as this use case's
 * result, so callers depend on the use case rather than the repository.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.ProgressiveSignupStepEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetPartialSignUpStageUseCase(
  private val sessionRepository: SessionRepository
) : SimpleUseCase<ProgressiveSignupStepEntity> {
  override suspend fun getResult(): Result<ProgressiveSignupStepEntity> {
    // A failure is returned as is; a success is rewrapped with the same data.
    when (val result = sessionRepository.getProgressiveSignupStep()) {
      is Result.Failure -> return result
      is Result.Success -> return Result.Success(result.data)
    }
  }
}
