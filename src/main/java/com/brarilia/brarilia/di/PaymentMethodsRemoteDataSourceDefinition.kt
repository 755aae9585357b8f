/*
 * Wires the payment methods remote data source for Koin as the default implementation around the
 * PaymentMethodsApiService taken from the resolving scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.payment.methods.remote.DefaultPaymentMethodsRemoteDataSource
import com.brarilia.brarilia.data.payment.methods.remote.PaymentMethodsApiService
import com.brarilia.brarilia.data.payment.methods.remote.PaymentMethodsRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentMethodsRemoteDataSourceDefinition :
    (Scope, DefinitionParameters) -> PaymentMethodsRemoteDataSource {

    /**
     * The API service must be resolvable here, and each call constructs a fresh data source.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): PaymentMethodsRemoteDataSource =
        DefaultPaymentMethodsRemoteDataSource(scope.get(PaymentMethodsApiService::class))
}
