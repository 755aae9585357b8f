/*
 * Turns a directions API JSON body into a RouteEntity that holds one flat list of decoded points.
 * Only the first route and its first leg are read. Each step's encoded polyline is decoded with
 * PolyUtil, and the results are joined in step order. A body without routes, or whose first leg
 * has no steps, gives a ServerError failure with the HTTP status code.
 */
package com.brarilia.brarilia.data.geoservices.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.getOrNull
import com.brarilia.brarilia.data.extension.isNullOrEmpty
import com.brarilia.brarilia.data.geoservices.datasource.remote.util.PolyUtil
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.RouteEntity
import retrofit2.Response

/**
 * Transforms JsonObject response from get directions api to RouteEntity object.
 */
class JsonResponseToRouteEntityMapper: GoogleAPIResponseMapper<RouteEntity>() {
    /**
     * Example: two steps that decode to 3 and 2 points give a RouteEntity of 5 points, with the
     * first step's points first.
     */
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<RouteEntity> {
        if (body.has("routes")) {
            val routesArray = body.getAsJsonArray("routes")
            val route = routesArray?.firstOrNull()?.asJsonObject
            val legs = route
                ?.getAsJsonArray("legs")
                ?.firstOrNull()
                ?.asJsonObject
            val steps = legs
                ?.getAsJsonArray("steps")
                ?.asJsonArray
            if (!steps.isNullOrEmpty()) {
                // A step with no polyline, no points or a blank string is dropped silently, so
                // steps that all lack polylines still give Success with an empty list.
                val points = steps
                    ?.mapNotNull { jsonElement ->
                        jsonElement
                            .asJsonObject
                            ?.getOrNull("polyline")
                            ?.asJsonObject
                            ?.getOrNull("points")
                            ?.asString
                            ?.takeIf { it.isNotBlank() }
                            ?.let { encodedPoints -> PolyUtil.decode(encodedPoints) }
                    }
                    ?.flatten()
                    .orEmpty()

                return Result.Success(RouteEntity(points))
            } else {
                return Result.Failure(Error.ServerError(response.code(), "Bad response"))
            }
        }

        return Result.Failure(Error.ServerError(response.code(), "Bad response"))
    }
}
