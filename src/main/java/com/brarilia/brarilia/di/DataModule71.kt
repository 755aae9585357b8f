/*
 * Creates RegionsAPI through RetrofitServiceBuilder for Koin, using the base URL captured in the
 * constructor; DataModule72 consumes the result.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.data.regions.datasource.remote.RegionsAPI
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal class DataModule71(private val mainURL: String): (Scope, DefinitionParameters) -> RegionsAPI {
    override fun invoke(scope: Scope, it: DefinitionParameters): RegionsAPI {

        // The token authenticator interceptor is resolved on each invocation by its type qualifier
        // and passed in as the third argument.
        return RetrofitServiceBuilder.build(
            mainURL,
            RegionsAPI::class.java,
            scope.get<DefaultTokenAuthenticatorInterceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class))
        )
    }
}
