/*
 * Maps a status-update response to a WeighStationUpdateEntity. It uses the same Gson setup as the
 * other weigh station mappers, so update statuses go through the shared
 * WeighStationJsonDeserializer and blank or unknown values become null.
 */
package com.brarilia.brarilia.data.weighstation.datasource.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationUpdateEntity
import retrofit2.Response

object JsonResponseToWeighStationStatus :
    DefaultApiResponseMapper<WeighStationUpdateEntity>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<WeighStationUpdateEntity> {
        // Only a JSON object under "data" is converted; a missing, null or non-object "data"
        // returns a Failure.
        return if (body.get("data")?.isJsonObject == true) {
            // The key is read a second time; the check above ensures it holds an object, so
            // asJsonObject does not throw.
            val data = body.get("data").asJsonObject

            // Snake_case keys, as in the station's history, so a field named fooBar reads foo_bar.
            val typedGson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                .registerTypeAdapter(
                    WeighStationStatus::class.java,
                    JsonResponseToWeighStationsList.WeighStationJsonDeserializer
                )
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()

            // The return inside the if-expression exits mapResponse directly, so the outer return
            // receives no value from this branch.
            return Result.Success(
                typedGson.fromJson(
                    data,
                    object : TypeToken<WeighStationUpdateEntity>() {}.type
                )
            )
        } else {
            // The whole body is re-serialized into the message with a default Gson, so the message
            // grows with the size of the response.
            return Result.Failure(
                Error.InternalError(message = "Invalid server response: ${Gson().toJson(body)}")
            )
        }
    }
}
