package com.brarilia.brarilia.data.truckstops.datasource

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.RecentEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetRecentParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetRecentSearchedParams

internal interface TruckStopsLocalDataSource {
    suspend fun saveRecentlyViewed(truckStop: TruckStopMinimalEntity): Result<Boolean>
    suspend fun saveRecentSearched(stops: List<TruckStopMinimalEntity>): Result<Boolean>
    suspend fun getRecentVisited(params: GetRecentParams): Result<List<RecentEntity>>

    suspend fun getRecentSearched(params: GetRecentSearchedParams): Result<List<TruckStopMinimalEntity>>
    suspend fun getRecentlyViewed(): Result<List<TruckStopMinimalEntity>>

    /**
     * Clears every recently viewed entry, not just one stop's.
     */
    suspend fun deleteAllRecentlyViewed(): Result<Boolean>
    suspend fun deleteAllRecentVisited(): Result<Boolean>

    /**
     * The date is stored and returned as a String for each truck stop id; null means none is
     * recorded.
     */
    suspend fun getLastPriceReportDate(id: String): Result<String?>
    suspend fun deleteAllPriceReports(): Result<Boolean>
    /**
     * Sets the value that getLastPriceReportDate later returns for the same id.
     */
    suspend fun updateLastPriceReportDate(id: String, date: String): Result<Boolean>
}
