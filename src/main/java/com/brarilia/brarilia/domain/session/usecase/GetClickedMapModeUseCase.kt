/*
 * Asks the session repository whether the given map mode has been clicked, passing the mode
 * straight through and returning the repository's result unchanged.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.entity.MapMode
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetClickedMapModeUseCase(private val sessionRepository: SessionRepository) :
  ComplexUseCase<MapMode, Boolean> {
  override suspend fun getResult(params: MapMode): Result<Boolean> =
    sessionRepository.hasClickedMapMode(params)
}
