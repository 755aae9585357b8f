/*
 * Contract for the local store of transactions and latest-purchase info. It covers the whole set,
 * single transactions by id, and the latest info both overall and per stop id. Each call suspends
 * and returns a Result wrapper.
 */
package com.brarilia.brarilia.data.checkout.datasource.local

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.LatestPurchaseInfoEntity
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity

interface TransactionsLocalDataSource {

    suspend fun deleteAll(): Result<Boolean>

    suspend fun getAll(): Result<List<TransactionEntity>>

    suspend fun get(id: String): Result<TransactionEntity>

    suspend fun save(transactions: List<TransactionEntity>): Result<Boolean>

    suspend fun save(transaction: TransactionEntity): Result<Boolean>

    suspend fun getLatestDate(): Result<LatestPurchaseInfoEntity>

    suspend fun saveLatestDate(info: LatestPurchaseInfoEntity): Result<Boolean>

    suspend fun deleteLatestDate(): Result<Boolean>

    /**
     * Per-stop counterpart of getLatestDate, looked up by the same id that is passed to
     * saveLastedDateByStop.
     */
    suspend fun getLatestDateByStop(id: String): Result<LatestPurchaseInfoEntity>

    suspend fun saveLastedDateByStop(id: String, info: LatestPurchaseInfoEntity): Result<Boolean>
}
