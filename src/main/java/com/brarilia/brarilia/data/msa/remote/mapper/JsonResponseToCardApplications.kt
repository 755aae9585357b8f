/*
 * Turns a card application list response into Result<List<CardApplication>>: when data is a JSON
 * array, Gson decodes every element into CardApplication, so an empty array gives an empty list;
 * otherwise the result is a ServerError with the HTTP status code and a message built from the
 * body.
 */
package com.brarilia.brarilia.data.msa.remote.mapper

import com.facebook.appevents.internal.d
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.containsJsonArray
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.msa.model.CardApplication
import retrofit2.Response

object JsonResponseToCardApplications : DefaultApiResponseMapper<List<CardApplication>>() {
    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<List<CardApplication>> {
        return if (body.containsJsonArray("data")) {
            val jsonBody = body.getAsJsonArray("data")

            Result.Success(
                GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create()
                    .fromJson(
                        jsonBody, object : TypeToken<List<CardApplication>>() {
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
