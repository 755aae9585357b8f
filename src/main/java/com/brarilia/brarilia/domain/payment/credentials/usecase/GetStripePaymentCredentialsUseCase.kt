/*
 * Fetches Stripe payment credentials and returns that Result unchanged. When the fetch succeeds,
 * it also reads the session user and writes it back to the session as a side step.
 */
package com.brarilia.brarilia.domain.payment.credentials.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.payment.credentials.repository.PaymentCredentialsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetStripePaymentCredentialsUseCase(
    private val sessionRepository: SessionRepository,
    private val paymentCredentialsRepository: PaymentCredentialsRepository
) : SimpleUseCase<PaymentCredentialsEntity> {

    override suspend fun getResult(): Result<PaymentCredentialsEntity> {
        return paymentCredentialsRepository.getStripePaymentCredentials().also { credentialsResult ->
            if (credentialsResult is Result.Success) {
                // The user write-back runs only when both the credential fetch and the session
                // read succeed, and its outcome never changes the Result returned to the caller.
                sessionRepository.getUser().let { userResult ->
                    if (userResult is Result.Success) {
                        sessionRepository.setUser(userResult.data)
                    }
                }
            }
        }
    }
}
