/*
 * Implements the domain payment-credentials repository by forwarding each call unchanged to the
 * remote data source, so every Result, success or failure, is built there. Plaid link tokens are
 * fetched or refreshed for a given environment, while Stripe credentials take no arguments.
 */
package com.brarilia.brarilia.data.payment.credentials

import com.brarilia.brarilia.data.payment.credentials.remote.PaymentCredentialsRemoteDataSource
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.payment.credentials.repository.PaymentCredentialsRepository
import com.brarilia.brarilia.domain.platform.EnvironmentEntity

class DefaultPaymentCredentialsRepository(
    private val remoteDataSource: PaymentCredentialsRemoteDataSource
) : PaymentCredentialsRepository {
    override suspend fun getPlaidLinkToken(environment: EnvironmentEntity): Result<String> =
        remoteDataSource.getPlaidLinkToken(environment)

    /**
     * The id is passed through as given, with no check for empty or blank values at this layer.
     */
    override suspend fun refreshPlaidLinkToken(
        id: String,
        environment: EnvironmentEntity,
    ): Result<String> = remoteDataSource.refreshPlaidLinkToken(id, environment)

    override suspend fun getStripePaymentCredentials(): Result<PaymentCredentialsEntity> =
        remoteDataSource.getStripePaymentCredentials()
}
