/*
 * Makes a payment method the primary one. Picking Google Pay only records an opt-in flag in the
 * session repository and leaves the account's default untouched. Any other method first clears an
 * existing Google Pay opt-in, then becomes the account's default payment method.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.usecase.GetGooglePayAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.methods.entity.GooglePayOptInStateEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SavePrimaryPaymentMethodUseCase(
    private val accountRepository: AccountRepository,
    private val sessionRepository: SessionRepository,
    private val getGooglePayAvailabilityUseCase: GetGooglePayAvailabilityUseCase
) : ComplexUseCase<PaymentMethodEntity, Boolean> {
    override suspend fun getResult(params: PaymentMethodEntity): Result<Boolean> {
        // The opt-in save's Result is returned as is, so choosing Google Pay never calls
        // setDefaultPaymentMethod.
        if (params.type == PaymentMethodType.GOOGLE_PAY) {
            return sessionRepository.setGooglePayOptInState(GooglePayOptInStateEntity.Enabled(true))
        } else {
            // Choosing another primary method turns off a previous Google Pay opt-in
            getGooglePayAvailabilityUseCase.getResult().dataOrNull?.let { availability ->
                if (availability.hasOptedIn) {
                    // This write's Result is ignored, so the default-method change below still
                    // runs if clearing the opt-in fails.
                    sessionRepository.setGooglePayOptInState(GooglePayOptInStateEntity.Enabled(false))
                }
            }
            return accountRepository.setDefaultPaymentMethod(params.paymentMethodId)
        }
    }
}
