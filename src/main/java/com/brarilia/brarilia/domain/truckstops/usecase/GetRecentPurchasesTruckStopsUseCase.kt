/*
 * Builds the list of truck stops where purchases were made in the last 30 days. Transactions are
 * fetched from remote, kept only if dated after the cutoff, and reduced to one entry per truck
 * stop id. Each id is then resolved to a minimal truck stop entity, trying recently viewed data,
 * then cache, then remote. A failed transactions fetch is returned as it is. An empty result at
 * either stage becomes an internal-error failure.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.extensions.validTransactions
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetTruckStopByIdParams

class GetRecentPurchasesTruckStopsUseCase(
    private val truckStopsRepository: TruckStopsRepository,
    private val transactionsRepository: TransactionsRepository
) : SimpleUseCase<List<TruckStopMinimalEntity>> {

    override suspend fun getResult(): Result<List<TruckStopMinimalEntity>> {
        // Returns early with the repository's own failure, so no truck stop lookup runs when
        // transactions can't be loaded.
        val transactions = when (val result = transactionsRepository.getAll(DataSourceType.Remote)) {
            is Result.Success -> result.data
            is Result.Failure -> return result
        }

        // 30 days ago in epoch time
        val thirtyDaysAgo = System.currentTimeMillis() - RECENT_30_DAYS_FILTER

        // The final step keeps one pair per truck stop id, the first in transaction order, so each
        // stop appears once.
        val purchases = transactions
            .validTransactions()
            .mapNotNull {
                if (it.transactionDate == null) return@mapNotNull null

                // An unparseable date becomes 0, which falls below the 30-day cutoff, so that
                // transaction is dropped.
                val asEpoch = AppUtils.parseDateOrNull(
                    it.transactionDate,
                    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                )
                    ?.time ?: 0L // Set to 0L if parsing fails

                // Only dates strictly later than the cutoff pass.
                if (asEpoch > thirtyDaysAgo) {
                    Pair(it.truckStopId, asEpoch)
                } else {
                    null
                }
            }
            .distinctBy { it.first }

        // This is checked before any truck stop lookup, so no repository calls are made when
        // nothing qualifies.
        if (purchases.isEmpty()) return Result.Failure(Error.InternalError(message = "No recent purchases found"))

        // This is read once before the loop. A failed read gives null, and every id then falls
        // through to the cache lookup.
        val visited = truckStopsRepository.getRecentlyViewed().dataOrNull

        // For each id the first non-null source wins: recently viewed, then cache, then remote.
        // Ids found in none are dropped, so this list can be shorter than purchases.
        val list = purchases.mapNotNull { pair ->
            visited?.firstOrNull { visited ->
                visited.id == pair.first
            } ?: truckStopsRepository.getTruckStopMinimalById(
                GetTruckStopByIdParams(
                    id = pair.first,
                    source = DataSourceType.Cache
                )
            ).dataOrNull
            ?: truckStopsRepository.getTruckStopMinimalById(
                GetTruckStopByIdParams(
                    id = pair.first,
                    source = DataSourceType.Remote
                )
            ).dataOrNull
        }

        // Even with recent purchases, the result fails if no id could be resolved to a truck stop.
        if (list.isEmpty())
            return Result.Failure(Error.InternalError(message = "No recent purchases found"))

        return Result.Success(list)

    }

}
