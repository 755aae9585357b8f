/*
 * Maps the referral sources response to a Result: a "data" array becomes a list of
 * ReferralSourcesEntity, and any other body becomes a ServerError carrying the response's status
 * code.
 */
package com.brarilia.brarilia.data.onboarding.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.containsJsonArray
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.onboarding.entity.ReferralSourcesEntity
import retrofit2.Response

internal object JsonResponseToReferralSources : DefaultApiResponseMapper<List<ReferralSourcesEntity>>() {
    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<List<ReferralSourcesEntity>> = if (body.containsJsonArray("data")) {
        val jsonArray = body.getAsJsonArray("data")

        // The anonymous TypeToken keeps the element type that erasure would drop, so Gson builds
        // entities rather than maps. An empty array gives Success with an empty list.
        val mappedData = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
            .fromJson<List<ReferralSourcesEntity>>(
                jsonArray,
                object : TypeToken<List<ReferralSourcesEntity>>() {}.type
            )

        Result.Success(mappedData)
    } else {
        Result.Failure(Error.ServerError(response.code(), "Bad response!"))
    }
}
