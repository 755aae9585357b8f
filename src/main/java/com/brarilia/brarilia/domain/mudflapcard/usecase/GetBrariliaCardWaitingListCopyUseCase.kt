/*
 * Reads the brarilia_card_waiting_list_copy parameter and returns its string value as the copy
 * text, turning a failed lookup, a missing value or blank text into an InternalError.
 */
package com.brarilia.brarilia.domain.mudflapcard.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository

class GetBrariliaCardWaitingListCopyUseCase(
    private val parametersRepository: ParametersRepository
) : SimpleUseCase<String> {
    override suspend fun getResult(): Result<String> {
        val description = when (
            val result =
                parametersRepository.getByCode("brarilia_card_waiting_list_copy")
        ) {
            is Result.Success -> result.data?.valueAsString
            is Result.Failure -> null
        }

        return when {
            // isNullOrBlank also rejects whitespace-only text such as "  ", and it smart-casts
            // description to non-null for the else branch.
            description.isNullOrBlank() ->
                Result.Failure(Error.InternalError(message = "Copy isn't defined!"))

            else -> Result.Success(description)
        }
    }
}
