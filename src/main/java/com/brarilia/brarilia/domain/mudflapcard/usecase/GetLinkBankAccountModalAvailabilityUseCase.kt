/*
 * Decides whether the bank account link modal may be shown. All four lookups run up front: user
 * present, remote parameter on, modal not seen before, and no recent skip. The first failing
 * check, in that order, picks the error message.
 */
package com.brarilia.brarilia.domain.mudflapcard.usecase

import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.common.utils.TimeUtils
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetLinkBankAccountModalAvailabilityUseCase(
    private val sessionRepository: SessionRepository,
    private val parametersRepository: ParametersRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        val hasUser = when (sessionRepository.getUser()) {
            is Result.Failure -> false
            is Result.Success -> true
        }

        val isEnabled = when(val parameterResult = parametersRepository.getByCode("modal_bank_account_link_android_status")) {
            is Result.Failure -> false
            is Result.Success -> parameterResult.data?.valueAsBoolean ?: false
        }

        // A failed lookup counts as not seen, which leaves the modal eligible.
        val hasSeenLinkBankAccount = when(val seenResult = sessionRepository.hasSeenLinkBankAccount()) {
            is Result.Failure -> false
            is Result.Success -> seenResult.data
        }

        // A failed lookup here also counts as not skipped.
        val hasSkipped = when(val skipDateResult = sessionRepository.getLinkBankAccountModalSkipDate()) {
            is Result.Failure -> false
            is Result.Success -> {
                // A skip hides the modal until 3 days have passed
                val skippedAt = DateUtils.toDate(skipDateResult.data, DateUtils.getISOPattern())
                // An unparseable date gives null and so false. A skip one day ago makes
                // hasElapsedDays false, so hasSkipped is true and the modal stays hidden.
                skippedAt?.let { !TimeUtils.hasElapsedDays(it, 3) } ?: false
            }
        }

        return when {
            hasUser.not() -> Result.Failure(Error.InternalError(message = "User is not logged in!"))
            isEnabled.not() -> Result.Failure(Error.InternalError(message = "Feature is not enabled!"))
            // Seen and skipped are plain flags, so true here blocks the modal, unlike the negated
            // checks above.
            hasSeenLinkBankAccount -> Result.Failure(Error.InternalError(message = "User has already seen link bank account!"))
            hasSkipped -> Result.Failure(Error.InternalError(message = "User has skipped modal!"))
            else -> Result.Success(true)
        }
    }
}
