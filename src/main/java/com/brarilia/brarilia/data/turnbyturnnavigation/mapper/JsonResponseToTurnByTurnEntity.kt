/*
 * Turns the "data" object of a JSON API response into a TurnByTurnNavigationEntity. It uses a Gson
 * instance that reads snake_case JSON keys and has a custom Coordinate deserializer. Any exception
 * thrown while mapping becomes a ServerError failure that carries the HTTP status code and the raw
 * body.
 */
package com.brarilia.brarilia.data.turnbyturnnavigation.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.Coordinate
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.TurnByTurnNavigationEntity
import java.lang.reflect.Type
import retrofit2.Response

class JsonResponseToTurnByTurnEntity : DefaultApiResponseMapper<TurnByTurnNavigationEntity>() {
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<TurnByTurnNavigationEntity> {
        return try {
            // If "data" is missing, the !! throws, and the catch below turns that into a
            // Result.Failure instead of a crash.
            val data = body.getAsJsonObject("data")!!
            val typeAdapters: Array<out Pair<Type, *>> = arrayOf(
                Coordinate::class.java to CoordinateDeserializer()
            )
            // A new Gson is built on each call. With LOWER_CASE_WITH_UNDERSCORES, a JSON key such
            // as start_point fills a field named startPoint.
            val turnByTurnNavigation = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).run {
                for (typeAdapter in typeAdapters) registerTypeAdapter(typeAdapter.first, typeAdapter.second)
                create()
            }.fromJson<TurnByTurnNavigationEntity>(
                data,
                object : TypeToken<TurnByTurnNavigationEntity>() {}.type
            )
            Result.Success(turnByTurnNavigation)
        } catch (ex: Exception) {
            Result.Failure(
                Error.ServerError(
                    code = response.code(),
                    message = "Bad response!: $body",
                    cause = ex
                )
            )
        }
    }
}
