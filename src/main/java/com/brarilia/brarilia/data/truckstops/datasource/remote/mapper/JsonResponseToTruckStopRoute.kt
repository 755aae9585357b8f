/*
 * Maps a route response by having Gson bind the body's "data" object to TruckStopRouteEntity,
 * using the snake_case key policy. Mapping exceptions are caught and returned as an InternalError
 * instead of being thrown.
 */
package com.brarilia.brarilia.data.truckstops.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopRouteEntity
import retrofit2.Response

internal object JsonResponseToTruckStopRoute :
    DefaultApiResponseMapper<TruckStopRouteEntity>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<TruckStopRouteEntity> {
        return try {
            // If "data" is absent, the null fails the non-null JsonObject type. If "data" is not
            // an object, the cast fails. Both cases land in the catch below.
            val dataJson: JsonObject = body.getAsJsonObject("data")
            val entity =
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create()
                    .fromJson<TruckStopRouteEntity>(
                        dataJson,
                        object : TypeToken<TruckStopRouteEntity>() {}.type
                    )
            Result.Success(entity)
        } catch (e: Exception) {
            // Unlike the list mapper, a failure here is an InternalError that keeps the original
            // exception as its cause, not a ServerError with an HTTP code.
            Result.Failure(
                Error.InternalError(
                    message = "Bad mapping logic at: JsonResponseToTruckStopRoute",
                    cause = e
                )
            )
        }
    }
}
