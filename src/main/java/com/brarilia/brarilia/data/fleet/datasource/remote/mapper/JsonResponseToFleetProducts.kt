/*
 * Converts a response whose data member is a JSON array into FleetProductEntity objects. Gson
 * binds the array straight onto the entity class, so there is no per-object mapper. A body without
 * such an array becomes a ServerError carrying the status code.
 */
package com.brarilia.brarilia.data.fleet.datasource.remote.mapper

import com.facebook.appevents.internal.d
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.containsJsonArray
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fleet.entity.FleetProductEntity
import retrofit2.Response

object JsonResponseToFleetProducts : DefaultApiResponseMapper<List<FleetProductEntity>>() {
    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<List<FleetProductEntity>> {
        // Only this check guards the success branch. Unlike the list mappers, no error-message
        // test is made.
        return if (body.containsJsonArray("data")) {
            val data = body.getAsJsonArray("data")
            // A new Gson is built on every call. The naming policy matches snake_case keys to
            // camelCase fields, so a key like unit_price fills a field named unitPrice.
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
            // The anonymous TypeToken subclass keeps the generic element type, which a plain class
            // literal would erase. Without it, Gson could not produce FleetProductEntity elements.
            val list =
                gson.fromJson<List<FleetProductEntity>>(
                    data,
                    object : TypeToken<List<FleetProductEntity>>() {}.type
                )

            Result.Success(list)
        } else {
            Result.Failure(
                Error.ServerError(
                    code = response.code(),
                    message = "Bad response!: ${d.g0(body)}"
                )
            )
        }
    }
}
