/*
 * Contract for the remote truck stop source: optimized and plain route lookups, text, nearby and
 * route-based stop searches, parking overview, status updates and history, truck stop chains, and
 * the full stop records that feed synchronization. Each call suspends and wraps its answer in
 * Result.
 */
package com.brarilia.brarilia.data.truckstops.datasource

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.parking.entity.ParkingOverviewEntity
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.domain.parking.entity.ParkingStatusEntity
import com.brarilia.brarilia.domain.truckstops.entity.OptimizedRouteEntity
import com.brarilia.brarilia.domain.truckstops.entity.RouteEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopChainEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopRouteEntity
import com.brarilia.brarilia.domain.truckstops.usecase.GetOptimizedRouteParams
import com.brarilia.brarilia.domain.truckstops.usecase.RouteSearchParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetTruckStopsByLocationParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.TruckStopRouteSearchParams
import com.brarilia.brarilia.domain.truckstops.entity.RecommendationsReportEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopsResultsEntity
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopByIdParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopsByLocationParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.SyncStopsParams

interface TruckStopsRemoteDataSource {
    suspend fun getOptimizedRoutes(params: GetOptimizedRouteParams): Result<List<OptimizedRouteEntity>>
    suspend fun getRoutes(params: RouteSearchParams): Result<RouteEntity>
    suspend fun searchTruckStops(query: String): Result<List<TruckStopMinimalEntity>>
    /**
     * The origin is nullable, so the lookup can be made without a known position; the batch form
     * below takes no origin at all.
     */
    suspend fun getTruckStopMinimalById(id: String, from: PointEntity?): Result<TruckStopMinimalEntity>
    suspend fun getTruckStopMinimalByIds(ids: List<String>): Result<List<TruckStopMinimalEntity>>
    suspend fun searchNearby(params: GetTruckStopsByLocationParams): Result<List<TruckStopMinimalEntity>>
    suspend fun getParkingOverview(id: String): Result<ParkingOverviewEntity>
    /**
     * Writes a new ParkingStatus for the stop with that id and answers only with a Boolean, not
     * the updated overview, so getParkingOverview has to be called again to read the new state.
     */
    suspend fun updateParking(id: String, status: ParkingStatus): Result<Boolean>
    suspend fun getParkingHistory(id: String): Result<List<ParkingStatusEntity>>
    suspend fun getTruckStopChains(): Result<List<TruckStopChainEntity>>
    suspend fun searchByRoute(params: TruckStopRouteSearchParams): Result<TruckStopRouteEntity>

    // Full truck stops (the synchronized copy's source).
    suspend fun getAll(): Result<List<TruckStopEntity>>
    /**
     * Unlike getAll, takes the time of the previous request as a Long together with
     * SyncStopsParams, and answers with a TruckStopsResultsEntity instead of a bare list.
     */
    suspend fun getUpdated(lastRequestTime: Long, params: SyncStopsParams): Result<TruckStopsResultsEntity>
    suspend fun getById(params: GetStopByIdParams): Result<TruckStopEntity>
    suspend fun getByLocation(params: GetStopsByLocationParams): Result<List<TruckStopEntity>>
    /**
     * Needs a location; the access token is nullable, so the call can be made without one.
     */
    suspend fun getRecommendations(location: PointEntity, accessToken: String?): Result<RecommendationsReportEntity>

}
