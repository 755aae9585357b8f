/*
 * Reads when the background-location upsell was last seen and always succeeds: a stored entity is
 * passed through, and any failed read is replaced by a default entity.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.entity.BackgroundPermissionRetryEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetBackgroundLocationPermissionAvailabilityUseCase(
  private val sessionRepository: SessionRepository
) : SimpleUseCase<BackgroundPermissionRetryEntity> {
  override suspend fun getResult(): Result<BackgroundPermissionRetryEntity> {
    val lastSeenResult = sessionRepository.getBackgroundLocationUpsellLastSeen()
    return if (lastSeenResult is Result.Success) {
      Result.Success(lastSeenResult.data)
    } else {
      // The failure's error is discarded here, so callers only ever see this default and never a
      // Failure.
      Result.Success(BackgroundPermissionRetryEntity("", 0))
    }
  }
}
