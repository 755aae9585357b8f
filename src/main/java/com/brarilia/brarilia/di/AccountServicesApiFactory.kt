/*
 * Builds the account-services Retrofit client for Koin. The base URL is fixed when the factory is
 * constructed, and each invocation takes the token-authenticator interceptor from the calling
 * scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.datasource.remote.AccountServicesAPI
import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal class AccountServicesApiFactory(private val mainURL: String) :
    (Scope, DefinitionParameters) -> AccountServicesAPI {
    /**
     * The definition parameters are not used. The interceptor lookup fails if the scope has no
     * definition registered under the interceptor's type qualifier.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountServicesAPI =
        RetrofitServiceBuilder.build(
            baseURL = mainURL,
            service = AccountServicesAPI::class.java,
            scope.get<DefaultTokenAuthenticatorInterceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class))
        )
}
