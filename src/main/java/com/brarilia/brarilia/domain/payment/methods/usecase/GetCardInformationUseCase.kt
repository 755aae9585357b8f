/*
 * Loads card information for the current user's wallet carrier by first reading the user from the
 * session, then asking the payment methods repository for that carrier's card.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetCardInformationUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository,
    private val sessionRepository: SessionRepository
) : SimpleUseCase<CardEntity> {
    /**
     * When the user cannot be read or has no walletCarrierId, an empty string is passed on to the
     * repository rather than failing here.
     */
    private suspend fun getWalletCarrierId(): String {
        return sessionRepository.getUser().dataOrNull?.walletCarrierId.orEmpty()
    }

    override suspend fun getResult() =
        paymentMethodsRepository.getCardInformation(getWalletCarrierId())
}
