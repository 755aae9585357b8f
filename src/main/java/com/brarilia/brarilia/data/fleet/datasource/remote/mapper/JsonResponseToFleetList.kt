/*
 * Turns a fleet-list response body into a list of FleetInfoEntity values, passing each element of
 * the data array through an injectable per-object mapper that defaults to JsonObjectToFleet.
 * mapResponse overrides DefaultApiResponseMapper and gets the parsed body along with the Retrofit
 * response. Both failure paths report the HTTP status code with the same fixed message.
 */
package com.brarilia.brarilia.data.fleet.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.hasNoErrorMessage
import com.brarilia.brarilia.data.extension.isNotEmpty
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import retrofit2.Response

class JsonResponseToFleetList(
    private val fleetMapper: Mapper<@JvmSuppressWildcards JsonObject, FleetInfoEntity> = JsonObjectToFleet,
) : DefaultApiResponseMapper<List<FleetInfoEntity>>() {
    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<List<FleetInfoEntity>> {
        // Gson's getAsJsonArray gives null when the body has no data member, which the next check
        // turns into a failure.
        val data = body.getAsJsonArray("data")
        if (data == null) {
            return Result.Failure(
                Error.ServerError(
                    code = response.code(),
                    message = "Bad response"
                )
            )

        }

        // An empty array succeeds whatever the body says about errors, so [] plus an error message
        // still gives Success(emptyList()). A non-empty array succeeds only when hasNoErrorMessage
        // holds.
        return if (data.isEmpty() || data.isNotEmpty() && body.hasNoErrorMessage()) {
            // Each element must be a JSON object, because asJsonObject is applied to every item.
            val fleetList = data.map { fleetMapper.mapFrom(it.asJsonObject) }
            Result.Success(fleetList)
        } else {
            Result.Failure(
                Error.ServerError(
                    code = response.code(),
                    message = "Bad response"
                )
            )
        }
    }
}
