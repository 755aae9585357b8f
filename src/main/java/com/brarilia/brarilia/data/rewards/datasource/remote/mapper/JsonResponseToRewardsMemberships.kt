/*
 * Parses the data array of a memberships response into RewardProgramMembership objects. JSON keys
 * are read in snake_case, and dates are read with an ISO-8601 pattern that includes milliseconds
 * and an offset. A missing or non-array data field, or any other parsing exception, is caught and
 * returned as a Failure with an InternalError.
 */
package com.brarilia.brarilia.data.rewards.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error.InternalError
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Result.Failure
import com.brarilia.brarilia.domain.base.Result.Success
import com.brarilia.brarilia.domain.rewards.entity.RewardProgramMembership
import retrofit2.Response

object JsonResponseToRewardsMemberships: DefaultApiResponseMapper<List<RewardProgramMembership>>() {
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<List<RewardProgramMembership>> {
        return try {
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            val type = object: TypeToken<List<RewardProgramMembership>>(){}.type
            // getAsJsonArray throws if data is present but is not an array.
            val json = body.getAsJsonArray("data")
            Success(gson.fromJson<List<RewardProgramMembership>>(json,type))

        } catch (e: Exception) {
            val exception = InternalError(message = "Bad mapping logic at: JsonResponseToRewardsMemberships", cause = e)
            Failure(exception)
        }
    }
}
