/*
 * Exposes card activation through the shared ComplexUseCase interface, so callers depend on the
 * use case rather than the repository.
 */
package com.brarilia.brarilia.domain.card.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.ActivateCardEntity
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.repository.CardRepository

class ActivateCardUseCase(
    private val cardRepository: CardRepository
) : ComplexUseCase<ActivateCardEntity, CardEntity> {
    /**
     * Adds no checks of its own, so the repository's Result is returned as it comes, whether
     * success or failure.
     */
    override suspend fun getResult(params: ActivateCardEntity): Result<CardEntity> =
        cardRepository.activateCard(params)
}
