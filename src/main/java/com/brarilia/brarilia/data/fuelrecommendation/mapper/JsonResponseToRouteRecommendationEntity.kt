/*
 * Maps an API response into a RouteRecommendation by deserializing the body's data object with
 * Gson. Any parsing problem becomes a ServerError Result that carries the HTTP code and the raw
 * body.
 */
package com.brarilia.brarilia.data.fuelrecommendation.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.RouteRecommendation
import retrofit2.Response

class JsonResponseToRouteRecommendationEntity : DefaultApiResponseMapper<RouteRecommendation>() {

    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<RouteRecommendation> {
        return try {
            // A missing data field fails the !! check, and a data field that is not an object
            // throws here too; both cases land in the catch below.
            val data = body.getAsJsonObject("data")!!
            // Snake_case JSON keys fill camelCase fields, so a key like some_field fills
            // someField.
            val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            Result.Success(gson.fromJson(data, object : TypeToken<RouteRecommendation>() {}.type))
        } catch (e: Exception) {
            Result.Failure(Error.ServerError(response.code(), "Bad response!: $body", cause = e))
        }
    }
}
