/*
 * Decides whether to show the cost-saver route tooltip and always returns a Success. The feature
 * flag must be on. The tooltip then shows when no last-seen record can be read, when the stored
 * date cannot be parsed, or when fewer than three attempts have been made and at least one whole
 * hour has passed.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import java.util.Date
import java.util.concurrent.TimeUnit

class GetCostSaverRouteTooltipUseCase(
  private val sessionRepository: SessionRepository,
  private val experimentsRepository: ExperimentsRepository,
) : SimpleUseCase<Boolean> {
  override suspend fun getResult(): Result<Boolean> {
    val isFlagEnabled =
      experimentsRepository.isFeatureFlagEnabled("android-optimized-route") == true
    if (!isFlagEnabled)
      return Result.Success(false)
    val lastSeenResult = sessionRepository.getCostSaverRouteTooltipLastSeen()
    val shouldShow =
      if (lastSeenResult is Result.Success) {
        // With a limit of 3, attempts 0, 1 and 2 can still show the tooltip; from 3 on it stays
        // hidden.
        if (lastSeenResult.data.retryAttempt < MAX_TOOLTIP_RETRIES) {
          val date =
            AppUtils.parseDateOrNull(
              lastSeenResult.data.lastSeenDate,
              "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            )
          if (date != null) {
            val hoursSinceLastSeen = Date().time - date.time
            // toHours drops any part of an hour, so 59 minutes gives 0 and hides the tooltip,
            // while 61 minutes gives 1 and shows it.
            val hours = TimeUnit.MILLISECONDS.toHours(hoursSinceLastSeen)
            hours >= ONE_HOUR
          } else {
            true
          }
        } else {
          false
        }
      } else {
        true
      }
    return Result.Success(shouldShow)
  }
}

private const val MAX_TOOLTIP_RETRIES = 3

private const val ONE_HOUR = 1
