/*
 * Turns a paged rewards response into PaginatedResults<RewardEntity>, converting the whole body
 * rather than a nested data field. Gson maps snake_case JSON keys onto camelCase fields. Any
 * parsing exception is caught and returned as a Failure carrying an InternalError, so callers
 * never see it thrown.
 */
package com.brarilia.brarilia.data.rewards.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error.InternalError
import com.brarilia.brarilia.domain.base.PaginatedResults
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Result.Failure
import com.brarilia.brarilia.domain.base.Result.Success
import com.brarilia.brarilia.domain.rewards.entity.RewardEntity
import retrofit2.Response

class JsonResponseToPaginatedRewardsList: DefaultApiResponseMapper<PaginatedResults<RewardEntity>>() {
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<PaginatedResults<RewardEntity>> {
        return try {
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            // The anonymous TypeToken subclass keeps RewardEntity as the generic argument at
            // runtime; a plain class literal would lose it to erasure, and Gson would then fill
            // the results with untyped maps.
            val type = object: TypeToken<PaginatedResults<RewardEntity>>(){}.type
            Success(gson.fromJson<PaginatedResults<RewardEntity>>(body, type))
        } catch (e: Exception) {
            val exception = InternalError(message = "Bad mapping logic at: JsonResponseToPaginatedRewardsList", cause = e)
            Failure(exception)
        }
    }
}
