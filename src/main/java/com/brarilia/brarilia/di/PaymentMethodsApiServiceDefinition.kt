/*
 * Builds the PaymentMethodsApiService for Koin through RetrofitServiceBuilder. It uses the base
 * URL given at construction and the token authenticator interceptor resolved from the scope under
 * its type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.data.payment.methods.remote.PaymentMethodsApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Separate instances can be created with different base URLs.
 */
class PaymentMethodsApiServiceDefinition(private val mainURL: String) : (Scope, DefinitionParameters) -> PaymentMethodsApiService {

    /**
     * The interceptor lookup uses a qualifier named after the interceptor's own class, so the
     * interceptor must be registered with that same qualifier.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): PaymentMethodsApiService =
        RetrofitServiceBuilder.build(mainURL, PaymentMethodsApiService::class.java,
            scope.get(DefaultTokenAuthenticatorInterceptor::class, TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))
}
