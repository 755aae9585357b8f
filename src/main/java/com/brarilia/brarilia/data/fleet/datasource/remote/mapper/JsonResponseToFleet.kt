/*
 * Supplies the fleet-specific mapResponse for DefaultApiResponseMapper: it unwraps the body's data
 * envelope into a FleetInfoEntity through an injectable mapper, or reports a server error.
 */
package com.brarilia.brarilia.data.fleet.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.hasNoErrorMessage
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import retrofit2.Response

/*
    Look to See if the Fleet has data and no error messages, then Mapfrom to Fleet Entity Object
 */

class JsonResponseToFleet(
    // Default mapper is JsonObjectToFleet
    private val fleetMapper: Mapper<in JsonObject, FleetInfoEntity> = JsonObjectToFleet
) : DefaultApiResponseMapper<FleetInfoEntity>() {

    override fun mapResponse(body: JsonObject, response: Response<JsonObject>):  Result<FleetInfoEntity> {
        // Gson's getAsJsonObject returns null when there is no data key, which the check below
        // treats as failure.
        val fleetObject = body.getAsJsonObject("data")
        return when {
            // Failure keeps the HTTP status but replaces any server text with a fixed message, so
            // a 200 response whose body fails hasNoErrorMessage yields ServerError(200, "Bad
            // response").
            fleetObject != null && body.hasNoErrorMessage() -> Result.Success(fleetMapper.mapFrom(fleetObject))
            else -> Result.Failure(
                Error.ServerError(
                    response.code(),
                    "Bad response"
                )
            )
        }
    }
}
