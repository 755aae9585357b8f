/*
 * Saves the payment method selection made during onboarding into the session. The
 * PaymentMethodSelectionStateEntity comes from the experiments domain but is stored through the
 * session repository. That repository's Result is returned as is.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.PaymentMethodSelectionStateEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class UpdatePaymentSelectionStateUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<PaymentMethodSelectionStateEntity, Boolean> {
    override suspend fun getResult(params: PaymentMethodSelectionStateEntity): Result<Boolean> {
        return sessionRepository.setOnboardingPaymentMethodSelection(params)
    }
}
