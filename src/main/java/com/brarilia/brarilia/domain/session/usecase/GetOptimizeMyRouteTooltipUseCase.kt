/*
 * Decides whether the optimize-my-route tooltip shows, and it only ever returns a Success. Only
 * the feature flag gates it before the last-seen record is read, so purchase status is never
 * checked. A record under the retry cap that is at least one whole hour old shows the tooltip, and
 * so does a failed read.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.session.entity.TooltipSeenEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import java.util.Date
import java.util.concurrent.TimeUnit

private const val ONE_HOUR =
    1 // the number of hours to wait until showing the tooltip again if retry attempt is less than MAX_TOOLTIP_RETRIES

private const val MAX_TOOLTIP_RETRIES = 3

class GetOptimizeMyRouteTooltipUseCase(
    private val sessionRepository: SessionRepository,
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {

        // When the flag is off, false is returned before the session repository is touched.
        if (!experimentsRepository.isFeatureFlagEnabled("android-optimized-route")) {
            return Result.Success(false)
        }

        val optimizeMyRouteTooltipSeenResult: Result<TooltipSeenEntity> =
            sessionRepository.getOptimizeMyRouteTooltipLastSeen()

        val showTooltip = when (optimizeMyRouteTooltipSeenResult) {
            is Result.Success -> {
                // A retry count of 3 or more hides the tooltip whatever the date.
                if (optimizeMyRouteTooltipSeenResult.data.retryAttempt < MAX_TOOLTIP_RETRIES) {
                    val lastSeenDate = AppUtils.parseDateOrNull(
                        optimizeMyRouteTooltipSeenResult.data.lastSeenDate,
                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                    )

                    if (lastSeenDate != null) {
                        // Truncation to whole hours means 119 minutes counts as 1, which is
                        // enough, but 30 minutes counts as 0 and hides.
                        TimeUnit.MILLISECONDS.toHours(Date().time - lastSeenDate.time) >= ONE_HOUR
                    } else {
                        // A missing or malformed date counts as long enough ago.
                        true
                    }
                } else {
                    // The cap is reached here, so the tooltip stays hidden.
                    false
                }
            }
            is Result.Failure -> true
        }

        return Result.Success(showTooltip)
    }
}
