/*
 * Contract for the remote card operations. Each suspend call wraps its outcome in a Result, so
 * callers branch on Success or Failure.
 */
package com.brarilia.brarilia.data.card.datasource

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.ActivateCardEntity
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.entity.CreatePurchaseLockEntity
import com.brarilia.brarilia.domain.card.entity.UnlockMemberCardParams

interface CardRemoteDataSource {

    suspend fun enableCard(card: CardEntity): Result<CardEntity>

    suspend fun disableCard(card: CardEntity): Result<CardEntity>

    suspend fun getPinChangeWidgetUrl(params: CardEntity): Result<String>

    suspend fun getActivationUrl(params: CardEntity): Result<String>


    /**
     * Unlike the other operations, this one takes only the card's numeric id.
     */
    suspend fun reLockPurchases(card: Int): Result<CardEntity>

    suspend fun activateCard(params: ActivateCardEntity): Result<CardEntity>

    /**
     * Returns a CreatePurchaseLockEntity rather than a card.
     */
    suspend fun createPurchaseLockVerification(params: UnlockMemberCardParams): Result<CreatePurchaseLockEntity>
}
