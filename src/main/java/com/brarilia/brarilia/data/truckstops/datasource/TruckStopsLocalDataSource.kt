/*
 * Contract for the on-device truck stop store: recently viewed, searched and visited stops, a last
 * price report date per id, full truck stop records and one recommendations report. Reads answer
 * with a Result of the data, while every write and delete answers with Result<Boolean>.
 */
package com.brarilia.brarilia.data.truckstops.datasource

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.RecentEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetRecentParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetRecentSearchedParams
import com.brarilia.brarilia.domain.truckstops.entity.RecommendationsReportEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity

interface TruckStopsLocalDataSource {
    suspend fun saveRecentlyViewed(truckStop: TruckStopMinimalEntity): Result<Boolean>
    /**
     * One of two saveRecentSearched overloads: this one writes a list of minimal stops, and the
     * one further down writes a single full TruckStopEntity.
     */
    suspend fun saveRecentSearched(stops: List<TruckStopMinimalEntity>): Result<Boolean>
    suspend fun getRecentVisited(params: GetRecentParams): Result<List<RecentEntity>>

    suspend fun getRecentSearched(params: GetRecentSearchedParams): Result<List<TruckStopMinimalEntity>>
    suspend fun getRecentlyViewed(): Result<List<TruckStopMinimalEntity>>

    suspend fun deleteAllRecentlyViewed(): Result<Boolean>
    suspend fun deleteAllRecentVisited(): Result<Boolean>

    /**
     * The date is a plain String keyed by id; updateLastPriceReportDate writes the value that this
     * reads back.
     */
    suspend fun getLastPriceReportDate(id: String): Result<String>

    suspend fun deleteAllPriceReports(): Result<Boolean>
    suspend fun updateLastPriceReportDate(id: String, date: String): Result<Boolean>

    // Full truck stops: the synchronized copy, the recent searches refreshed from it, the stops
    // kept along a route and the last recommendations report.
    suspend fun getAll(): Result<List<TruckStopEntity>>
    suspend fun getById(id: String): Result<TruckStopEntity>
    suspend fun saveAll(truckStops: List<TruckStopEntity>): Result<Boolean>
    /**
     * Removes only the listed ids, whereas deleteAll clears the whole synchronized copy.
     */
    suspend fun delete(ids: List<String>): Result<Boolean>
    suspend fun deleteAll(): Result<Boolean>
    suspend fun deleteAllInRoute(): Result<Boolean>
    suspend fun saveRecentSearched(truckStop: TruckStopEntity): Result<Boolean>
    suspend fun deleteRecentSearched(ids: List<String>): Result<Boolean>
    suspend fun deleteAllRecentSearched(): Result<Boolean>
    suspend fun getRecommendations(): Result<RecommendationsReportEntity>
    suspend fun saveRecommendations(report: RecommendationsReportEntity): Result<Boolean>
    suspend fun deleteAllRecommendations(): Result<Boolean>
}
