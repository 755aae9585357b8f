/*
 * Gives Koin the payment credentials remote data source, built as the default implementation
 * around the PaymentCredentialsApiService resolved from the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.payment.credentials.remote.DefaultPaymentCredentialsRemoteDataSource
import com.brarilia.brarilia.data.payment.credentials.remote.PaymentCredentialsApiService
import com.brarilia.brarilia.data.payment.credentials.remote.PaymentCredentialsRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentCredentialsRemoteDataSourceDefinition :
    (Scope, DefinitionParameters) -> PaymentCredentialsRemoteDataSource {

    /**
     * The API service must be resolvable in this scope, and a new data source object is created on
     * each invocation.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): PaymentCredentialsRemoteDataSource =
        DefaultPaymentCredentialsRemoteDataSource(scope.get(PaymentCredentialsApiService::class))
}
