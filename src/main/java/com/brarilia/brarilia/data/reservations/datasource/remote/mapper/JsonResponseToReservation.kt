/*
 * Turns a successful single-reservation response body into a Result holding one entity.
 */
package com.brarilia.brarilia.data.reservations.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import retrofit2.Response

class JsonResponseToReservation(
    private val host: String,
) : DefaultApiResponseMapper<ReservationEntity>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<ReservationEntity> {
        // Accepts both enveloped and bare bodies. {"data":{...}} and {...} map to the same entity.
        val data: JsonObject = if (body.has("data")) {
            body["data"].asJsonObject
        } else {
            body
        }
        // Mapping errors from JsonObjectToReservation are not caught here, so they propagate out
        // of mapResponse.
        return Result.Success(
            data = JsonObjectToReservation(host = host).mapFrom(data)
        )
    }
}
