/*
 * Reads the truck stop BrariliaPay tooltips flag via getTruckStopBrariliaPayTooltipsState and
 * passes the repository's Result through with no mapping or default.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetTruckStopBrariliaPayTooltipsStateUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        return sessionRepository.getTruckStopBrariliaPayTooltipsState()
    }
}
