/*
 * Turns a card application response into Result<CardApplication>: when the body's data member is a
 * JSON object, Gson decodes it into CardApplication; otherwise the result is a ServerError
 * carrying the HTTP status code and a message built from the body.
 */
package com.brarilia.brarilia.data.msa.remote.mapper

import com.facebook.appevents.internal.d
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.containsJsonObject
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.msa.model.CardApplication
import retrofit2.Response

object JsonResponseToCardApplication : DefaultApiResponseMapper<CardApplication>() {
    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<CardApplication> {
        return if (body.containsJsonObject("data")) {
            val jsonBody = body.getAsJsonObject("data")

            Result.Success(
                GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create()
                    .fromJson(
                        jsonBody, object : TypeToken<CardApplication>() {
                        }.type
                    )

            )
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
