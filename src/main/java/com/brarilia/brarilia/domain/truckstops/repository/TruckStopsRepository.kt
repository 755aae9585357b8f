/*
 * Declares the truck stop operations that the domain layer calls. These cover route planning,
 * recently viewed and searched history, searches, parking status, price report dates, chains, and
 * full stop records with their local copy. Every method suspends and returns a Result. Searches
 * and history mostly deal in the lighter TruckStopMinimalEntity. Most operations on the full
 * TruckStopEntity take a StorageSource that picks where records are read or written.
 */
package com.brarilia.brarilia.domain.truckstops.repository

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.parking.entity.ParkingOverviewEntity
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.domain.parking.entity.ParkingStatusEntity
import com.brarilia.brarilia.domain.truckstops.entity.OptimizedRouteEntity
import com.brarilia.brarilia.domain.truckstops.entity.RecentEntity
import com.brarilia.brarilia.domain.truckstops.entity.RecommendationsReportEntity
import com.brarilia.brarilia.domain.truckstops.entity.RouteEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopChainEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopRouteEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopsResultsEntity
import com.brarilia.brarilia.domain.truckstops.usecase.GetOptimizedRouteParams
import com.brarilia.brarilia.domain.truckstops.usecase.RouteSearchParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetRecentParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetRecentSearchedParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopByIdParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopsByLocationParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetTruckStopByIdParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetTruckStopsByLocationParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.SearchStopsByNameParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.SyncStopsParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.TruckStopFilterParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.TruckStopRouteSearchParams

interface TruckStopsRepository {
    /**
     * Yields a list, so one request can produce several optimized routes for the same points and
     * preferences.
     */
    suspend fun getOptimizedRoutes(params: GetOptimizedRouteParams): Result<List<OptimizedRouteEntity>>

    suspend fun getRoutes(params: RouteSearchParams): Result<RouteEntity>

    /**
     * Two overloads: this one takes params and yields RecentEntity records, while the
     * parameterless one below yields minimal stops.
     */
    suspend fun getRecentlyViewed(params: GetRecentParams): Result<List<RecentEntity>>

    suspend fun getRecentlyViewed(): Result<List<TruckStopMinimalEntity>>

    suspend fun saveRecentlyViewed(truckStop: TruckStopMinimalEntity): Result<Boolean>

    suspend fun getRecentSearched(params: GetRecentSearchedParams): Result<List<TruckStopMinimalEntity>>

    /**
     * Takes a list of minimal stops. The overload further down saves one full TruckStopEntity
     * instead.
     */
    suspend fun saveRecentSearched(stops: List<TruckStopMinimalEntity>): Result<Boolean>

    /**
     * Searches by free text and yields minimal stops. getTruckStopsByName yields full entities for
     * a name search.
     */
    suspend fun searchTruckStops(query: String): Result<List<TruckStopMinimalEntity>>

    suspend fun searchByRoute(params: TruckStopRouteSearchParams): Result<TruckStopRouteEntity>

    suspend fun searchNearby(params: GetTruckStopsByLocationParams): Result<List<TruckStopMinimalEntity>>

    suspend fun getTruckStopMinimalById(params: GetTruckStopByIdParams): Result<TruckStopMinimalEntity>

    /**
     * The batch lookup selects its source with DataSourceType, while the single lookup above
     * carries everything in its params object.
     */
    suspend fun getTruckStopMinimalByIds(
        ids: List<String>,
        source: DataSourceType
    ): Result<List<TruckStopMinimalEntity>>

    /**
     * Clears a separate history from the one deleteAllRecentlyViewed clears, so wiping all history
     * takes both calls.
     */
    suspend fun deleteAllRecentVisited(): Result<Boolean>

    suspend fun deleteAllRecentlyViewed(): Result<Boolean>

    suspend fun deleteAllPriceReports(): Result<Boolean>

    /**
     * Dates go both ways as plain strings, so this reader and updateLastPriceReportDate must agree
     * on one format.
     */
    suspend fun getLastPriceReportDate(id: String): Result<String>

    suspend fun updateLastPriceReportDate(
        id: String,
        date: String
    ): Result<Boolean>

    /**
     * The parking overview, update and history calls all key on a stop id string.
     */
    suspend fun getParkingOverview(id: String): Result<ParkingOverviewEntity>

    suspend fun updateParking(id: String, status: ParkingStatus): Result<Boolean>

    suspend fun getParkingHistory(id: String): Result<List<ParkingStatusEntity>>

    suspend fun getTruckStopChains(): Result<List<TruckStopChainEntity>>

    // Full truck stops, kept in a local copy that is synchronized with the backend.

    suspend fun getAll(source: StorageSource): Result<List<TruckStopEntity>>

    /**
     * The stops changed since lastRequestTime (ms), and those near the location in params.
     */
    suspend fun getUpdated(lastRequestTime: Long, params: SyncStopsParams): Result<TruckStopsResultsEntity>

    /**
     * Unlike getTruckStopMinimalById, this lookup takes an explicit StorageSource beside its
     * params.
     */
    suspend fun getById(reqParams: GetStopByIdParams, source: StorageSource): Result<TruckStopEntity>

    suspend fun getByLocation(params: GetStopsByLocationParams): Result<List<TruckStopEntity>>

    /**
     * The location may be null here and in getHighlighted, so implementations must handle having
     * no position.
     */
    suspend fun getFeatured(location: PointEntity?): Result<List<TruckStopEntity>>

    suspend fun getHighlighted(location: PointEntity?): Result<List<TruckStopEntity>>

    /**
     * The nearest stop within radius miles of location.
     */
    suspend fun getNearestStopFrom(location: PointEntity, radius: Int): Result<TruckStopEntity>

    suspend fun getTruckStopsByName(params: SearchStopsByNameParams): Result<List<TruckStopEntity>>

    suspend fun getTruckStopsByFilter(params: TruckStopFilterParams): Result<List<TruckStopEntity>>

    /**
     * The access token may be null, so recommendations can be requested without one.
     */
    suspend fun getRecommendations(
        source: StorageSource,
        location: PointEntity,
        accessToken: String?
    ): Result<RecommendationsReportEntity>

    suspend fun save(source: StorageSource, truckStop: TruckStopEntity): Result<Boolean>

    /**
     * Writes the whole list to the given storage source in one call and reports a single Boolean
     * outcome for it.
     */
    suspend fun saveAll(source: StorageSource, truckStops: List<TruckStopEntity>): Result<Boolean>

    suspend fun saveRecentSearched(truckStop: TruckStopEntity): Result<Boolean>

    /**
     * Removes only the listed ids. deleteAll and deleteAllInRoute clear wider sets without taking
     * ids.
     */
    suspend fun delete(ids: List<String>): Result<Boolean>

    suspend fun deleteAll(): Result<Boolean>

    suspend fun deleteAllInRoute(): Result<Boolean>

    /**
     * Removes only the listed ids from the searched history. deleteAllRecentSearched below clears
     * all of it.
     */
    suspend fun deleteRecentSearched(ids: List<String>): Result<Boolean>

    suspend fun deleteAllRecentSearched(): Result<Boolean>

    suspend fun deleteAllRecommendations(): Result<Boolean>
}
