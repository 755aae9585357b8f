/*
 * Reads the data object of a response into a RewardsProgramEntity. Dates use the same
 * millisecond-and-offset pattern as the membership and points mappers. No naming policy is set
 * here, so JSON keys must match the entity's field names exactly as written.
 */
package com.brarilia.brarilia.data.rewards.datasource.remote.mapper

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error.InternalError
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Result.Failure
import com.brarilia.brarilia.domain.base.Result.Success
import com.brarilia.brarilia.domain.rewards.entity.RewardsProgramEntity
import retrofit2.Response

object JsonResponseToRewardsProgram: DefaultApiResponseMapper<RewardsProgramEntity>() {
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<RewardsProgramEntity> {
        return try {
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").create()
            val type = object: TypeToken<RewardsProgramEntity>(){}.type
            // getAsJsonObject throws when data is not an object, and the catch below turns that
            // into a Failure.
            val json = body.getAsJsonObject("data")
            Success(gson.fromJson<RewardsProgramEntity>(json, type))
        } catch (e: Exception) {
            val exception = InternalError(message = "Bad mapping logic at: JsonResponseToRewardsProgram", cause = e)
            Failure(exception)
        }
    }
}
