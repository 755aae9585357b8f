/*
 * Provides the payment methods repository to Koin, built on the remote data source resolved from
 * the scope. This is the last link in the chain from API service to data source to repository.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.data.payment.methods.remote.PaymentMethodsRemoteDataSource
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentMethodsRepositoryDefinition :
    (Scope, DefinitionParameters) -> PaymentMethodsRepository {

    /**
     * Needs PaymentMethodsRemoteDataSource to be resolvable from this scope.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): PaymentMethodsRepository =
        DefaultPaymentMethodsRepository(scope.get(PaymentMethodsRemoteDataSource::class))
}
