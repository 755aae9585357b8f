/*
 * Declares the payment credential calls that the use cases depend on: one fetch of Stripe
 * credentials, plus getting or refreshing a Plaid link token for a given environment, each wrapped
 * in a Result.
 */
package com.brarilia.brarilia.domain.payment.credentials.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.platform.EnvironmentEntity

interface PaymentCredentialsRepository {
    suspend fun getStripePaymentCredentials(): Result<PaymentCredentialsEntity>
    suspend fun getPlaidLinkToken(environment : EnvironmentEntity): Result<String>
    suspend fun refreshPlaidLinkToken(id : String, environment : EnvironmentEntity): Result<String>
}
