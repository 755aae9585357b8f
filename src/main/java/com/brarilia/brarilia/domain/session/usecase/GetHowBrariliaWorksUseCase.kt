/*
 * Decides whether the how-it-works tooltip shows, and every return is a Success. A disabled flag
 * or a purchased user gives false. Otherwise the last-seen record decides: its retry count must be
 * under the cap and at least one full hour must have passed since it was last seen. If that record
 * can't be read, the tooltip shows.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import java.util.Date
import java.util.concurrent.TimeUnit

private const val ONE_HOUR =
    1 // the number of hours to wait until showing the tooltip again if retry attempt is less than MAX_TOOLTIP_RETRIES

private const val MAX_TOOLTIP_RETRIES = 3

class GetHowBrariliaWorksUseCase(
    private val sessionRepository: SessionRepository,
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        if (!experimentsRepository.isFeatureFlagEnabled("android-how-brarilia-works-tooltip")) {
            return Result.Success(false)
        }

        val userResult = sessionRepository.getUser()
        val user = userResult.dataOrNull
        // A failed user lookup leaves user null, so it does not stop the tooltip.
        if (user != null && user.hasPurchased) {
            return Result.Success(false)
        }

        val tooltipSeenResult = sessionRepository.getHowBrariliaWorksTooltipLastSeen()
        val showTooltip = when (tooltipSeenResult) {
            is Result.Success -> {
                // With a cap of 3, attempts 0 to 2 may show the tooltip, but 3 or more never do.
                if (tooltipSeenResult.data.retryAttempt < MAX_TOOLTIP_RETRIES) {
                    val lastSeenDate = AppUtils.parseDateOrNull(
                        tooltipSeenResult.data.lastSeenDate,
                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                    )

                    if (lastSeenDate != null) {
                        // toHours truncates, so a record seen 59 minutes ago gives 0 and hides the
                        // tooltip, while 61 minutes gives 1 and shows it.
                        TimeUnit.MILLISECONDS.toHours(Date().time - lastSeenDate.time) >= ONE_HOUR
                    } else {
                        // A date that can't be parsed counts as never seen.
                        true
                    }
                } else {
                    false
                }
            }
            is Result.Failure -> true
        }

        return Result.Success(showTooltip)
    }
}
