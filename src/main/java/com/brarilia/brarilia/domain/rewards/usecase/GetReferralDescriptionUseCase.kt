/*
 * Reads the referral modal description from the parameter stored under smart_referral_modal_copy
 * and returns it only when it holds non-whitespace text.
 */
package com.brarilia.brarilia.domain.rewards.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository

class GetReferralDescriptionUseCase(
    private val parametersRepository: ParametersRepository
) : SimpleUseCase<String> {
    override suspend fun getResult(): Result<String> {
        return when (val result = parametersRepository.getByCode("smart_referral_modal_copy")) {
            is Result.Success -> {
                // Missing parameter data, a null value and an empty or whitespace-only string all
                // become a generic internal error, while a repository failure is passed through
                // unchanged.
                result.data?.valueAsString.let { description ->
                    if (!description.isNullOrBlank()) Result.Success(description)
                    else Result.Failure(Error.InternalError())
                }
            }
            is Result.Failure -> result
        }
    }
}
