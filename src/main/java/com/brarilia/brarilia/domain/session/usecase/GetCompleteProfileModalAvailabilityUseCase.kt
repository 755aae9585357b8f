/*
 * Decides whether the complete-profile modal may be shown and, if so, which missing fields it
 * should ask for. Checks run in a fixed order: a permanent dismissal, a snooze still within two
 * weeks, a global parameter that must be on, and then the stored user's carrier name and USDOT
 * number. Every reason not to show the modal comes back as a Failure carrying an internal error. A
 * Success therefore only means there is something to ask for.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.common.utils.TimeUtils
import com.brarilia.brarilia.domain.account.entity.CompleteProfileStateEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Result.Failure
import com.brarilia.brarilia.domain.base.Result.Success
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetCompleteProfileModalAvailabilityUseCase(
    private val sessionRepository: SessionRepository,
    private val parametersRepository: ParametersRepository,
) : SimpleUseCase<CompleteProfileStateEntity> {
    override suspend fun getResult(): Result<CompleteProfileStateEntity> {
        // A failed read counts as not dismissed, and so does a null stored value, since only an
        // explicit true matches.
        val hasCancelCompleteProfile = when (val result = sessionRepository.isCompleteProfileUpsellDismissed()) {
            is Failure -> false
            is Success -> result.data == true
        }
        // A failed read or a missing date gives null, which means no snooze applies. Stored text
        // is parsed with the ISO pattern.
        val completeProfileSkipDate = when (val result = sessionRepository.getCompleteProfileUpsellDismissalDate()) {
            is Failure -> null
            is Success -> result.data?.let { DateUtils.toDate(it, DateUtils.getISOPattern()) }
        }

        // A permanent dismissal is checked before the snooze, so it wins even when a snooze date
        // also exists.
        if (hasCancelCompleteProfile) {
            return Failure(Error.InternalError(message = "User has cancelled modal!"))
        }

        // A snoozed modal stays hidden for two weeks
        if (completeProfileSkipDate != null && !TimeUtils.hasElapsedWeeks(completeProfileSkipDate, 2)) {
            return Failure(Error.InternalError(message = "User has snoozed modal!"))
        }

        // Unlike the two reads above, a failure here is returned as is. A missing parameter or a
        // null value counts as off.
        val completeProfileStatus = when (val result = parametersRepository.getByCode("complete_profile_modal_status")) {
            is Failure -> return result
            is Success -> result.data?.valueAsBoolean ?: false
        }

        if (!completeProfileStatus) {
            return Failure(Error.InternalError(message = "Something went wrong getting global parameter!"))
        }

        // A failure to load the user is passed on unchanged.
        val userData = when (val result = sessionRepository.getUser()) {
            is Failure -> return result
            is Success -> result.data
        }
        val carrierNameIsInvalid = userData.carrierName.isNullOrBlank()
        val usdotIsInvalid = userData.usdotNumber.isNullOrBlank()

        // Blank counts the same as null. For example, a blank carrier name with a filled USDOT
        // number gives CarrierName, and both empty give All.
        return if (carrierNameIsInvalid && usdotIsInvalid) {
            Success(CompleteProfileStateEntity.All)
        } else if (carrierNameIsInvalid) {
            Success(CompleteProfileStateEntity.CarrierName)
        } else if (usdotIsInvalid) {
            Success(CompleteProfileStateEntity.USDOT)
        } else {
            // Both fields are filled, so there is nothing left for the modal to ask.
            Failure(Error.InternalError(message = "User has already filled the info!"))
        }
    }
}
