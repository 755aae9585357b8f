/*
 * Supplies the payment credentials repository for Koin by layering the default repository on top
 * of the remote data source resolved from the scope. Unlike the card repository, it takes no local
 * source.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.payment.credentials.DefaultPaymentCredentialsRepository
import com.brarilia.brarilia.data.payment.credentials.remote.PaymentCredentialsRemoteDataSource
import com.brarilia.brarilia.domain.payment.credentials.repository.PaymentCredentialsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentCredentialsRepositoryDefinition :
    (Scope, DefinitionParameters) -> PaymentCredentialsRepository {

    /**
     * Fails at resolution time if PaymentCredentialsRemoteDataSource cannot be resolved from the
     * scope.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): PaymentCredentialsRepository =
        DefaultPaymentCredentialsRepository(scope.get(PaymentCredentialsRemoteDataSource::class))
}
