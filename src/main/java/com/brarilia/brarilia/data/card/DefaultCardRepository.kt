/*
 * Card repository that passes each call unchanged to the remote data source. Every Success or
 * Failure comes straight from there. It holds no cache and no state beyond that one dependency, so
 * the order of calls does not matter here.
 */
package com.brarilia.brarilia.data.card

import com.brarilia.brarilia.data.card.datasource.CardRemoteDataSource
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.ActivateCardEntity
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.entity.CreatePurchaseLockEntity
import com.brarilia.brarilia.domain.card.entity.UnlockMemberCardParams
import com.brarilia.brarilia.domain.card.repository.CardRepository

class DefaultCardRepository(
        private val cardRemoteDataSource: CardRemoteDataSource
) : CardRepository {

    override suspend fun enableCard(card: CardEntity): Result<CardEntity> =
        cardRemoteDataSource.enableCard(card)

    override suspend fun disableCard(card: CardEntity): Result<CardEntity> =
        cardRemoteDataSource.disableCard(card)

    override suspend fun getPinChangeWidgetUrl(params: CardEntity): Result<String> =
        cardRemoteDataSource.getPinChangeWidgetUrl(params)

    override suspend fun getActivationUrl(params: CardEntity): Result<String> =
        cardRemoteDataSource.getActivationUrl(params)


    /**
     * Takes the bare card id rather than a CardEntity, which matches the data source and the
     * lock_purchases path.
     */
    override suspend fun reLockPurchases(params: Int): Result<CardEntity> =
        cardRemoteDataSource.reLockPurchases(params)

    override suspend fun activateCard(params: ActivateCardEntity): Result<CardEntity> =
        cardRemoteDataSource.activateCard(params)

    /**
     * The fields set in params decide which identifier keys go into the request body; the data
     * source builds that body.
     */
    override suspend fun createPurchaseLockVerification(params: UnlockMemberCardParams): Result<CreatePurchaseLockEntity> =
        cardRemoteDataSource.createPurchaseLockVerification(params)

}
