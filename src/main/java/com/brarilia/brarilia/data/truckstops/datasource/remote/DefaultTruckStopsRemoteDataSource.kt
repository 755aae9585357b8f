/*
 * Turns truck stop, route, recommendation and parking requests into Retrofit calls and maps each
 * JSON reply into a domain Result. servicesProvider backs getAll, getUpdated, getById,
 * getByLocation and getRecommendations. serviceProvider backs the rest. Each method fetches its
 * service on every call, builds a query map, passes the response to a mapper, and catches what is
 * thrown. Most methods send caught errors through toFailure, which sorts them into domain error
 * kinds. getUpdated calls getByLocation for its second request. The two getTruckStopMinimal
 * lookups instead wrap any Exception as an UnhandledError.
 */
package com.brarilia.brarilia.data.truckstops.datasource.remote

import com.brarilia.brarilia.data.base.mapper.JsonResponseToBoolean
import com.brarilia.brarilia.data.geoservices.datasource.local.mapper.PointEntityToLatLng
import com.brarilia.brarilia.data.geoservices.utils.GeoUtils
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsRemoteDataSource
import com.brarilia.brarilia.data.truckstops.datasource.remote.mapper.JsonResponseToOptimizedRoutes
import com.brarilia.brarilia.data.truckstops.datasource.remote.mapper.JsonResponseToParkingHistoryList
import com.brarilia.brarilia.data.truckstops.datasource.remote.mapper.JsonResponseToParkingOverview
import com.brarilia.brarilia.data.truckstops.datasource.remote.mapper.JsonResponseToRoute
import com.brarilia.brarilia.data.truckstops.datasource.remote.mapper.JsonResponseToTruckStopChains
import com.brarilia.brarilia.data.truckstops.datasource.remote.mapper.JsonResponseToTruckStopMinimal
import com.brarilia.brarilia.data.truckstops.datasource.remote.mapper.JsonResponseToTruckStopMinimalList
import com.brarilia.brarilia.data.truckstops.datasource.remote.mapper.JsonResponseToTruckStopRoute
import com.brarilia.brarilia.domain.base.Error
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
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import com.brarilia.brarilia.data.truckstops.datasource.remote.mapper.JsonObjectToTruckStop
import com.brarilia.brarilia.data.truckstops.datasource.remote.mapper.JsonResponseToRecommendations
import com.brarilia.brarilia.data.truckstops.datasource.remote.mapper.JsonResponseToTruckStop
import com.brarilia.brarilia.data.truckstops.datasource.remote.mapper.JsonResponseToTrucksStopList
import com.brarilia.brarilia.domain.truckstops.entity.RecommendationsReportEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopsResultsEntity
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopByIdParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopsByLocationParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.SyncStopsParams

/**
 * Default implementation of the truck stop remote data source
 *
 * [serviceProvider] is a network API provider to interact networking framework; [servicesProvider]
 * serves the full truck stops (v2) that the synchronized copy is built from.
 */
class DefaultTruckStopsRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<TruckStopsApi>,
    private val servicesProvider: RetrofitServiceProvider<TruckStopsServicesApi>
) : TruckStopsRemoteDataSource {

    /**
     * Loads the full stop list. Unlike the other stop lookups, no origin point is handed to the
     * mapper.
     */
    override suspend fun getAll(): Result<List<TruckStopEntity>> = try {
        JsonResponseToTrucksStopList().mapFrom(servicesProvider.getService().getAllBrariliaStops())
    } catch (ex: Throwable) {
        toFailure(ex)
    }

    /**
     * The stops changed since lastRequestTime (ms), and, when params hold a location, the stops
     * around it.
     */
    override suspend fun getUpdated(lastRequestTime: Long, params: SyncStopsParams): Result<TruckStopsResultsEntity> = try {
        // The timestamp goes as its decimal string, so 1700000000000 is sent as "1700000000000".
        val query = hashMapOf<String, String?>("updated_since" to lastRequestTime.toString())
        // The stop converter receives params.distanceFrom, which may differ from params.location.
        val updated = JsonResponseToTrucksStopList(JsonObjectToTruckStop(params.distanceFrom))
            .mapFrom(servicesProvider.getService().getUpdatedTruckStops(query))
        val location = params.location
        // The branch order matters. A failed update returns at once, so no location request is
        // made. With no location, only the updated stops are returned. Otherwise a second request
        // searches around the location with a radius of 50.0 when none is set. If that second
        // request fails, the whole call fails and the updated stops are dropped. The casts to
        // Success hold because the first branch has already returned any Failure.
        when {
            updated is Result.Failure -> updated
            location == null -> Result.Success(TruckStopsResultsEntity((updated as Result.Success).data))
            else -> when (val near = getByLocation(GetStopsByLocationParams(location, params.distanceFrom, params.radius ?: 50.0))) {
                is Result.Success -> Result.Success(TruckStopsResultsEntity((updated as Result.Success).data, near.data))
                is Result.Failure -> near
            }
        }
    } catch (ex: Throwable) {
        // getByLocation reports its own errors as a Result, so this catch handles only the update
        // request and the mapping.
        toFailure(ex)
    }

    /**
     * Fetches one stop by id. params.from goes to the converter for that stop.
     */
    override suspend fun getById(params: GetStopByIdParams): Result<TruckStopEntity> = try {
        JsonResponseToTruckStop(JsonObjectToTruckStop(params.from))
            .mapFrom(servicesProvider.getService().getTruckStopById(params.id))
    } catch (ex: Throwable) {
        toFailure(ex)
    }

    /**
     * Every query value is sent as a string, so a radius of 50.0 goes as "50.0".
     */
    override suspend fun getByLocation(params: GetStopsByLocationParams): Result<List<TruckStopEntity>> = try {
        val query = hashMapOf<String, String?>(
            "latitude" to params.location.latitude.toString(),
            "longitude" to params.location.longitude.toString(),
            "radius" to params.radius.toString()
        )
        // Retrofit refuses a null value in a query map: the limit goes only when there is one.
        params.limit?.let { query["limit"] = it.toString() }
        // Without distanceFrom, the search centre is used as the point each stop is measured
        // against.
        JsonResponseToTrucksStopList(JsonObjectToTruckStop(params.distanceFrom ?: params.location))
            .mapFrom(servicesProvider.getService().getTruckStopsByLocation(query))
    } catch (ex: Throwable) {
        toFailure(ex)
    }

    /**
     * With an access token the request carries it as its Authorization header.
     */
    override suspend fun getRecommendations(location: PointEntity, accessToken: String?): Result<RecommendationsReportEntity> = try {
        // Coordinates are sent as strings, the same as in getByLocation.
        val query = mapOf("latitude" to location.latitude.toString(), "longitude" to location.longitude.toString())
        val api = servicesProvider.getService()
        // A blank token counts as none. Both null and "  " use the overload that takes no token.
        JsonResponseToRecommendations(location).mapFrom(
            if (accessToken.isNullOrBlank()) api.getRecommended(query) else api.getRecommended(accessToken, query)
        )
    } catch (ex: Throwable) {
        toFailure(ex)
    }


    /**
     * Builds the optimized route query. locations is a list of [latitude, longitude] pairs in the
     * order of params.stops. Each route preference is added only when it is set.
     */
    override suspend fun getOptimizedRoutes(params: GetOptimizedRouteParams): Result<List<OptimizedRouteEntity>> {
        return try {
            val api = serviceProvider.getService()
            val queryItems = hashMapOf<String, Any?>()
            queryItems["locations"] = params.stops.map { listOf(it.latitude, it.longitude) }

            params.routePreferences.tankSize?.let {
                // For a fractional value, toInt truncates toward zero, so 150.9 would be sent as
                // 150.
                queryItems["tank_size"] = it.toInt()
            }

            params.routePreferences.truckMpg?.let {
                queryItems["mpg"] = it.toFloat()
            }

            params.routePreferences.hoursOfService?.let {
                queryItems["hours_of_service_remaining"] = it.toInt()
            }

            params.routePreferences.fuelTankLevel?.let {
                // Only the value field of the fuel level is sent, not the level object.
                queryItems["starting_fuel_tank_level"] = it.value
            }

            val amenity = params.routePreferences.amenities
            val brand = params.routePreferences.truckStopBrands

            // An empty amenity or brand list is left out, the same as null, so the key never
            // appears with no entries.
            if (!amenity.isNullOrEmpty()) {
                queryItems["amenity_preferences"] = amenity
            }

            if (!brand.isNullOrEmpty()) {
                queryItems["brand_preferences"] = brand
            }

            // Mapping errors thrown here are caught below as well, the same as network errors.
            JsonResponseToOptimizedRoutes.mapFrom(api.getOptimizedRoutes(queryItems))
        } catch (ex: Throwable) {
            // The stack trace is printed before the error is mapped. The caller still receives a
            // Failure.
            ex.printStackTrace()
            toFailure(ex)
        }
    }

    /**
     * Returns the parking status entries for one truck stop id, mapped by
     * JsonResponseToParkingHistoryList.
     */
    override suspend fun getParkingHistory(id: String): Result<List<ParkingStatusEntity>> {
        return try {
            val api = serviceProvider.getService()
            JsonResponseToParkingHistoryList.mapFrom(api.getParkingHistory(id))
        } catch (ex: Throwable) {
            ex.printStackTrace()
            toFailure(ex)
        }
    }

    /**
     * Returns the parking overview for one truck stop id.
     */
    override suspend fun getParkingOverview(id: String): Result<ParkingOverviewEntity> {
        return try {
            val api = serviceProvider.getService()
            JsonResponseToParkingOverview.mapFrom(api.getParkingOverview(id))
        } catch (ex: Throwable) {
            ex.printStackTrace()
            toFailure(ex)
        }
    }

    /**
     * Requests a route through the given stops, in order. The mode key is added only for parking,
     * so non-parking requests carry no mode at all.
     */
    override suspend fun getRoutes(params: RouteSearchParams): Result<RouteEntity> {
        return try {
            val api = serviceProvider.getService()
            val paramsMapped = HashMap<String, Any?>()

            paramsMapped["locations"] = params.stops.map { listOf(it.latitude, it.longitude) }

            if (params.isParking)
                paramsMapped["mode"] = "parking"

            JsonResponseToRoute.mapFrom(api.getRoutes(paramsMapped))
        } catch (ex: Throwable) {
            ex.printStackTrace()
            toFailure(ex)
        }
    }

    /**
     * Fetches the list of truck stop chains. It takes no parameters.
     */
    override suspend fun getTruckStopChains(): Result<List<TruckStopChainEntity>> {
        return try {
            val api = serviceProvider.getService()
            JsonResponseToTruckStopChains.mapFrom(api.getTruckStopChains())
        } catch (ex: Throwable) {
            ex.printStackTrace()
            toFailure(ex)
        }
    }

    /**
     * Fetches one minimal stop and, when from is given, sets its distance from that point. This
     * method catches only Exception and skips toFailure. A timeout therefore becomes
     * UnhandledError rather than PoorConnectionError, and a Throwable that is not an Exception
     * propagates.
     */
    override suspend fun getTruckStopMinimalById(
        id: String,
        from: PointEntity?
    ): Result<TruckStopMinimalEntity> {
        return try {
            val response = serviceProvider.getService().getTruckStopMinimal(id)
            when (val result = JsonResponseToTruckStopMinimal.mapFrom(response)) {
                is Result.Success -> {
                    val truckStop = result.data
                    // The location is read even when from is null and no distance is computed.
                    val location = truckStop.locationPoint()
                    from?.let {
                        // The distance is measured in miles from the caller's point to the stop
                        // and written onto the mapped entity in place.
                        val distance = GeoUtils.calculateDistanceMiles(
                            PointEntityToLatLng.mapFrom(it),
                            PointEntityToLatLng.mapFrom(location)
                        )
                        truckStop.distanceFromOrigin = distance
                    }
                    // The entity is wrapped again because its distance field may have changed.
                    Result.Success(truckStop)
                }
                is Result.Failure -> result
            }
        } catch (ex: Exception) {
            Result.Failure(Error.UnhandledError(ex))
        }
    }

    /**
     * All ids go as one list value under truck_stop_ids. An empty list is still sent. Errors are
     * wrapped as UnhandledError, the same as in getTruckStopMinimalById.
     */
    override suspend fun getTruckStopMinimalByIds(ids: List<String>): Result<List<TruckStopMinimalEntity>> {
        return try {
            val api = serviceProvider.getService()
            val queryItems = hashMapOf<String, Any?>("truck_stop_ids" to ids)
            val response = api.getTruckStopMinimalsByIds(queryItems)
            JsonResponseToTruckStopMinimalList.mapFrom(response)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Result.Failure(Error.UnhandledError(ex))
        }
    }

    override suspend fun searchByRoute(params: TruckStopRouteSearchParams): Result<TruckStopRouteEntity> {
        return try {
            val api = serviceProvider.getService()
            val paramsMapped = HashMap<String, Any?>()

            // The bracketed keys carry the nested origin and destination coordinates as flat query
            // names.
            paramsMapped["origin[latitude]"] = params.route.origin.latitude
            paramsMapped["origin[longitude]"] = params.route.origin.longitude
            paramsMapped["destination[latitude]"] = params.route.destination.latitude
            paramsMapped["destination[longitude]"] = params.route.destination.longitude

            // Parking mode is added only when requested, the same as in getRoutes.
            if (params.isParking)
                paramsMapped["mode"] = "parking"

            JsonResponseToTruckStopRoute.mapFrom(api.searchByRoute(queryParams = paramsMapped))
        } catch (ex: Throwable) {
            ex.printStackTrace()
            toFailure(ex)
        }
    }

    /**
     * Searches around a location. The radius is sent exactly as given, with no default.
     */
    override suspend fun searchNearby(params: GetTruckStopsByLocationParams): Result<List<TruckStopMinimalEntity>> {
        return try {
            val api = serviceProvider.getService()
            val paramMapped = HashMap<String, Any?>()

            // The search centre uses the same bracketed origin keys as searchByRoute.
            paramMapped["origin[latitude]"] = params.location.latitude
            paramMapped["origin[longitude]"] = params.location.longitude
            paramMapped["radius"] = params.radius

            if (params.isParking)
                paramMapped["mode"] = "parking"

            // The reply is mapped with the same minimal list mapper used by
            // getTruckStopMinimalByIds and searchTruckStops.
            val response = api.searchNearby(queryParams = paramMapped)
            JsonResponseToTruckStopMinimalList.mapFrom(response)
        } catch (ex: Throwable) {
            ex.printStackTrace()
            toFailure(ex)
        }
    }

    /**
     * Passes the caller's text unchanged as the search query.
     */
    override suspend fun searchTruckStops(query: String): Result<List<TruckStopMinimalEntity>> {
        return try {
            val api = serviceProvider.getService()
            val response = api.searchTruckStops(query = query)
            JsonResponseToTruckStopMinimalList.mapFrom(response)
        } catch (ex: Throwable) {
            ex.printStackTrace()
            toFailure(ex)
        }
    }

    override suspend fun updateParking(id: String, status: ParkingStatus): Result<Boolean> {
        return try {
            val api = serviceProvider.getService()
            // The status is sent as its enum constant name in lower case. A constant named OPEN,
            // for example, would go as "open".
            val queryItems = hashMapOf<String, Any?>("status" to status.name.lowercase())
            JsonResponseToBoolean.mapFrom(api.updateParking(id, queryItems))
        } catch (ex: Throwable) {
            ex.printStackTrace()
            toFailure(ex)
        }
    }

    /**
     * Maps a thrown error to a domain Failure. The branches are tested in order.
     * SocketTimeoutException and UnknownHostException are IOException subclasses, so they must
     * come before the IOException branch, or they would fall into its cause checks.
     */
    private fun toFailure(exception: Throwable): Result.Failure {
        return when (exception) {
            is SocketTimeoutException, is UnknownHostException -> {
                Result.Failure(Error.PoorConnectionError(exception))
            }
            is SessionExpiredException -> {
                Result.Failure(Error.SessionExpiredError(exception))
            }
            is FirewallException -> {
                // The HTTP code and info are taken from the exception, and a fixed message is
                // added.
                Result.Failure(
                    Error.ServerError(
                        code = exception.response.code,
                        message = "Firewall rule block",
                        cause = exception,
                        info = exception.info
                    )
                )
            }
            is IOException -> {
                // For other IOExceptions, a domain error carried as the cause is unwrapped. Any
                // IOException whose cause is not recognised is treated as a poor connection.
                when (val cause = exception.cause) {
                    is SessionExpiredException -> {
                        // Unlike the direct SessionExpiredException branch above, this one wraps
                        // the outer IOException, not its cause.
                        Result.Failure(Error.SessionExpiredError(exception))
                    }
                    is Error.TwoFaError -> {
                        // A new TwoFaError is built that keeps only the cause's source.
                        Result.Failure(Error.TwoFaError(cause.source))
                    }
                    is Error.RemoteError -> {
                        // A new RemoteError is built that keeps only the cause's messages.
                        Result.Failure(
                            Error.RemoteError(
                                messages = cause.messages
                            )
                        )
                    }
                    is Error.DriverBlacklistedError -> {
                        // A fresh instance is returned, so nothing from the cause is kept.
                        Result.Failure(Error.DriverBlacklistedError())
                    }
                    else -> {
                        Result.Failure(Error.PoorConnectionError(exception))
                    }
                }
            }
            is CancellationException -> {
                // The same CancelledJobError is returned whatever the cancellation carried.
                Result.Failure(Error.CancelledJobError)
            }
            else -> {
                // Everything else ends up here, including mapper runtime exceptions. The error has
                // a generic message and no HTTP code.
                Result.Failure(Error.ServerError(message = "A network error has occurred", cause = exception))
            }
        }
    }
}
