/*
 * Maps a truck-stop list response to a Result by running each element of the "data" array through
 * truckStopMapper, which defaults to JsonObjectToTruckStop().
 */
package com.brarilia.brarilia.data.truckstops.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.isNotEmpty
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import retrofit2.Response

class JsonResponseToTrucksStopList(
    private val truckStopMapper: Mapper<JsonObject, TruckStopEntity> = JsonObjectToTruckStop()
) : DefaultApiResponseMapper<List<TruckStopEntity>>() {

    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<List<TruckStopEntity>> {
        val data = body.getAsJsonArray("data")
        // An empty array succeeds even when "message" is present: {"data":[],"message":"x"} gives
        // an empty list. A missing "data", or a non-empty one alongside "message", falls to the
        // failure branch.
        return if (data != null && data.isEmpty()) {
            Result.Success(emptyList())
        } else if (data != null && data.isNotEmpty() && !body.has("message")) {
            val list = mutableListOf<TruckStopEntity>()
            data.forEach { el ->
                val entity = truckStopMapper.mapFrom(el.asJsonObject)
                list.add(entity)
            }
            Result.Success(list)
        } else {
            Result.Failure(Error.ServerError(response.code(), "Bad response"))
        }
    }
}
