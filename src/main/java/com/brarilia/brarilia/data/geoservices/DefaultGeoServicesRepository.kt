/*
 * Serves geo lookups by choosing between three sources: a local one (device location and saved
 * place searches), a remote one (place search, place details and routing) and a geocoder that
 * turns coordinates into location details. Most methods delegate directly.
 * getCurrentLocationCoordinates and getLocationDetails add their own logic: the first checks
 * availability before it reads the location, and both wrap thrown exceptions into InternalError
 * failures.
 */
package com.brarilia.brarilia.data.geoservices

import com.brarilia.brarilia.data.geoservices.datasource.GeoServicesLocalDataSource
import com.brarilia.brarilia.data.geoservices.datasource.GeoServicesRemoteDataSource
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.LocationDetailsEntity
import com.brarilia.brarilia.domain.geoservices.entity.PlaceDetailEntity
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.geoservices.entity.RouteEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.geoservices.repository.params.PlaceSearchParams
import com.brarilia.brarilia.domain.geoservices.repository.params.RoutePointsParams

class DefaultGeoServicesRepository(
    private val geoServicesLocalDataSource: GeoServicesLocalDataSource,
    private val geoServicesRemoteDataSource: GeoServicesRemoteDataSource,
    private val geocoder: DefaultGeocoder,
) : GeoServicesRepository {

    /**
     * Checks availability first, then prefers the current location from the local source and falls
     * back to a fresh request. A Failure from the availability check is returned as is.
     */
    override suspend fun getCurrentLocationCoordinates(): Result<PointEntity> {
        try {
            when (val result = geoServicesLocalDataSource.isLocationAvailable()) {
                is Result.Success -> {
                    // result.data is the availability flag; when it is false, no location read is
                    // attempted.
                    if (result.data) {
                        return when (val result = geoServicesLocalDataSource.getCurrentLocation()) {
                            is Result.Success -> result
                            is Result.Failure -> {
                                // No cached location: ask for a fresh one
                                geoServicesLocalDataSource.requestLocation()
                            }
                        }
                    } else {
                        return Result.Failure(
                            Error.InternalError(message = "Location not available")
                        )
                    }
                }

                is Result.Failure -> {
                    return result
                }
            }
        } catch (e: Exception) {
            return Result.Failure(
                Error.InternalError(cause = e)
            )
        }
    }

    /**
     * Clearing saved searches touches only the local store.
     */
    override suspend fun deleteAllPlaceSearches(): Result<Boolean> {
        return geoServicesLocalDataSource.deleteAllPlaces()
    }

    /**
     * reserveGeocode is called with the coordinates' latitude and longitude. Anything it throws is
     * wrapped into an InternalError failure instead of propagating.
     */
    override suspend fun getLocationDetails(coordinates: PointEntity): Result<LocationDetailsEntity> {
        try {
            return Result.Success(
                geocoder.reserveGeocode(
                    latitude = coordinates.latitude,
                    longitude = coordinates.longitude,
                )
            )
        } catch (e: Exception) {
            return Result.Failure(Error.InternalError(cause = e))
        }
    }

    override suspend fun getPlaceDetails(placeId: String): Result<PlaceDetailEntity> {
        return geoServicesRemoteDataSource.getPlaceDetails(placeId)
    }

    override suspend fun getPlaceSearches(): Result<List<PlaceEntity>> {
        return geoServicesLocalDataSource.getPlaces()
    }

    override suspend fun savePlaceSearch(placeEntity: PlaceEntity): Result<Boolean> {
        return geoServicesLocalDataSource.savePlace(placeEntity)
    }

    /**
     * Name search always goes to the remote source; this call stores nothing locally.
     */
    override suspend fun searchPlacesByName(
        name: String,
        type: PlaceSearchParams.PlaceType
    ): Result<List<PlaceEntity>> {
        return geoServicesRemoteDataSource.searchPlacesByName(name, type)
    }


    /**
     * Routing is delegated to the remote source with no caching or error wrapping.
     */
    override suspend fun getOptimalRoute(params: RoutePointsParams): Result<RouteEntity> =
        geoServicesRemoteDataSource.getOptimalRoute(params)
}
