package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

/**
 * The repository call's result is passed through as Any, so callers receive no typed value.
 */
class UpdateTruckStopListDrawerSeenUseCase(private val sessionRepository: SessionRepository) : SimpleUseCase {
    override suspend fun getResult(): Any = sessionRepository.setTruckStopListDrawerSeen(false)
}
