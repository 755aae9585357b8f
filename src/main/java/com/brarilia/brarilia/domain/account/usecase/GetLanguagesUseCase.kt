/*
 * Fetches the session's language list from the repository and turns a null or empty list into a
 * failure, so a success from this use case always holds at least one language.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetLanguagesUseCase(private val sessionRepository: SessionRepository) : SimpleUseCase<List<String>> {

    override suspend fun getResult(): Result<List<String>> {
        // A repository failure is passed through unchanged, keeping its own error.
        return when (val languages = sessionRepository.getLanguages()) {
            is Result.Success -> {
                // Both a null and an empty list give the same InternalError.
                if (languages.data.isNullOrEmpty())
                    Result.Failure(
                        Error.InternalError(
                            message = "Languages not available!"
                        )
                    )
                else
                    Result.Success(languages.data)
            }
            is Result.Failure -> languages
        }
    }
}
