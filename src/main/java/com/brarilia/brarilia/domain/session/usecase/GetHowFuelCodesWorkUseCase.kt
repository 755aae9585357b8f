/*
 * Decides whether the fuel-codes tooltip shows, and it always returns a Success. A disabled flag
 * or a purchased user gives false. Otherwise the stored last-seen record must have a retry count
 * under the cap and be at least a whole hour old. A failed read of that record shows the tooltip.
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

class GetHowFuelCodesWorkUseCase(
    private val sessionRepository: SessionRepository,
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        if (!experimentsRepository.isFeatureFlagEnabled("android-how-fuel-codes-work-tooltip")) {
            return Result.Success(false)
        }

        val userResult = sessionRepository.getUser()
        val user = userResult.dataOrNull
        // A user lookup that fails yields null here and does not hide the tooltip.
        if (user != null && user.hasPurchased) {
            return Result.Success(false)
        }

        val tooltipSeenResult = sessionRepository.getHowFuelCodesWorkTooltipLastSeen()
        val showTooltip = when (tooltipSeenResult) {
            is Result.Success -> {
                // Retry counts of 0, 1 and 2 pass the cap of 3. Counts of 3 or more hide the
                // tooltip for good.
                if (tooltipSeenResult.data.retryAttempt < MAX_TOOLTIP_RETRIES) {
                    val lastSeenDate = AppUtils.parseDateOrNull(
                        tooltipSeenResult.data.lastSeenDate,
                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                    )

                    if (lastSeenDate != null) {
                        // The hour difference is truncated: 90 minutes gives 1 and shows, and 45
                        // minutes gives 0 and hides. A future last-seen date gives a negative
                        // value and also hides.
                        TimeUnit.MILLISECONDS.toHours(Date().time - lastSeenDate.time) >= ONE_HOUR
                    } else {
                        // An unparseable stored date lets the tooltip show.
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
