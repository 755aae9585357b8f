/*
 * Maps a single-truck-stop response body to a Result by handing its "data" object to
 * truckStopMapper. That mapper defaults to JsonObjectToTruckStop() and can be replaced through the
 * constructor.
 */
package com.brarilia.brarilia.data.truckstops.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import retrofit2.Response

class JsonResponseToTruckStop(
    private val truckStopMapper: Mapper<JsonObject, TruckStopEntity> = JsonObjectToTruckStop()
) : DefaultApiResponseMapper<TruckStopEntity>() {

    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<TruckStopEntity> {
        val data = body.getAsJsonObject("data")
        // A "message" key counts as failure even when "data" is present. Gson's getAsJsonObject
        // returns null for an absent key, so a body without "data" fails here too.
        return if (data == null || body.has("message")) {
            Result.Failure(Error.ServerError(response.code(), "Bad response"))
        } else {
            val entity = truckStopMapper.mapFrom(data)
            Result.Success(entity)
        }
    }
}
