/*
 * Routes truck stop requests to a backend data source, a local data source or the cache's truck
 * stops DAO, and hands back their Result values. Most methods pass straight through to one of the
 * two data sources. The minimal-stop lookups choose by DataSourceType: a successful remote fetch
 * is written into the cache, and any other source reads that cache. Queries for full stops load
 * the whole local list through localStops, stamp each stop's distance from a given point, then
 * filter and sort it in memory. Recommendations fetched from the backend are saved locally when
 * the fetch succeeds.
 */
package com.brarilia.brarilia.data.truckstops

import com.brarilia.brarilia.data.base.database.BrariliaCache
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsLocalDataSource
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsRemoteDataSource
import com.brarilia.brarilia.data.truckstops.datasource.local.mapper.TruckStopMinimalToRoomEntity
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Error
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
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.GetOptimizedRouteParams
import com.brarilia.brarilia.domain.truckstops.usecase.RouteSearchParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetRecentParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetRecentSearchedParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetTruckStopByIdParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetTruckStopsByLocationParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.TruckStopRouteSearchParams
import com.brarilia.brarilia.data.geoservices.datasource.local.mapper.PointEntityToLatLng
import com.brarilia.brarilia.data.geoservices.utils.GeoUtils
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.truckstops.entity.RecommendationsReportEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopsResultsEntity
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopByIdParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopsByLocationParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.SearchStopsByNameParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.SyncStopsParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.TruckStopFilterParams
import java.math.BigDecimal

/**
 * Holds no state of its own; every read and write goes through the three injected collaborators.
 */
