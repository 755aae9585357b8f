/*
 * Creates the Retrofit rewards API from the base URL held by the factory and the token
 * authenticator interceptor from Koin, in the same way as the invitation service factory.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.data.rewards.datasource.remote.RewardsApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Being a class rather than an object, each instance keeps its own mainURL, so separate instances
 * can point at different hosts.
 */
internal class RewardsApiFactory(
    private val mainURL: String
) : (Scope, DefinitionParameters) -> RewardsApi {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RewardsApi {
        // Only the token authenticator interceptor is passed, resolved under its class as type
        // qualifier, so its definition must use that qualifier.
        return RetrofitServiceBuilder.build(
            baseUrl = mainURL,
            service = RewardsApi::class.java,
            interceptors = arrayOf(
                scope.get<DefaultTokenAuthenticatorInterceptor>(
                    qualifier = TypeQualifier(
                        DefaultTokenAuthenticatorInterceptor::class
                    )
                ),
            )
        )
    }
}
