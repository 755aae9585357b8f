/*
 * Creates the Retrofit-backed ParametersApi for Koin. It points the service at a base URL fixed
 * when the definition is constructed and attaches the token authenticator interceptor taken from
 * the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.data.parameters.datasource.remote.ParametersApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * This is a class rather than an object because each instance carries its own base URL.
 */
class ParametersApiDefinition(private val mainURL: String) : (Scope, DefinitionParameters) -> ParametersApi {

    /**
     * The interceptor is looked up under a qualifier named after its own type, so an unqualified
     * registration of it will not match.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ParametersApi =
        RetrofitServiceBuilder.build(mainURL, ParametersApi::class.java, scope.get(DefaultTokenAuthenticatorInterceptor::class, TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))
}
