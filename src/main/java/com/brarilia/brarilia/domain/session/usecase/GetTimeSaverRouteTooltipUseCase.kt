/*
 * Decides whether to show the time-saver route tooltip, and always returns a Success. If the
 * feature flag is off, the answer is false. Otherwise the stored last-seen record decides: the
 * tooltip shows when that record can't be read, when its date can't be parsed, or when at least an
 * hour has passed, but only while the retry count stays below the limit.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import java.util.Date
import java.util.concurrent.TimeUnit

class GetTimeSaverRouteTooltipUseCase(
    private val sessionRepository: SessionRepository,
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        val shouldShowTooltip = experimentsRepository.isFeatureFlagEnabled("android-optimized-route")

        var shouldShow = false
        if (shouldShowTooltip) {
            when (val tooltipSeen = sessionRepository.getTimeSaverRouteTooltipLastSeen()) {
                is Result.Failure -> shouldShow = true
                is Result.Success -> {
                    // When retryAttempt reaches 3 or more, the tooltip stays hidden whatever the
                    // date is.
                    if (tooltipSeen.data.retryAttempt < MAX_TOOLTIP_RETRIES) {
                        val lastSeenDate = AppUtils.parseDateOrNull(tooltipSeen.data.lastSeenDate, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                        if (lastSeenDate != null) {
                            val lastSeenMillis = lastSeenDate.time
                            val currentTimeMillis = Date().time
                            val timeDiffMillis = currentTimeMillis - lastSeenMillis
                            // toHours truncates, so a 90-minute gap gives 1 and shows the tooltip,
                            // while a 59-minute gap gives 0 and hides it. A last-seen date in the
                            // future gives a negative value and also hides it.
                            val timeDiffHours = TimeUnit.MILLISECONDS.toHours(timeDiffMillis)
                            shouldShow = timeDiffHours >= ONE_HOUR
                        } else {
                            shouldShow = true
                        }
                    }
                }
            }
        }
        return Result.Success(shouldShow)
    }
}

private const val ONE_HOUR = 1

private const val MAX_TOOLTIP_RETRIES = 3
