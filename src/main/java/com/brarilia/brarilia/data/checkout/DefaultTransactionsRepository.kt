/*
 * Routes transaction reads and writes between a local and a remote data source. For getAll, the
 * remote path fetches, sorts newest first and then replaces the local cache with the sorted list.
 * The local path only reads and sorts the cached copy, so a local read reflects the last
 * successful remote fetch. The latest-date getters choose their source by type too, but send every
 * non-Local type to the remote source. Single-item reads, saves and deletes touch only the local
 * source, while sync, report generation and manual charges go only to the remote one.
 */
package com.brarilia.brarilia.data.checkout

import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.data.checkout.datasource.local.TransactionsLocalDataSource
import com.brarilia.brarilia.data.checkout.datasource.remote.TransactionsRemoteDataSource
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.LatestPurchaseInfoEntity
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.checkout.usecase.params.ManualBrariliaChargeParams

/**
 * Default implementation of [TransactionsRepository], this class is responsible to
 * manage the information between our data sources (local, remote)
 */
internal class DefaultTransactionsRepository(
    private val paymentLocalDataSource: TransactionsLocalDataSource,
    private val paymentRemoteDataSource: TransactionsRemoteDataSource
) : TransactionsRepository {
    override suspend fun getAll(dataStrategy: DataSourceType): Result<List<TransactionEntity>> {
        return when (dataStrategy) {
            is DataSourceType.Remote -> {
                // A remote failure returns at once, before the cache is cleared, so the local copy
                // stays as it was.
                val purchaseEntityListResult = paymentRemoteDataSource.getAll()

                val purchaseEntityList = when (purchaseEntityListResult) {
                    is Result.Success -> {
                        purchaseEntityListResult.data
                            .toMutableList()
                            .sortedByDescending {
                                // Dates use an ISO-8601 layout with milliseconds and a zone
                                // offset. Entries whose parsed key is null sort after every dated
                                // one, and entries with equal keys keep their remote order.
                                AppUtils.parseDateOrNull(it.transactionDate, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX") }
                    }
                    is Result.Failure -> return purchaseEntityListResult
                }

                // deleteAll runs before save so the cache holds only this fetch. Neither call's
                // Result is checked, so Success is returned even if the local write fails.
                paymentLocalDataSource.deleteAll()
                paymentLocalDataSource.save(purchaseEntityList)

                Result.Success(purchaseEntityList)
            }

            is DataSourceType.Local -> {
                val purchaseListEntityResult = paymentLocalDataSource.getAll()

                when (purchaseListEntityResult) {
                    is Result.Success -> {
                        // The cached list is sorted again on read with the same key, so date order
                        // does not depend on how the local source stores it.
                        Result.Success(purchaseListEntityResult.data
                            .toMutableList()
                            .sortedByDescending { AppUtils.parseDateOrNull(it.transactionDate, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX") })
                    }
                    is Result.Failure -> return purchaseListEntityResult
                }
            }

            else -> {
                // Any DataSourceType other than Remote or Local ends here.
                Result.Failure(
                    Error.InternalError(message = "Invalid cache strategy provided")
                )
            }
        }
    }

    override suspend fun get(id: String): Result<TransactionEntity> {
        return paymentLocalDataSource.get(id)
    }

    override suspend fun save(purchase: TransactionEntity): Result<Boolean> {
        return paymentLocalDataSource.save(purchase)
    }

    override suspend fun deleteAll(): Result<Boolean> {
        return paymentLocalDataSource.deleteAll()
    }

    override suspend fun getNeedSync(): Result<List<TransactionEntity>> {
        return paymentRemoteDataSource.getNeedSync()
    }

    override suspend fun sync(ids: List<String>): Result<Boolean> {
        return paymentRemoteDataSource.sync(ids)
    }

    override suspend fun generateTransactionReceipt(id: String): Result<Boolean> {
        return paymentRemoteDataSource.generateTransactionReceipt(id)
    }

    override suspend fun generateFuelCodesReport(): Result<Boolean> {
        return paymentRemoteDataSource.generateFuelCodesReport()
    }

    override suspend fun getLatestDate(source: DataSourceType) : Result<LatestPurchaseInfoEntity> {
        // Unlike getAll, this sends any type that is not Local to the remote source.
        return if (source is DataSourceType.Local) {
            paymentLocalDataSource.getLatestDate()
        } else paymentRemoteDataSource.getLatestDate()
    }

    override suspend fun getLatestDateByStop(id: String, source: DataSourceType) : Result<LatestPurchaseInfoEntity> {
        return if (source is DataSourceType.Local) {
            paymentLocalDataSource.getLatestDateByStop(id)
        } else paymentRemoteDataSource.getLatestDateByStop(id)
    }

    override suspend fun saveLatestDate(info: LatestPurchaseInfoEntity) : Result<Boolean> {
        return paymentLocalDataSource.saveLatestDate(info)
    }

    override suspend fun saveLatestDateByStop(id: String, info: LatestPurchaseInfoEntity) : Result<Boolean> {
        return paymentLocalDataSource.saveLastedDateByStop(id, info)
    }

    override suspend fun deleteLatestDate(): Result<Boolean> {
        return paymentLocalDataSource.deleteLatestDate()
    }

    override suspend fun manualBrariliaCharge(params: ManualBrariliaChargeParams): Result<TransactionEntity> {
        return paymentRemoteDataSource.manualBrariliaCharge(params)
    }
}
