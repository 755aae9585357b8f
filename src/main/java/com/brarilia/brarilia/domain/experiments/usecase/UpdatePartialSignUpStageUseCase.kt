/*
 * Saves the progressive sign-up step the user has reached by handing it straight to the session
 * repository and returning that repository's Result as is.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.ProgressiveSignupStepEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class UpdatePartialSignUpStageUseCase(
  private val sessionRepository: SessionRepository
) : ComplexUseCase<ProgressiveSignupStepEntity, Boolean> {

  /**
   * Nothing is checked or changed here, so a success or a failure from setProgressiveSignupStep
   * passes straight to the caller.
   */
  override suspend fun getResult(params: ProgressiveSignupStepEntity): Result<Boolean> =
    sessionRepository.setProgressiveSignupStep(params)
}
