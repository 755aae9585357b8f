/*
 * Decides whether the push-notifications upsell may be shown again. It reads the time of the last
 * prompt from the session and the delay in hours from a remote parameter. With no previous prompt
 * the answer is always Success(true). Otherwise it succeeds only once the delay has passed, and
 * returns a Failure carrying a wait message while it has not.
 */
package com.brarilia.brarilia.domain.notifications.usecase

import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import java.util.concurrent.TimeUnit

/**
 * Delay in hours, used when the parameter or its integer value is null.
 */
private const val FALLBACK_DELAY_VALUE = 24

class GetNotificationsUpsellAvailabilityUseCase(
    private val parametersRepository: ParametersRepository,
    private val sessionRepository: SessionRepository
): SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        val lastPromptTimeStamp = sessionRepository.getPushNotificationsUpsellLastSeen().dataOrNull
        val lastPromptDate =
            AppUtils.parseDateOrNull(lastPromptTimeStamp, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        // If no date is obtained, whether nothing was stored or the text does not parse, the
        // upsell is allowed.
        return if (lastPromptDate == null) Result.Success(true)
        else {
            val upsellDelayParam = parametersRepository
                .getByCode("push_notifications_upsell_delay_android").dataOrNull
            val upsellDelay = upsellDelayParam?.valueAsInt ?: FALLBACK_DELAY_VALUE
            // toHours truncates the elapsed time. With a delay of 24, a prompt 30.5 hours ago
            // gives 30 and succeeds, while one 23.9 hours ago gives 23 and fails.
            if (TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - lastPromptDate.time) >= upsellDelay)
                Result.Success(true)
            else Result.Failure(
                Error.InternalError(
                    message = "Wait until $upsellDelay hrs to prompt the upsell again"
                )
            )
        }
    }
}
