/*
 * Saves the MapMode the user last clicked into the session by passing it straight to the session
 * repository. The repository's Result is returned to the caller unchanged.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.entity.MapMode
import com.brarilia.brarilia.domain.session.repository.SessionRepository

internal class SetClickedMapModeUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<MapMode, Boolean> {
    override suspend fun getResult(params: MapMode): Result<Boolean> {
        return sessionRepository.setClickedMapMode(params)
    }
}
