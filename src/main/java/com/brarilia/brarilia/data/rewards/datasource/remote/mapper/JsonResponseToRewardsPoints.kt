/*
 * Builds a PointsEntity from the data object of a points response. It then stamps the entity with
 * the program id that was given to the constructor, because that id comes from the request rather
 * than the body. For this reason a new mapper instance is created per program, unlike the
 * singleton object mappers beside it.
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
import com.brarilia.brarilia.domain.rewards.entity.PointsEntity
import retrofit2.Response

/**
 * programId should equal the id used in the request path, e.g. getRewardPointsData(7) paired with
 * JsonResponseToRewardsPoints(7).
 */
class JsonResponseToRewardsPoints (private val programId: Int): DefaultApiResponseMapper<PointsEntity>() {

    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<PointsEntity> {
        return try {
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            val type = object: TypeToken<PointsEntity>(){}.type
            val json = body.getAsJsonObject("data")
            // apply runs after Gson has built the object, so it overrides any rewardProgramId read
            // from the JSON.
            val result = gson.fromJson<PointsEntity>(json, type).apply { this.rewardProgramId = programId }
            Success(result)
        } catch (e: Exception) {
            val exception = InternalError(message = "Bad mapping logic at: JsonResponseToRewardsPoints", cause = e)
            Failure(exception)
        }
    }
}
