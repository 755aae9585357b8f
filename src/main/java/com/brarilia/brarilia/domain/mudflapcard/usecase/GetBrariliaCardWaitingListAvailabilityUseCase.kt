package com.brarilia.brarilia.domain.mudflapcard.usecase

import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.common.utils.TimeUtils
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetBrariliaCardWaitingListAvailabilityUseCase(
    private val sessionRepository: SessionRepository,
    private val parametersRepository: ParametersRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        // Check if user has a session
        val isUserLoggedIn = sessionRepository.getUser() is Result.Success

        // Check if it is available on Android
        val isUpsellAvailable = when (
            val result = parametersRepository.getByCode(
                "brarilia_card_waiting_list_android_status"
            )
        ) {
            is Result.Success -> result.data?.valueAsBoolean ?: false
            is Result.Failure -> false
        }

        // Check if there is a description available to show in the modal as body
        val description = when (
            val result = parametersRepository.getByCode(
                "brarilia_card_waiting_list_copy"
            )
        ) {
            is Result.Success -> result.data?.valueAsString
            is Result.Failure -> null
        }

        // Check if it is time for show the upsell modal again
        val lastDisplayDate = when (
            val result = sessionRepository.getBrariliaCardUpsellSkipDate()
        ) {
            is Result.Success -> DateUtils.toDate(
                value = result.data,
                formatPattern = DateUtils.getISOPattern()
            )
            is Result.Failure -> null
        }
        // Assumes elapsed time is 14 days in case there is no previous skip date.
        val hasElapsedTime = when (lastDisplayDate) {
            // A skip date that is not stored, fails to load, or yields no parsed date shows the
            // popup straight away.
            null -> true
            else -> TimeUtils.hasElapsedDays(lastDisplayDate, 14)
        }

        // The first failing check decides the error. For example, a logged-out user whose copy is
        // also blank gets "User session not found!".
        return when {
            !isUserLoggedIn -> Result.Failure(Error.InternalError(message = "User session not found!"))
            !isUpsellAvailable -> Result.Failure(Error.InternalError(message = "Popup is not available!"))
            // Whitespace-only copy also blocks the popup, matching the copy use case, so the modal
            // never opens without a body.
            description.isNullOrBlank() -> Result.Failure(Error.InternalError(message = "Description is not defined!"))
            !hasElapsedTime -> Result.Failure(Error.InternalError(message = "User must wait up to 14 days to see this popup!"))
            else -> Result.Success(true)
        }
    }
}
