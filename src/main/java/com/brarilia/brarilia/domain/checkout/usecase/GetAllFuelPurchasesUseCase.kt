/*
 * Loads all transactions from the transactions repository and picks its data source from the given
 * storage kind. This happens only after the session credentials are fetched successfully. A
 * credentials failure is returned unchanged, and the repository is not queried in that case.
 */
package com.brarilia.brarilia.domain.checkout.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetAllFuelPurchasesUseCase(private val fuelPurchaseRepository: TransactionsRepository,
                                 private val sessionRepository: SessionRepository) : ComplexUseCase<StorageSource, List<TransactionEntity>> {

    override suspend fun getResult(params: StorageSource): Result<List<TransactionEntity>> {
        return when (val credentialsResult = sessionRepository.getSessionCredentials()) {
            is Result.Success -> {
                val credentials = credentialsResult.data

                // The storage kind maps to a data source type, e.g. MemoryStorage becomes Cache.
                // Because the when must cover every case of the sealed class, any new
                // StorageSource subtype has to be handled here.
                fuelPurchaseRepository.getAll(
                    when (params) {
                        is StorageSource.RemoteStorage -> DataSourceType.Remote
                        StorageSource.LocalStorage -> DataSourceType.Local
                        StorageSource.MemoryStorage -> DataSourceType.Cache
                    }
                )
            }
            is Result.Failure -> credentialsResult
        }
    }

}
