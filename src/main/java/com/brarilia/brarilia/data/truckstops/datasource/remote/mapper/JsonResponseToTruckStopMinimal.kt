/*
 * Turns a successful JSON response body into one TruckStopMinimalEntity by having Gson bind the
 * whole object, with snake_case JSON keys matched to camelCase fields. It returns no
 * Result.Failure itself.
 */
package com.brarilia.brarilia.data.truckstops.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import retrofit2.Response

internal object JsonResponseToTruckStopMinimal : DefaultApiResponseMapper<TruckStopMinimalEntity>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<TruckStopMinimalEntity> {
        // The whole body is bound, not a "data" member. A Gson parse error is not caught here and
        // reaches the caller. Under this naming policy a field named truckStopId is read from the
        // key truck_stop_id.
        val entity = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
            .fromJson<TruckStopMinimalEntity>(
                body,
                object : TypeToken<TruckStopMinimalEntity>() {}.type
            )
        return Result.Success(entity)
    }
}
