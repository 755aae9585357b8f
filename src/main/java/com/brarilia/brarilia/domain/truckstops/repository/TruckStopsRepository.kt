package com.brarilia.brarilia.domain.truckstops.repository

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.parking.entity.ParkingOverviewEntity
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.domain.parking.entity.ParkingStatusEntity
import com.brarilia.brarilia.domain.truckstops.entity.OptimizedRouteEntity
import com.brarilia.brarilia.domain.truckstops.entity.RecentEntity
import com.brarilia.brarilia.domain.truckstops.entity.RouteEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopChainEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopRouteEntity
import com.brarilia.brarilia.domain.truckstops.usecase.GetOptimizedRouteParams
import com.brarilia.brarilia.domain.truckstops.usecase.RouteSearchParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetRecentParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetRecentSearchedParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetTruckStopByIdParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetTruckStopsByLocationParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.TruckStopRouteSearchParams

/**
 * Every call returns a Result, and the save, update and delete calls carry a Boolean outcome.
 */
interface TruckStopsRepository {
    suspend fun getOptimizedRoutes(params: GetOptimizedRouteParams): Result<List<OptimizedRouteEntity>>

    suspend fun getRoutes(params: RouteSearchParams): Result<RouteEntity>

    /**
     * This overload with params yields RecentEntity items, while the no-argument form below yields
     * minimal truck stops.
     */
    suspend fun getRecentlyViewed(params: GetRecentParams): Result<List<RecentEntity>>

    suspend fun getRecentlyViewed(): Result<List<TruckStopMinimalEntity>>

    suspend fun saveRecentlyViewed(truckStop: TruckStopMinimalEntity): Result<Boolean>

    suspend fun getRecentSearched(params: GetRecentSearchedParams): Result<List<TruckStopMinimalEntity>>

    /**
     * Takes a whole list in one call, unlike saveRecentlyViewed, which stores one stop at a time.
     */
    suspend fun saveRecentSearched(stops: List<TruckStopMinimalEntity>): Result<Boolean>

    suspend fun searchTruckStops(query: String): Result<List<TruckStopMinimalEntity>>

    suspend fun searchByRoute(params: TruckStopRouteSearchParams): Result<TruckStopRouteEntity>

    suspend fun searchNearby(params: GetTruckStopsByLocationParams): Result<List<TruckStopMinimalEntity>>

    suspend fun getTruckStopMinimalById(params: GetTruckStopByIdParams): Result<TruckStopMinimalEntity>

    /**
     * Unlike getTruckStopMinimalById, the caller passes the DataSourceType directly.
     */
    suspend fun getTruckStopMinimalByIds(
        ids: List<String>,
        source: DataSourceType
    ): Result<List<TruckStopMinimalEntity>>

    suspend fun deleteAllRecentVisited(): Result<Boolean>

    suspend fun deleteAllRecentlyViewed(): Result<Boolean>

    suspend fun deleteAllPriceReports(): Result<Boolean>

    /**
     * Dates travel as plain Strings keyed by id, and this interface enforces no format.
     */
    suspend fun getLastPriceReportDate(id: String): Result<String>

    suspend fun updateLastPriceReportDate(
        id: String,
        date: String
    ): Result<Boolean>

    suspend fun getParkingOverview(id: String): Result<ParkingOverviewEntity>

    /**
     * Writes a single ParkingStatus, while getParkingHistory returns a list of ParkingStatusEntity
     * records.
     */
    suspend fun updateParking(id: String, status: ParkingStatus): Result<Boolean>

    suspend fun getParkingHistory(id: String): Result<List<ParkingStatusEntity>>

    suspend fun getTruckStopChains(): Result<List<TruckStopChainEntity>>
}
