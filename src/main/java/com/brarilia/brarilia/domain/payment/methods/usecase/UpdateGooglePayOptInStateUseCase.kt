/*
 * Adjusts a Google Pay opt-in request, then stores it through the session repository; only the
 * Enabled variant can be changed, and other variants pass through as given.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.GooglePayOptInStateEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class UpdateGooglePayOptInStateUseCase(private val sessionRepository: SessionRepository) : ComplexUseCase<GooglePayOptInStateEntity, Boolean> {

    override suspend fun getResult(params: GooglePayOptInStateEntity): Result<Boolean> {
        // Google Pay becomes primary when requested or when no other payment method is known
        val correctedParams =
            if (params is GooglePayOptInStateEntity.Enabled) params.copy(setPrimary = params.setPrimary || sessionRepository.getAllPaymentMethods().dataOrNull?.isEmpty() == true) else params
        return sessionRepository.setGooglePayOptInState(correctedParams)
    }
}
