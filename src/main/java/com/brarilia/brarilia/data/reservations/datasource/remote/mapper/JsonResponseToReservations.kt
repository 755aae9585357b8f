/*
 * Turns a list response into a Result holding reservation entities. The reservations are expected
 * to sit under a "data" array.
 */
package com.brarilia.brarilia.data.reservations.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import retrofit2.Response

class JsonResponseToReservations(
    private val host: String,
) : DefaultApiResponseMapper<List<ReservationEntity>>() {
    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<List<ReservationEntity>> {
        // Without a "data" key the result is a ServerError that carries the HTTP code.
        if (body.has("data")) {
            return Result.Success(
                data = mutableListOf<ReservationEntity>().apply {
                    // Items are mapped in array order, and an empty array gives an empty success
                    // list.
                    body.getAsJsonArray("data")?.forEach { element ->
                        add(JsonObjectToReservation(host = host).mapFrom(element.asJsonObject))
                    }
                }
            )
        } else {
            return Result.Failure(Error.ServerError(code = response.code(), message = "Bad response!"))
        }
    }
}
