/*
 * Use case with no input whose getResult passes false to the session repository's truck stop list
 * drawer setter and returns that call's Result unchanged.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class UpdateTruckStopListDrawerSeenUseCase(private val sessionRepository: SessionRepository) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> = sessionRepository.setTruckStopListDrawerSeen(false)
}
