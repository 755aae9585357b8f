/*
 * Koin definition that wraps SuggestionsAPI, the type DataModule67 builds, in
 * DefaultSuggestionsRemoteDataSource, forming the middle link between the API and the suggestions
 * repository.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.suggestions.datasource.SuggestionsRemoteDataSource
import com.brarilia.brarilia.data.suggestions.datasource.remote.DefaultSuggestionsRemoteDataSource
import com.brarilia.brarilia.data.suggestions.datasource.remote.SuggestionsAPI
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModule68: (Scope, DefinitionParameters) -> SuggestionsRemoteDataSource {
    override fun invoke(scope: Scope, it: DefinitionParameters): SuggestionsRemoteDataSource {
        // Resolution throws if no SuggestionsAPI definition is registered.
        val api = scope.get<SuggestionsAPI>()
        return DefaultSuggestionsRemoteDataSource(api)
    }
}
