/*
 * Returns the URL of the PIN change widget for the given card, passing the card to the card
 * repository and returning its result unchanged.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.repository.CardRepository

class GetPinChangeUrlUseCase(
    private val cardRepository: CardRepository,
) : ComplexUseCase<CardEntity, String> {
    override suspend fun getResult(params: CardEntity): Result<String> =
        cardRepository.getPinChangeWidgetUrl(params)
}
