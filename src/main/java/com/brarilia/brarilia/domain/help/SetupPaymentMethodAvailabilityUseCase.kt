/*
 * Decides whether payment method setup is offered: the result is true only when the user has not
 * purchased and the repository lists no payment methods.
 */
package com.brarilia.brarilia.domain.help

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SetupPaymentMethodAvailabilityUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        // A failed user lookup counts as not purchased, and a failed method lookup counts as none,
        // so errors lean toward returning true.
        val hasPurchased = when (val userResult = sessionRepository.getUser()) {
            is Result.Success -> userResult.data.hasPurchased
            is Result.Failure -> false
        }
        val hasMoreThanOneNetwork = when (val paymentMethodsResult = sessionRepository.getAllPaymentMethods()) {
            is Result.Success -> paymentMethodsResult.data.isNotEmpty()
            is Result.Failure -> false
        }
        return Result.Success(!hasPurchased && !hasMoreThanOneNetwork)
    }

}
