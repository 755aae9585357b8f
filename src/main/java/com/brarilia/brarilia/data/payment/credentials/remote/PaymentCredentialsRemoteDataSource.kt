/*
 * Each method returns a Result, with Plaid link tokens as plain strings and Stripe credentials as
 * a PaymentCredentialsEntity; refreshing additionally takes an existing id.
 */
package com.brarilia.brarilia.data.payment.credentials.remote

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.platform.EnvironmentEntity

interface PaymentCredentialsRemoteDataSource {
    suspend fun refreshPlaidLinkToken(id: String, environment: EnvironmentEntity): Result<String>
    suspend fun getPlaidLinkToken(environment: EnvironmentEntity): Result<String>
    suspend fun getStripePaymentCredentials(): Result<PaymentCredentialsEntity>
}
