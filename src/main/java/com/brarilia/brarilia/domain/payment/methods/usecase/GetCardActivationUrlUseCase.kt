/*
 * Fetches the activation URL for a card by passing the card entity straight to the card repository
 * and returning its result, success or failure, unchanged.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.repository.CardRepository

class GetCardActivationUrlUseCase(
    private val cardRepository: CardRepository
) : ComplexUseCase<CardEntity, String> {

    override suspend fun getResult(params: CardEntity): Result<String> =
        cardRepository.getActivationUrl(params)
}
