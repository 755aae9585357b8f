/*
 * Decides whether to show the complete-profile upsell and, if so, which missing field to ask for.
 * Checks run in order and stop at the first one that fails: permanent dismissal, then a 14-day
 * snooze since the stored dismissal date, then the remote parameter that must be enabled, then the
 * cached user's carrier name and USDOT number. A Success always carries the state to show, and
 * every reason not to show comes back as a Failure.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.domain.account.entity.CompleteProfileStateEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import java.util.Date
import java.util.concurrent.TimeUnit

class GetCompleteProfileUpsellAvailabilityUseCase(
  private val sessionRepository: SessionRepository,
  private val parametersRepository: ParametersRepository,
) : SimpleUseCase<CompleteProfileStateEntity> {
  override suspend fun getResult(): Result<CompleteProfileStateEntity> {
    val isDismissed = sessionRepository.isCompleteProfileUpsellDismissed().isDataTrue()
    val dismissalDateString = sessionRepository.getCompleteProfileUpsellDismissalDate().dataOrNull
    // If no date is stored or it cannot be read, the snooze check is skipped.
    val dismissalDate =
      dismissalDateString?.let { AppUtils.parseDate(it, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX") }
    if (isDismissed) {
      return Result.Failure(
        Error.InternalError(
          message = "User has cancelled modal!",
        )
      )
    } else if (dismissalDate != null) {
      // A dismissal date in the future gives a negative span, which is below 14, so it still
      // counts as snoozed.
      val msSinceDismissal = Date().time - dismissalDate.time
      // toDays drops any part of a day, so 13 days and 23 hours reads as 13 and the modal stays
      // snoozed until 14 full days have passed.
      val daysSinceDismissal = TimeUnit.MILLISECONDS.toDays(msSinceDismissal)
      if (daysSinceDismissal < 14) {
        return Result.Failure(
          Error.InternalError(
            message = "User has snoozed modal!",
          )
        )
      }
    }
    val parameterResult = parametersRepository.getByCode("complete_profile_modal_status")
    return when (parameterResult) {
      is Result.Success -> {
        // A null parameter payload fails this check in the same way as false.
        val isParameterEnabled = parameterResult.data?.valueAsBoolean
        if (isParameterEnabled != true) {
          return Result.Failure(
            Error.InternalError(
              message = "Something went wrong getting global parameter!",
            )
          )
        }
        val userResult = sessionRepository.getUser()
        // If reading the user fails, that Failure is returned as is, without wrapping.
        when (userResult) {
          is Result.Success -> {
            val carrierName = userResult.data.carrierName
            val usdot = userResult.data.usdotNumber
            // Blank counts as missing, so a carrier name made only of spaces is still asked for.
            // Both missing gives All, and one missing gives just that field.
            when {
              carrierName.isNullOrBlank() && usdot.isNullOrBlank() ->
                Result.Success(CompleteProfileStateEntity.All)
              carrierName.isNullOrBlank() -> Result.Success(CompleteProfileStateEntity.CarrierName)
              usdot.isNullOrBlank() -> Result.Success(CompleteProfileStateEntity.USDOT)
              else ->
                Result.Failure(
                  Error.InternalError(
                    message = "User has already filled the info!",
                  )
                )
            }
          }
          is Result.Failure -> userResult
        }
      }
      is Result.Failure -> parameterResult
    }
  }
}
