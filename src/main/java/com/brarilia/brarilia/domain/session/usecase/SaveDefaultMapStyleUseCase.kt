/*
 * Saves the chosen MapStyle as the default through the session repository and returns its Boolean
 * Result unchanged. No validation or mapping happens here, so storage failures come back to the
 * caller.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.entity.MapStyle
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveDefaultMapStyleUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<MapStyle, Boolean> {
    override suspend fun getResult(params: MapStyle): Result<Boolean> {
        return sessionRepository.setDefaultMapStyle(params)
    }
}
