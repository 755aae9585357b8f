/*
 * Converts an API response body into statement entities by deserializing the "data" array with
 * Gson. It then stamps each statement with a URL built from the injected host and the statement's
 * id. When containsJsonArray reports no such array, it returns a ServerError failure with the HTTP
 * status code and the raw body.
 */
package com.brarilia.brarilia.data.payment.methods.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.containsJsonArray
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.StatementEntity
import retrofit2.Response

class JsonResponseToStatements(private val host: String) : DefaultApiResponseMapper<List<StatementEntity>>() {
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<List<StatementEntity>> {
        return if (body.containsJsonArray("data")) {

            val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            val jsonArray = body.getAsJsonArray("data")
            val itemType = object : TypeToken<List<StatementEntity>>() {}.type
            // onEach mutates every item and returns the same list, so the Success below carries
            // the updated urls.
            val data = gson.fromJson<List<StatementEntity>>(jsonArray, itemType).onEach {
                // For host h and id 42, this gives h/api/v1/statements/42.html.
                it.url = "$host/api/v1/statements/${it.id}.html"
            }

            Result.Success(data)
        } else {
            Result.Failure(Error.ServerError(response.code(), "Bad response!: $body"))
        }
    }
}
