/*
 * Hands the boolean params straight to SessionRepository.updatePreBuyOnBoardingState and returns
 * that call's result unchanged, adding no checks or mapping.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class UpdatePreBuyOnBoardingStateUseCase (
    private val sessionRepository: SessionRepository
) : ComplexUseCase<Boolean, Boolean> {

    override suspend fun getResult(params: Boolean)
            = sessionRepository.updatePreBuyOnBoardingState(params)
}
