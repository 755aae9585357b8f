/*
 * Koin definition for SuggestionsRepository: it resolves the remote data source that DataModule68
 * supplies and hands it to DefaultSuggestionsRepository.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.suggestions.DefaultSuggestionsRepository
import com.brarilia.brarilia.data.suggestions.datasource.SuggestionsRemoteDataSource
import com.brarilia.brarilia.domain.suggestions.repository.SuggestionsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModule69: (Scope, DefinitionParameters) -> SuggestionsRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): SuggestionsRepository {
        // Resolved by interface type, so whichever SuggestionsRemoteDataSource binding the scope
        // holds is used.
        val dataSource = scope.get<SuggestionsRemoteDataSource>()

        return DefaultSuggestionsRepository(dataSource)
    }
}
