/*
 * Turns an API response body into a list of goals by reading its "data" array with Gson. Any
 * exception while reading or converting becomes a Failure with an InternalError instead of
 * propagating to the caller.
 */
package com.brarilia.brarilia.data.rewards.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.rewards.entity.GoalEntity
import retrofit2.Response

object JsonResponseToMonthlyGoal : DefaultApiResponseMapper<List<GoalEntity>>() {

    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<List<GoalEntity>> {
        return try {
            // JSON keys in snake_case fill camelCase fields, so a key such as start_date sets a
            // field startDate.
            val builder = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            // The TypeToken keeps the List element type, so Gson builds GoalEntity items rather
            // than generic maps.
            val goalListType = object : TypeToken<List<GoalEntity>>() {}.type
            // A "data" value that is not an array throws here, and the catch below reports it.
            val goalsJson: JsonArray = body.getAsJsonArray("data")
            val goalEntities: List<GoalEntity> = builder.fromJson(goalsJson, goalListType)
            Result.Success(goalEntities)
        } catch (e: Exception) {
            Result.Failure(
                Error.InternalError(
                    cause = e,
                    message = "Bad mapping logic at: ${this::class.java.simpleName}"
                )
            )
        }
    }
}
