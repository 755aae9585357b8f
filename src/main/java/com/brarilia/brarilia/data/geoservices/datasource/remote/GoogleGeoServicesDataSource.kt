/*
 * Fetches place suggestions, place details and a route from the remote API, and turns each raw
 * JSON response into a domain Result through its own mapper. Each call first gets an authorization
 * token from the credentials manager and then calls GoogleServicesApi. Any exception thrown by the
 * token lookup, the request or the mapping is wrapped in Result.Failure with Error.InternalError.
 * For an HTTP response that does arrive, success or failure is decided by the mapper.
 */
package com.brarilia.brarilia.data.geoservices.datasource.remote

import com.brarilia.brarilia.data.geoservices.datasource.GeoServicesRemoteDataSource
import com.brarilia.brarilia.data.geoservices.datasource.remote.mapper.JsonResponseToPlaceDetailEntityMapper
import com.brarilia.brarilia.data.geoservices.datasource.remote.mapper.JsonResponseToPlaceEntityListMapper
import com.brarilia.brarilia.data.geoservices.datasource.remote.mapper.JsonResponseToRouteEntityMapper
import com.brarilia.brarilia.data.networking.ApiCredentialsManager
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PlaceDetailEntity
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.RouteEntity
import com.brarilia.brarilia.domain.geoservices.repository.params.PlaceSearchParams
import com.brarilia.brarilia.domain.geoservices.repository.params.RoutePointsParams

/**
 * GoogleGeoServicesDataSource is a remote datasource.
 * And it implements the GeoServicesRemoteDataSource interface.
 * It is responsible for providing data asynchronously from a remote API.
 */
class GoogleGeoServicesDataSource(
    private val googleCredentialsManager: ApiCredentialsManager,
    private val googleServicesApi: GoogleServicesApi): GeoServicesRemoteDataSource {
    /**
     * Fixed query values for the autocomplete endpoint; DEFAULT_COUNTRY is sent with every search
     * as the components filter.
     */
    object PlacesAPIParams {
        const val CITIES_TYPE = "(cities)"
        const val GEOCODE_TYPE = "geocode"
        const val DEFAULT_COUNTRY = "country:us"
    }

    /**
     * PlaceType.ALL sends GEOCODE_TYPE and CITY sends CITIES_TYPE. The when has no else branch, so
     * a new PlaceType value will not compile until it is mapped here.
     */
    override suspend fun searchPlacesByName(name: String, type: PlaceSearchParams.PlaceType): Result<List<PlaceEntity>> {
        return try {
            val typeValue = when(type) {
                PlaceSearchParams.PlaceType.ALL -> PlacesAPIParams.GEOCODE_TYPE
                PlaceSearchParams.PlaceType.CITY -> PlacesAPIParams.CITIES_TYPE
            }

            // The token is requested again on every call, because this class keeps no copy of it.
            val authorizationToken = googleCredentialsManager.getAuthorizationToken()
            googleServicesApi.placeAutoComplete(input = name, types = typeValue, components = PlacesAPIParams.DEFAULT_COUNTRY, key = authorizationToken).run {
                // A new mapper is made per call and receives the whole Response, so non-2xx
                // replies reach the mapper instead of throwing here.
                JsonResponseToPlaceEntityListMapper().mapFrom(this)
            }
        } catch (e: Exception) {
            Result.Failure(
                Error.InternalError(
                    cause = e
                )
            )
        }
    }

    override suspend fun getPlaceDetails(placeId: String): Result<PlaceDetailEntity> {
        return try {
            val key = googleCredentialsManager.getAuthorizationToken()
            googleServicesApi.getPlaceDetails(placeId = placeId, key = key).run {
                JsonResponseToPlaceDetailEntityMapper().mapFrom(this)
            }
        } catch (e: Exception) {
            Result.Failure(
                Error.InternalError(
                    cause = e
                )
            )
        }
    }

    override suspend fun getOptimalRoute(params: RoutePointsParams): Result<RouteEntity> {
        return try {
            val key = googleCredentialsManager.getAuthorizationToken()
            // Points are sent as "latitude,longitude" strings; for example, origin (40.7, -74.0)
            // becomes "40.7,-74.0".
            googleServicesApi.getDirections(
                origin = "${params.origin.latitude},${params.origin.longitude}",
                destination = "${params.destination.latitude},${params.destination.longitude}",
                key = key
            ).run {
                JsonResponseToRouteEntityMapper().mapFrom(this)
            }
        } catch (e: Exception) {
            Result.Failure(
                Error.InternalError(
                    cause = e
                )
            )
        }
    }
}
