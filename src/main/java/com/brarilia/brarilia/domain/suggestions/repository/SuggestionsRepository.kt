/*
 * Declares the suspending contract for creating a suggestion from CreateSuggestionParams, with the
 * outcome reported as a Result<Boolean>.
 */
package com.brarilia.brarilia.domain.suggestions.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.suggestions.usecase.params.CreateSuggestionParams

interface SuggestionsRepository {

    suspend fun create(
        params: CreateSuggestionParams
    ) : Result<Boolean>
}
