/*
 * Declares the suspend contract for saving, deleting, fetching, syncing and reporting
 * transactions, and for keeping a latest-purchase record both overall and per stop id. Every call
 * returns a Result, and several reads take a DataSourceType to choose where they read from.
 */
package com.brarilia.brarilia.domain.checkout.repository

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.LatestPurchaseInfoEntity
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.usecase.params.ManualBrariliaChargeParams

interface TransactionsRepository {
    suspend fun save(purchase: TransactionEntity): Result<Boolean>

    suspend fun deleteAll(): Result<Boolean>

    suspend fun get(id: String): Result<TransactionEntity>

    suspend fun sync(ids: List<String>): Result<Boolean>

    suspend fun getAll(dataStrategy: DataSourceType): Result<List<TransactionEntity>>

    suspend fun getNeedSync(): Result<List<TransactionEntity>>

    suspend fun manualBrariliaCharge(params: ManualBrariliaChargeParams): Result<TransactionEntity>

    suspend fun saveLatestDate(info: LatestPurchaseInfoEntity): Result<Boolean>

    /**
     * GetLatestTransactionDateUseCase calls this before saveLatestDate whenever the remote latest
     * purchase differs from the stored one.
     */
    suspend fun deleteLatestDate(): Result<Boolean>

    /**
     * The use cases read this with Remote and then with Local, comparing the two ids to tell
     * whether the remote purchase is new.
     */
    suspend fun getLatestDate(source: DataSourceType): Result<LatestPurchaseInfoEntity>

    suspend fun saveLatestDateByStop(id: String, info: LatestPurchaseInfoEntity): Result<Boolean>

    /**
     * Callers read this with Remote and pass a Success straight to saveLatestDateByStop under the
     * same id.
     */
    suspend fun getLatestDateByStop(id: String, source: DataSourceType): Result<LatestPurchaseInfoEntity>

    suspend fun generateFuelCodesReport(): Result<Boolean>

    suspend fun generateTransactionReceipt(id: String): Result<Boolean>
}
