/*
 * Turns a single-station API response into a WeighStationEntity by reading the object under "data"
 * with Gson. The Gson uses snake_case field names, dates with milliseconds and an offset such as Z
 * or +02:00, and the status deserializer shared with the other weigh station mappers.
 */
package com.brarilia.brarilia.data.weighstation.datasource.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationEntity
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus
import retrofit2.Response

object JsonResponseToWeighStation : DefaultApiResponseMapper<WeighStationEntity>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<WeighStationEntity> {
        // A missing key, a JSON null, an array or a primitive under "data" all end up as null
        // here, which leads to the Failure branch.
        val data = body.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
        return if (data != null) {
            // The Gson is built again on every call.
            val typedGson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                .registerTypeAdapter(
                    WeighStationStatus::class.java,
                    JsonResponseToWeighStationsList.WeighStationJsonDeserializer
                )
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
            Result.Success(
                typedGson.fromJson(
                    data,
                    object : TypeToken<WeighStationEntity>() {}.type
                )
            )
        } else {
            // The message is fixed and does not include the response body.
            Result.Failure(
                Error.InternalError(
                    message = "Bad mapping logic!"
                )
            )
        }
    }
}
