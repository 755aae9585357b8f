/*
 * Returns the stored default map style and falls back to NORMAL whenever the repository read
 * fails, so callers never receive a Failure from this use case.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.entity.MapStyle
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetDefaultMapStyleUseCase(private val sessionRepository: SessionRepository) :
  SimpleUseCase<MapStyle> {
  override suspend fun getResult(): Result<MapStyle> {
    val getDefaultStyleResult = sessionRepository.getDefaultMapStyle()
    return if (getDefaultStyleResult is Result.Success) {
      getDefaultStyleResult
    } else {
      Result.Success(MapStyle.NORMAL)
    }
  }
}
