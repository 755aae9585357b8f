/*
 * Converts the truck stop previews response into a Result. The "data" array becomes a list of
 * TruckStopPreviewEntity, and a body without that array becomes a ServerError failure.
 */
package com.brarilia.brarilia.data.onboarding.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.containsJsonArray
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.onboarding.entity.TruckStopPreviewEntity
import retrofit2.Response

internal object JsonResponseToTruckStopPreview :
    DefaultApiResponseMapper<List<TruckStopPreviewEntity>>() {
    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<List<TruckStopPreviewEntity>> {
        // This check guards getAsJsonArray, which would throw a ClassCastException if "data" held
        // an object or a primitive instead of an array.
        return if (body.containsJsonArray("data")) {
            val jsonArray = body.getAsJsonArray("data")

            val mappedData = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
                .fromJson<List<TruckStopPreviewEntity>>(
                    jsonArray,
                    object : TypeToken<List<TruckStopPreviewEntity>>() {}.type
                )

            Result.Success(mappedData)
        } else {
            // For example, a body of {"error":"x"} with status 200 maps to
            // Failure(ServerError(200, "Bad response!")).
            Result.Failure(Error.ServerError(response.code(), "Bad response!"))
        }
    }
}
