/*
 * Fetches the top transactions for the given parameter, capped at TOP_TRANSACTIONS, for the
 * session user's wallet carrier id, and returns the repository result unchanged.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.MsaActivityEntity
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

/**
 * Upper limit on the entries requested; passed as the third repository argument.
 */
private const val TOP_TRANSACTIONS = 5

class GetMsaTopActivityUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository,
    private val sessionRepository: SessionRepository,
) : ComplexUseCase<String, List<MsaActivityEntity>> {

    override suspend fun getResult(params: String): Result<List<MsaActivityEntity>> {
        val walletCarrierId = getWalletCarrierId()
        return paymentMethodsRepository.getTopMsaTransactions(walletCarrierId, params, TOP_TRANSACTIONS)
    }

    private suspend fun getWalletCarrierId(): String {
        val user = sessionRepository.getUser().dataOrNull
        // Without a user from the session, the literal "0" is sent as the carrier id instead.
        return user?.walletCarrierId ?: "0"
    }
}
