/*
 * Koin definition class that builds the Retrofit TransactionsApiService against a base URL
 * supplied at construction. It attaches the DefaultTokenAuthenticatorInterceptor resolved from the
 * scope, so building the service needs that interceptor to be registered first.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.checkout.datasource.remote.TransactionsApiService
import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The base URL is held for the lifetime of the definition object and reused on each invoke.
 */
internal class TransactionsApiServiceDefinition(
    private val mainURL: String
) : (Scope, DefinitionParameters) -> TransactionsApiService {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TransactionsApiService {
        // The interceptor is passed positionally after the two named arguments. It is looked up by
        // its concrete class plus a matching TypeQualifier, so an unqualified registration makes
        // this call throw.
        return RetrofitServiceBuilder.build(
            baseUrl = mainURL,
            serviceClazz = TransactionsApiService::class.java,
            scope.get<DefaultTokenAuthenticatorInterceptor>(
                qualifier = TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)
            )
        )
    }
}
