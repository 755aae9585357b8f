/*
 * Passes its Int parameter straight to CardRepository.reLockPurchases and returns that
 * Result<CardEntity> unchanged, adding no checks, mapping or error handling of its own.
 */
package com.brarilia.brarilia.domain.card.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.repository.CardRepository

class ReLockPurchasesUseCase(private val cardRepository: CardRepository) : ComplexUseCase<Int, CardEntity> {
    override suspend fun getResult(params: Int): Result<CardEntity> = cardRepository.reLockPurchases(params)
}
