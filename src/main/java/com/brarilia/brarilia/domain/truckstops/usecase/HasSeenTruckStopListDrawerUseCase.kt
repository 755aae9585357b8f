/*
 * Reports whether the truck stop list drawer has been seen, as returned by the session repository.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class HasSeenTruckStopListDrawerUseCase(
    private val sessionRepository: SessionRepository,
) : SimpleUseCase<Boolean> {
    /**
     * Takes no params and returns the repository's Result unchanged.
     */
    override suspend fun getResult(): Result<Boolean> {
        return sessionRepository.hasSeenTruckStopListDrawer()
    }
}
