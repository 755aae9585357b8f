/*
 * Disables a card through the card repository, behind the shared use case interface.
 */
package com.brarilia.brarilia.domain.card.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.repository.CardRepository

class DisableCardUseCase(
    private val cardRepository: CardRepository
) : ComplexUseCase<CardEntity, CardEntity> {
    /**
     * The repository's Result is passed back untouched.
     */
    override suspend fun getResult(params: CardEntity): Result<CardEntity> =
        cardRepository.disableCard(params)
}
