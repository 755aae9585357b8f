/*
 * Picks the payment method selection state. It returns DISABLED when the user can't be loaded, and
 * SELECTED when either the session store or the payment methods repository returns a non-empty
 * list. Otherwise it falls back to the onboarding selection saved in the session.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.PaymentMethodSelectionStateEntity
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetPaymentSelectionStateUseCase(
    private val sessionRepository: SessionRepository,
    private val paymentMethodsRepository: PaymentMethodsRepository
) : SimpleUseCase<PaymentMethodSelectionStateEntity> {

    override suspend fun getResult(): Result<PaymentMethodSelectionStateEntity> {
        val userResult = sessionRepository.getUser()
        // Only a Failure disables selection; the user data itself is never inspected.
        if (userResult is Result.Failure) {
            return Result.Success(
                PaymentMethodSelectionStateEntity.DISABLED
            )
        }

        val stripePaymentStateResult = sessionRepository.getAllPaymentMethods()
        if (stripePaymentStateResult is Result.Success && stripePaymentStateResult.data.isNotEmpty()) {
            return Result.Success(
                PaymentMethodSelectionStateEntity.SELECTED
            )
        }

        // This runs only when the session lookup failed or returned an empty list. A failure here
        // also falls through.
        val paymentMethodsResult = paymentMethodsRepository.getAllPaymentMethods()
        if (paymentMethodsResult is Result.Success && paymentMethodsResult.data.isNotEmpty()) {
            return Result.Success(
                PaymentMethodSelectionStateEntity.SELECTED
            )
        }

        // This is returned as is, so a Failure from this lookup reaches the caller.
        return sessionRepository.getOnboardingPaymentMethodSelection()
    }
}
