/*
 * Produces the PaymentCredentialsApiService for Koin by handing RetrofitServiceBuilder the
 * configured base URL, the service interface class and the qualified token authenticator
 * interceptor.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.data.payment.credentials.remote.PaymentCredentialsApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * mainURL is captured once, so every service this instance builds targets that same base URL.
 */
class PaymentCredentialsApiServiceDefinition(private val mainURL: String) : (Scope, DefinitionParameters) -> PaymentCredentialsApiService {

    /**
     * The TypeQualifier must match the one used where DefaultTokenAuthenticatorInterceptor is
     * registered, or resolution fails when this runs.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): PaymentCredentialsApiService =
        RetrofitServiceBuilder.build(mainURL, PaymentCredentialsApiService::class.java, scope.get(DefaultTokenAuthenticatorInterceptor::class, TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))
}
