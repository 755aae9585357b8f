/*
 * Declares the remote source for creating a suggestion and reports the outcome as a Boolean
 * Result.
 */
package com.brarilia.brarilia.data.suggestions.datasource

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.suggestions.usecase.params.CreateSuggestionParams

interface SuggestionsRemoteDataSource {
    suspend fun create(params: CreateSuggestionParams): Result<Boolean>
}
