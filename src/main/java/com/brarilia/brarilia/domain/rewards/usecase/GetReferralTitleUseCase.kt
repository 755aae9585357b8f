/*
 * Reads the referral modal title from the parameter stored under smart_referral_modal_title and
 * returns it only when it has non-whitespace text.
 */
package com.brarilia.brarilia.domain.rewards.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository

class GetReferralTitleUseCase(
    private val parametersRepository: ParametersRepository
) : SimpleUseCase<String> {
    override suspend fun getResult(): Result<String> {
        return when (val result = parametersRepository.getByCode("smart_referral_modal_title")) {
            is Result.Success -> {
                // Null data, a null value and a blank title each map to a generic internal error,
                // while a failed lookup is returned as it is.
                result.data?.valueAsString.let { title ->
                    if (!title.isNullOrBlank()) Result.Success(title)
                    else Result.Failure(Error.InternalError())
                }
            }
            is Result.Failure -> result
        }
    }
}
