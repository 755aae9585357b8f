/*
 * Decides whether the language selector modal may be shown, answering Success(true) or a failure,
 * never false.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetLanguageSelectorAvailabilityUseCase(
    private val sessionRepository: SessionRepository,
    private val parametersRepository: ParametersRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        // Languages are available only when the lookup succeeds with a non-empty list.
        val langAvailable = sessionRepository.getLanguages().let {
            (it as? Result.Success)?.data?.isNotEmpty() == true
        }
        val user = sessionRepository.getUser()

        // A user with a null or blank language qualifies. A null user also passes, since its
        // language reads as null.
        if (user is Result.Success && user.data?.language.isNullOrBlank() && langAvailable) {
            return parametersRepository.getByCode("language_modal_status").let {
                // A failed parameter lookup is passed on unchanged.
                if (it !is Result.Success) return it as Result.Failure
                // A false or null value falls through to the failure below.
                if (it.data?.valueAsBoolean == true) return Result.Success(true)

                Result.Failure(Error.InternalError(message = "Modal not available!"))
            }
        }

        return Result.Failure(Error.InternalError(message = "Modal not available!"))
    }
}
