/*
 * Records the onboarding video state in the session repository, passing the caller's Boolean
 * through unchanged and returning that repository's result as is.
 */
package com.brarilia.brarilia.domain.videotutorial.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class UpdateOnBoardingTutorialStateUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<Boolean, Boolean> {

    override suspend fun getResult(params: Boolean): Result<Boolean> =
        sessionRepository.updateOnBoardingVideoState(params)
}
