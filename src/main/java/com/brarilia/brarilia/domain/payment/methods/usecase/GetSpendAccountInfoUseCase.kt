/*
 * Fetches the spend account's routing info from the payment methods repository, keyed by the
 * wallet carrier id of the current session user.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.msa.model.SpendAccountInfoEntity
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetSpendAccountInfoUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository,
    private val sessionRepository: SessionRepository,
) : SimpleUseCase<SpendAccountInfoEntity> {
    override suspend fun getResult(): Result<SpendAccountInfoEntity> =
        paymentMethodsRepository.getAccountRoutingInfo(
            carrierId = getWalletCarrierId()
        )


    /**
     * If the user can't be read or has no wallet carrier id, an empty string is passed as the
     * carrier id instead of failing the use case.
     */
    private suspend fun getWalletCarrierId(): String =
        sessionRepository.getUser()
            .dataOrNull?.walletCarrierId.orEmpty()
}
