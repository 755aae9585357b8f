/*
 * Supplies SuggestionsAPI to Koin as a definition function whose base URL is fixed at construction
 * and reused on every invocation.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.data.suggestions.datasource.remote.SuggestionsAPI
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal class DataModule67(private val mainURL: String): (Scope, DefinitionParameters) -> SuggestionsAPI {
    override fun invoke(scope: Scope, it: DefinitionParameters): SuggestionsAPI {

        // The interceptor is looked up by its type qualifier, so resolution fails unless it was
        // registered under that exact qualifier.
        return RetrofitServiceBuilder.build(
            mainURL,
            SuggestionsAPI::class.java,
            scope.get<DefaultTokenAuthenticatorInterceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class))
        )
    }
}
