/*
 * Reads a place's coordinates from result.geometry.location in a details body and wraps them in a
 * PlaceDetailEntity. A missing result or location yields a "Bad response" ServerError.
 */
package com.brarilia.brarilia.data.geoservices.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PlaceDetailEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import retrofit2.Response

class JsonResponseToPlaceDetailEntityMapper : GoogleAPIResponseMapper<PlaceDetailEntity>() {

    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<PlaceDetailEntity> {
        // Without a result key, even an OK or ZERO_RESULTS status ends as a failure rather than a
        // success.
        return if (body.has("result")) {
            val result = body.getAsJsonObject("result")
            val location = result?.getAsJsonObject("geometry")?.getAsJsonObject("location")
            location?.let {
                // A missing or non-numeric lat or lng throws here, which the base mapper reports
                // as an InternalError rather than a ServerError.
                val latitude = it["lat"].asDouble
                val longitude = it["lng"].asDouble
                Result.Success(
                    PlaceDetailEntity(
                        location = PointEntity(
                            latitude = latitude,
                            longitude = longitude
                        )
                    )
                )
            } ?: Result.Failure(Error.ServerError(response.code(), "Bad response"))
        } else {
            Result.Failure(Error.ServerError(response.code(), "Bad response"))
        }
    }
}
