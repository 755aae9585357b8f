/*
 * Fetches one payment method by id and merges it into the session's cached list of payment
 * methods. A failed fetch is returned unchanged and the session is not touched. On success, the
 * fresh entry replaces any cached entry with the same id before the whole list is written back,
 * and the fetched result is returned.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetPaymentMethodUseCase(
    private val sessionRepository: SessionRepository,
    private val paymentMethodsRepository: PaymentMethodsRepository,
) : ComplexUseCase<String, PaymentMethodEntity> {

    override suspend fun getResult(params: String): Result<PaymentMethodEntity> {
        val result = paymentMethodsRepository.getPaymentMethod(params)
        if (result !is Result.Success) return result

        val paymentMethodsResult = sessionRepository.getAllPaymentMethods()
        // If the cached list can't be read, the merge starts from an empty list, so the session
        // ends up holding only the fetched method.
        val paymentMethods = if (paymentMethodsResult is Result.Success) {
            paymentMethodsResult.data.toMutableList()
        } else {
            mutableListOf()
        }

        // Replace any cached entry for the same payment method with the fresh one
        paymentMethods.removeAll { it.paymentMethodId == result.data.paymentMethodId }
        paymentMethods.add(result.data)

        sessionRepository.setPaymentMethods(paymentMethods)

        return result
    }
}
