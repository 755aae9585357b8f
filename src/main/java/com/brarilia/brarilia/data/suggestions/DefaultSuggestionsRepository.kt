/*
 * Implements the suggestions repository by passing each create call straight to the remote data
 * source. The Result comes back unchanged, with no caching or local storage.
 */
package com.brarilia.brarilia.data.suggestions

import com.brarilia.brarilia.data.suggestions.datasource.SuggestionsRemoteDataSource
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.suggestions.repository.SuggestionsRepository
import com.brarilia.brarilia.domain.suggestions.usecase.params.CreateSuggestionParams

class DefaultSuggestionsRepository(
    private val suggestionsRemoteDataSource: SuggestionsRemoteDataSource
) : SuggestionsRepository {

    override suspend fun create(params: CreateSuggestionParams): Result<Boolean> =
        suggestionsRemoteDataSource.create(params)
}
