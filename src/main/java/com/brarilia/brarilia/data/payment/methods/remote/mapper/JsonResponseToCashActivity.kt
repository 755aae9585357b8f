/*
 * Parses a response's data object into MsaActivityResponse using snake_case field naming. A
 * response with no data object becomes a ServerError holding the status code and the body.
 */
package com.brarilia.brarilia.data.payment.methods.remote.mapper

import com.facebook.appevents.internal.d
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.containsJsonObject
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import retrofit2.Response

object JsonResponseToCashActivity:
    DefaultApiResponseMapper<MsaActivityResponse>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<MsaActivityResponse> {
        return if (body.containsJsonObject("data")) {
            val data = body.getAsJsonObject("data")
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
            val type = object: TypeToken<MsaActivityResponse>() {}.type
            // Parse exceptions from fromJson are not caught and propagate to the caller. Keys
            // absent from data leave their fields unset by Gson.
            Result.Success(gson.fromJson(data, type))
        } else {
            Result.Failure(
                Error.ServerError(
                    response.code(),
                    "Bad response!: ${d.g0(body)}"
                )
            )
        }
    }

}
