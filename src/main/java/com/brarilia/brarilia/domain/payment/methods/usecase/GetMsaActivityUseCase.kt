/*
 * Builds a transactions flow for the given parameter, scoped to the wallet carrier id of the user
 * held in the session.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import kotlinx.coroutines.flow.Flow

private const val NO_ID = "Unknown id"

class GetMsaActivityUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository,
    private val sessionRepository: SessionRepository,
) : ComplexUseCase<String, Flow<*>> {

    override suspend fun getResult(params: String): Result<out Flow<*>> {
        val walletCarrierId = getWalletCarrierId()
        val result = paymentMethodsRepository.getMsaTransactionsById(walletCarrierId, params)

        // Always wraps the repository's flow in a success, so this method itself never returns a
        // failure.
        return Result.Success(result)
    }

    private suspend fun getWalletCarrierId(): String {
        val user = sessionRepository.getUser().dataOrNull

        // Falls back to NO_ID when the user lookup fails or yields no user.
        return user?.walletCarrierId ?: NO_ID
    }
}
