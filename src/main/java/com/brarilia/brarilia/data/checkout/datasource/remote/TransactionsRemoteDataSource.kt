/*
 * Remote contract for transactions that mirrors the API endpoints but returns domain entities
 * wrapped in Result. sync takes plain ids, and the report and receipt calls yield only a Boolean.
 */
package com.brarilia.brarilia.data.checkout.datasource.remote

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.LatestPurchaseInfoEntity
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.usecase.params.ManualBrariliaChargeParams

interface TransactionsRemoteDataSource {

    suspend fun sync(ids: List<String>): Result<Boolean>

    suspend fun getAll(): Result<List<TransactionEntity>>

    suspend fun getNeedSync(): Result<List<TransactionEntity>>

    suspend fun getLatestDate(): Result<LatestPurchaseInfoEntity>

    suspend fun getLatestDateByStop(id: String): Result<LatestPurchaseInfoEntity>

    suspend fun generateFuelCodesReport(): Result<Boolean>

    suspend fun generateTransactionReceipt(id: String): Result<Boolean>

    /**
     * Takes a params object and yields a single TransactionEntity.
     */
    suspend fun manualBrariliaCharge(params: ManualBrariliaChargeParams): Result<TransactionEntity>
}
