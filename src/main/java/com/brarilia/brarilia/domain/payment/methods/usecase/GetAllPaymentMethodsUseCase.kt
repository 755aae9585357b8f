/*
 * Builds the payment method list by taking the session's stored methods and, when the user has
 * opted into Google Pay, inserting a Google Pay entry. Without opt-in, or when the availability
 * check yields no data, the session result is returned as it is, failure included.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetGooglePayAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetAllPaymentMethodsUseCase(
    private val sessionRepository: SessionRepository,
    private val getGooglePayAvailabilityUseCase: GetGooglePayAvailabilityUseCase
) : SimpleUseCase<List<PaymentMethodEntity>> {
    override suspend fun getResult(): Result<List<PaymentMethodEntity>> {
        val result = sessionRepository.getAllPaymentMethods()
        val googlePayStatus = getGooglePayAvailabilityUseCase.getResult().dataOrNull
        return if (googlePayStatus?.hasOptedIn == true) {
            val googlePay = PaymentMethodEntity(
                paymentMethodId = "google_pay",
                type = PaymentMethodType.GOOGLE_PAY,
                isPrimary = googlePayStatus.isPrimaryPayment
            )
            val resultList = result.dataOrNull
            if (resultList.isNullOrEmpty()) {
                // A failed or empty session result still becomes a success here, with Google Pay
                // as the only method and marked primary.
                Result.Success(listOf(googlePay.copy(isPrimary = true)))
            } else {
                val paymentMethods = resultList.toMutableList()
                val indexOfPrimaryPayment = paymentMethods.indexOfFirst { it.isPrimary }
                // Keeps a single primary method: the old primary is demoted and Google Pay goes
                // first, so [A*, B] becomes [GPay*, A, B].
                if (googlePay.isPrimary) {
                    if (indexOfPrimaryPayment >= 0) paymentMethods[indexOfPrimaryPayment] =
                        paymentMethods[indexOfPrimaryPayment].copy(isPrimary = false)
                    paymentMethods.add(0, googlePay)
                } else {
                    // A non-primary Google Pay is placed right after the primary, so [A, B*, C]
                    // becomes [A, B*, GPay, C]; when no method is primary, Google Pay is not
                    // added.
                    if (indexOfPrimaryPayment >= 0) {
                        paymentMethods.add(indexOfPrimaryPayment + 1, googlePay)
                    }
                }
                Result.Success(paymentMethods)
            }
        } else {
            result
        }
    }
}
