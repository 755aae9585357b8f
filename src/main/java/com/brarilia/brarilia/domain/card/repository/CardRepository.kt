/*
 * Declares the suspending card operations that the use cases call. Each returns a Result holding
 * either data or a failure. Activation, enabling, disabling and re-locking answer with a card. The
 * PIN-change and activation lookups answer with a URL string, and the purchase-lock call answers
 * with its verification entity.
 */
package com.brarilia.brarilia.domain.card.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.ActivateCardEntity
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.entity.CreatePurchaseLockEntity
import com.brarilia.brarilia.domain.card.entity.UnlockMemberCardParams

interface CardRepository {

    suspend fun activateCard(params: ActivateCardEntity): Result<CardEntity>

    suspend fun reLockPurchases(params: Int): Result<CardEntity>

    suspend fun disableCard(card: CardEntity): Result<CardEntity>

    suspend fun getPinChangeWidgetUrl(params: CardEntity): Result<String>

    suspend fun createPurchaseLockVerification(params: UnlockMemberCardParams): Result<CreatePurchaseLockEntity>

    suspend fun enableCard(card: CardEntity): Result<CardEntity>

    suspend fun getActivationUrl(params: CardEntity): Result<String>
}
