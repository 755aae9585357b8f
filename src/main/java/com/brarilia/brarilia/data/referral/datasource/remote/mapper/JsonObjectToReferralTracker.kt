/*
 * Turns a referral tracker API response into a ReferralTrackerEntity. The data source calls
 * mapFrom, which is inherited from DefaultApiResponseMapper. This object supplies only
 * mapResponse, which converts the JSON body by Gson reflection.
 */
package com.brarilia.brarilia.data.referral.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.referral.entity.ReferralTrackerEntity
import retrofit2.Response

object JsonObjectToReferralTracker : DefaultApiResponseMapper<ReferralTrackerEntity>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<ReferralTrackerEntity> {
        // The LOWER_CASE_WITH_UNDERSCORES policy maps snake_case keys onto camelCase fields, so a
        // key like some_field fills someField. A new Gson instance is built on every call.
        return Result.Success(GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
            .fromJson(
                body,
                object : TypeToken<ReferralTrackerEntity>() {}.type
            )
        )
    }

}
