/*
 * Builds BrariliaCardApi for Koin with RetrofitServiceBuilder, capturing the base URL when the
 * definition object is constructed and reusing it for every invocation.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.mudflapcard.datasource.remote.BrariliaCardApi
import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal class DataModule77(private val mainURL: String): (Scope, DefinitionParameters) -> BrariliaCardApi {
    override fun invoke(scope: Scope, it: DefinitionParameters): BrariliaCardApi {

        // The token authenticator interceptor comes from the scope under its type qualifier; a
        // registration without that qualifier would not be found.
        return RetrofitServiceBuilder.build(
            mainURL,
            BrariliaCardApi::class.java,
            scope.get<DefaultTokenAuthenticatorInterceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class))
        )
    }
}
