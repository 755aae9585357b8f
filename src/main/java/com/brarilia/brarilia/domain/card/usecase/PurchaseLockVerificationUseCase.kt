/*
 * Starts a purchase-lock verification for a member card through the card repository.
 */
package com.brarilia.brarilia.domain.card.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CreatePurchaseLockEntity
import com.brarilia.brarilia.domain.card.entity.UnlockMemberCardParams
import com.brarilia.brarilia.domain.card.repository.CardRepository

class PurchaseLockVerificationUseCase(
    private val cardRepository: CardRepository
): ComplexUseCase<UnlockMemberCardParams, CreatePurchaseLockEntity>{
    /**
     * The unlock parameters are not validated here. They go to the repository as given, and its
     * Result is returned.
     */
    override suspend fun getResult(params: UnlockMemberCardParams):
        Result<CreatePurchaseLockEntity> = cardRepository.createPurchaseLockVerification(params)
}