class DefaultTruckStopsRepository(
    private val brariliaCache: BrariliaCache,
    private val truckStopsLocalDataSource: TruckStopsLocalDataSource,
    private val truckStopsRemoteDataSource: TruckStopsRemoteDataSource
) : TruckStopsRepository {
    /**
     * This overload returns minimal stops from the local copy, while the one taking
     * GetRecentParams returns RecentEntity values from the local getRecentVisited.
     */
    override suspend fun getRecentlyViewed(): Result<List<TruckStopMinimalEntity>> =
        truckStopsLocalDataSource.getRecentlyViewed()

    override suspend fun getRecentlyViewed(params: GetRecentParams): Result<List<RecentEntity>> =
        truckStopsLocalDataSource.getRecentVisited(params)

    override suspend fun deleteAllPriceReports(): Result<Boolean> =
        truckStopsLocalDataSource.deleteAllPriceReports()

    override suspend fun deleteAllRecentVisited(): Result<Boolean> =
        truckStopsLocalDataSource.deleteAllRecentVisited()

    override suspend fun deleteAllRecentlyViewed(): Result<Boolean> =
        truckStopsLocalDataSource.deleteAllRecentlyViewed()

    /**
     * Price report dates are read and updated only in the local copy, as strings.
     */
    override suspend fun getLastPriceReportDate(id: String): Result<String> =
        truckStopsLocalDataSource.getLastPriceReportDate(id = id)

    /**
     * Optimized routes, routes, chains, parking data and parking updates always go to the backend,
     * with no local fallback or caching.
     */
    override suspend fun getOptimizedRoutes(params: GetOptimizedRouteParams): Result<List<OptimizedRouteEntity>> =
        truckStopsRemoteDataSource.getOptimizedRoutes(params = params)

    override suspend fun getParkingHistory(id: String): Result<List<ParkingStatusEntity>> =
        truckStopsRemoteDataSource.getParkingHistory(id = id)

    override suspend fun getParkingOverview(id: String): Result<ParkingOverviewEntity> =
        truckStopsRemoteDataSource.getParkingOverview(id = id)

    override suspend fun getRecentSearched(params: GetRecentSearchedParams): Result<List<TruckStopMinimalEntity>> =
        truckStopsLocalDataSource.getRecentSearched(params = params)

    override suspend fun getRoutes(params: RouteSearchParams): Result<RouteEntity> =
        truckStopsRemoteDataSource.getRoutes(params = params)

    override suspend fun getTruckStopChains(): Result<List<TruckStopChainEntity>> =
        truckStopsRemoteDataSource.getTruckStopChains()

    /**
     * Remote fetches by id and the from point, and a success is also written to the cache. Any
     * other source reads only the cache, so it finds a stop only after an earlier remote fetch or
     * other insert has put it there.
     */
    override suspend fun getTruckStopMinimalById(params: GetTruckStopByIdParams): Result<TruckStopMinimalEntity> {
        return when (params.source) {
            DataSourceType.Remote -> {
                val result = truckStopsRemoteDataSource.getTruckStopMinimalById(
                    id = params.id,
                    from = params.from
                )
                // The cache insert comes before returning, so a later non-remote call for the same
                // id can find the row. A remote failure is returned unchanged and writes nothing.
                if (result is Result.Success) {
                    brariliaCache.truckStopsDao()
                        .insert(TruckStopMinimalToRoomEntity.mapFrom(result.data))
                }

                result
            }

            else -> {
                val result = brariliaCache.truckStopsDao().get(truckStopId = params.id)
                if (result != null) {
                    Result.Success(result.asDomainEntity())
                } else {
                    // The early return yields the same value the when branch would; a null row
                    // from the DAO becomes this failure.
                    return Result.Failure(Error.InternalError(message = "Truck stop not found!"))
                }
            }
        }
    }

    /**
     * Batch form of the lookup above: a remote success inserts every mapped stop into the cache in
     * one call.
     */
    override suspend fun getTruckStopMinimalByIds(
        ids: List<String>,
        source: DataSourceType
    ): Result<List<TruckStopMinimalEntity>> {
        return when (source) {
            DataSourceType.Remote -> {
                val result =
                    truckStopsRemoteDataSource.getTruckStopMinimalByIds(ids = ids)
                if (result is Result.Success) {
                    brariliaCache.truckStopsDao()
                        .insert(result.data.map { TruckStopMinimalToRoomEntity.mapFrom(it) })
                }

                result
            }

            else -> {
                // Only a null from the DAO gives the failure; whatever list it returns is mapped
                // and wrapped in Success as it stands.
                val result = brariliaCache.truckStopsDao().get(truckStopIds = ids)
                if (result != null) {
                    Result.Success(result.map { it.asDomainEntity() })
                } else {
                    return Result.Failure(Error.InternalError(message = "Truck stop not found!"))
                }
            }
        }
    }

    override suspend fun saveRecentSearched(stops: List<TruckStopMinimalEntity>): Result<Boolean> =
        truckStopsLocalDataSource.saveRecentSearched(
            stops = stops,
        )

    override suspend fun saveRecentlyViewed(truckStop: TruckStopMinimalEntity): Result<Boolean> =
        truckStopsLocalDataSource.saveRecentlyViewed(
            truckStop = truckStop,
        )

    override suspend fun searchByRoute(
        params: TruckStopRouteSearchParams
    ): Result<TruckStopRouteEntity> =
        truckStopsRemoteDataSource.searchByRoute(params = params)

    override suspend fun searchNearby(params: GetTruckStopsByLocationParams): Result<List<TruckStopMinimalEntity>> =
        truckStopsRemoteDataSource.searchNearby(params = params)

    override suspend fun searchTruckStops(query: String): Result<List<TruckStopMinimalEntity>> =
        truckStopsRemoteDataSource.searchTruckStops(query = query)

    override suspend fun updateLastPriceReportDate(
        id: String,
        date: String
    ): Result<Boolean> =
        truckStopsLocalDataSource.updateLastPriceReportDate(id = id, date = date)

    override suspend fun updateParking(
        id: String,
        status: ParkingStatus
    ): Result<Boolean> =
        truckStopsRemoteDataSource.updateParking(id = id, status = status)

    // Full truck stops: RemoteStorage asks the backend, any other source reads the local copy;
    // writes and deletes go to the local copy.

    override suspend fun getAll(source: StorageSource): Result<List<TruckStopEntity>> =
        if (source is StorageSource.RemoteStorage) truckStopsRemoteDataSource.getAll()
        else truckStopsLocalDataSource.getAll()

    /**
     * Incremental sync always asks the backend, passing the last request time along with the sync
     * parameters.
     */
    override suspend fun getUpdated(lastRequestTime: Long, params: SyncStopsParams): Result<TruckStopsResultsEntity> =
        truckStopsRemoteDataSource.getUpdated(lastRequestTime, params)

    /**
     * A remote result is returned as the backend sends it. A local hit is first given its distance
     * from reqParams.from, and a local failure passes through unchanged.
     */
    override suspend fun getById(reqParams: GetStopByIdParams, source: StorageSource): Result<TruckStopEntity> =
        if (source is StorageSource.RemoteStorage) truckStopsRemoteDataSource.getById(reqParams)
        else when (val result = truckStopsLocalDataSource.getById(reqParams.id)) {
            is Result.Success -> Result.Success(result.data.withDistanceFrom(reqParams.from))
            is Result.Failure -> result
        }

    /**
     * LocalStorage looks in the local copy within radius miles of the location.
     */
    override suspend fun getByLocation(params: GetStopsByLocationParams): Result<List<TruckStopEntity>> {
        // Local path example: radius 10, stops at 3, 12 and 7 miles, limit 1. The filter keeps 3
        // and 7, sorting gives 3 then 7, and take leaves the 3-mile stop. Its distance is then
        // measured again from distanceFrom when that is set, or from location otherwise. A stop
        // whose distance is null counts as Double.MAX_VALUE, so it never passes the radius filter.
        if (params.loadStrategy is StorageSource.RemoteStorage) return truckStopsRemoteDataSource.getByLocation(params)
        return localStops(params.location) { stops ->
            stops.filter { (it.distanceFromOrigin?.toDouble() ?: Double.MAX_VALUE) <= params.radius }
                .sortedBy { it.distanceFromOrigin }
                .let { near -> params.limit?.let { near.take(it) } ?: near }
                .map { it.withDistanceFrom(params.distanceFrom ?: params.location) }
        }
    }

    /**
     * With a null location, distances are not recomputed. sortedBy then orders by whatever
     * distance the stops already hold, and null distances sort first.
     */
    override suspend fun getFeatured(location: PointEntity?): Result<List<TruckStopEntity>> =
        localStops(location) { stops -> stops.filter { it.featured }.sortedBy { it.distanceFromOrigin } }

    override suspend fun getHighlighted(location: PointEntity?): Result<List<TruckStopEntity>> =
        localStops(location) { stops -> stops.filter { it.highlighted }.sortedBy { it.distanceFromOrigin } }

    /**
     * The !! cannot fail here. A stop with a null distance is compared as Double.MAX_VALUE and
     * filtered out before minByOrNull runs. An empty result becomes a failure naming the radius,
     * e.g. "No truck stop within 25 miles".
     */
    override suspend fun getNearestStopFrom(location: PointEntity, radius: Int): Result<TruckStopEntity> =
        when (val result = localStops(location) { stops ->
            stops.filter { (it.distanceFromOrigin?.toDouble() ?: Double.MAX_VALUE) <= radius }
        }) {
            is Result.Success -> result.data.minByOrNull { it.distanceFromOrigin!! }?.let { Result.Success(it) }
                ?: Result.Failure(Error.InternalError(message = "No truck stop within $radius miles"))
            is Result.Failure -> result
        }

    /**
     * The stops whose name holds the text, whatever its case, less the excluded ones.
     */
    override suspend fun getTruckStopsByName(params: SearchStopsByNameParams): Result<List<TruckStopEntity>> =
        localStops(params.from) { stops ->
            stops.filter { it.name?.contains(params.name, ignoreCase = true) == true && it.id !in params.excludedStopsId }
        }

    /**
     * Passing null to localStops keeps each stop's stored distance. The branches below only
     * reorder the list and never drop a stop.
     */
    override suspend fun getTruckStopsByFilter(params: TruckStopFilterParams): Result<List<TruckStopEntity>> =
        localStops(null) { stops ->
            when (params.sortOption) {
                // sortedBy places stops with a null price or distance before all others. None
                // keeps the order the local source returned.
                TruckStopFilterParams.SortOption.Price -> stops.sortedBy { it.sellingPrice }
                TruckStopFilterParams.SortOption.Distance -> stops.sortedBy { it.distanceFromOrigin }
                TruckStopFilterParams.SortOption.None -> stops
            }
        }

    /**
     * A report fetched from the backend replaces the one kept locally.
     */
    override suspend fun getRecommendations(
        source: StorageSource,
        location: PointEntity,
        accessToken: String?
    ): Result<RecommendationsReportEntity> {
        // Any non-remote source returns the report kept locally.
        if (source !is StorageSource.RemoteStorage) return truckStopsLocalDataSource.getRecommendations()
        return truckStopsRemoteDataSource.getRecommendations(location, accessToken).also {
            // The save's own Result is not checked, so the caller gets the backend result even if
            // storing it fails. A backend failure leaves the stored report in place.
            if (it is Result.Success) truckStopsLocalDataSource.saveRecommendations(it.data)
        }
    }

    /**
     * A single stop is written through the batch saveAll as a one-element list.
     */
    override suspend fun save(source: StorageSource, truckStop: TruckStopEntity): Result<Boolean> =
        truckStopsLocalDataSource.saveAll(listOf(truckStop))

    override suspend fun saveAll(source: StorageSource, truckStops: List<TruckStopEntity>): Result<Boolean> =
        truckStopsLocalDataSource.saveAll(truckStops)

    /**
     * This overload stores a full TruckStopEntity in the recent-searched list, while the earlier
     * one takes minimal entities.
     */
    override suspend fun saveRecentSearched(truckStop: TruckStopEntity): Result<Boolean> =
        truckStopsLocalDataSource.saveRecentSearched(truckStop)

    /**
     * All deletions, including recent searches and recommendations, act only on the local copy.
     */
    override suspend fun delete(ids: List<String>): Result<Boolean> = truckStopsLocalDataSource.delete(ids)

    override suspend fun deleteAll(): Result<Boolean> = truckStopsLocalDataSource.deleteAll()

    override suspend fun deleteAllInRoute(): Result<Boolean> = truckStopsLocalDataSource.deleteAllInRoute()

    override suspend fun deleteRecentSearched(ids: List<String>): Result<Boolean> =
        truckStopsLocalDataSource.deleteRecentSearched(ids)

    override suspend fun deleteAllRecentSearched(): Result<Boolean> = truckStopsLocalDataSource.deleteAllRecentSearched()

    override suspend fun deleteAllRecommendations(): Result<Boolean> = truckStopsLocalDataSource.deleteAllRecommendations()

    /** The local copy, with each stop's distance from [from] when given, as [select] picks it. */
    private suspend fun localStops(
        from: PointEntity?,
        select: (List<TruckStopEntity>) -> List<TruckStopEntity>
    ): Result<List<TruckStopEntity>> = when (val result = truckStopsLocalDataSource.getAll()) {
        is Result.Success -> Result.Success(select(result.data.map { it.withDistanceFrom(from) }))
        is Result.Failure -> result
    }

    /**
     * Because of apply, this changes distanceFromOrigin on the same object and returns that
     * object. Stops held by the local source therefore carry the last distance set on them. When
     * either point is null, the existing distance is left as it was.
     */
    private fun TruckStopEntity.withDistanceFrom(from: PointEntity?): TruckStopEntity = apply {
        val point = locationPoint
        if (from != null && point != null) {
            // Building the BigDecimal from the Double's string keeps its short decimal form. For
            // example, 12.5 miles becomes exactly 12.5, with none of the binary expansion that
            // BigDecimal(Double) would carry.
            distanceFromOrigin = BigDecimal(
                GeoUtils.calculateDistanceMiles(PointEntityToLatLng.mapFrom(from), PointEntityToLatLng.mapFrom(point)).toString()
            )
        }
    }
}

