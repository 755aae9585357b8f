/*
 * Picks the default payment method by combining the session's saved methods with the Google Pay
 * opt-in state. A synthetic Google Pay entry wins when it qualifies; otherwise the saved primary
 * method is returned. Failures from either source become null rather than being passed on, so they
 * only narrow the choice.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetGooglePayAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetDefaultPaymentMethodUseCase(
    private val sessionRepository: SessionRepository,
    private val getGooglePayAvailabilityUseCase: GetGooglePayAvailabilityUseCase,
) : SimpleUseCase<PaymentMethodEntity> {

    override suspend fun getResult(): Result<PaymentMethodEntity> {
        val paymentMethods = sessionRepository.getAllPaymentMethods().dataOrNull
        // Only the first method that is flagged primary and has a non-blank id counts; a failed or
        // empty lookup leaves this null.
        val primaryMethod = paymentMethods?.find { it.isPrimary && it.paymentMethodId.isNotBlank() }
        val googlePayAvailability = getGooglePayAvailabilityUseCase.getResult().dataOrNull

        // Google Pay is used when opted in and either marked primary or no other primary method exists
        val shouldUseGooglePay = googlePayAvailability?.let {
            // Example: opted in and not primary, with a saved primary present, gives false; a
            // failed availability lookup falls through the elvis to false.
            it.hasOptedIn && (it.isPrimaryPayment || primaryMethod == null)
        } ?: false

        if (shouldUseGooglePay) {
            return Result.Success(
                PaymentMethodEntity(
                    paymentMethodId = "google_pay",
                    type = PaymentMethodType.GOOGLE_PAY,
                    isPrimary = true,
                ),
            )
        }

        return when {
            // Reached only when Google Pay does not qualify; with no usable primary method the
            // result is a failure, never a null success.
            primaryMethod != null -> Result.Success(primaryMethod)
            else -> Result.Failure(
                error = Error.InternalError(message = "It's not possible to determine default payment method"),
            )
        }
    }
}
