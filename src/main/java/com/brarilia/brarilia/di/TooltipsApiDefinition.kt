/*
 * Koin definition class that creates the Retrofit TooltipsApi service against a base URL fixed at
 * construction. The scope and parameters passed to invoke are not used.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.tooltips.datasource.remote.TooltipsApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The URL is captured once, and each invoke builds the service against it.
 */
internal class TooltipsApiDefinition(
    private val mainURL: String
) : (Scope, DefinitionParameters) -> TooltipsApi {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TooltipsApi {
        // No interceptor is passed here, unlike the transactions service, so these requests go out
        // without the token authenticator.
        return RetrofitServiceBuilder.build(
            baseUrl = mainURL,
            serviceClazz = TooltipsApi::class.java
        )
    }
}
