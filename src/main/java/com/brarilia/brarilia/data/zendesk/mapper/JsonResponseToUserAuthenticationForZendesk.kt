/*
 * Converts a JWT response body into the entity. The "data" object is parsed with Gson, and a body
 * without it becomes a server failure.
 */
package com.brarilia.brarilia.data.zendesk.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.containsJsonObject
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.zendesk.entity.UserAuthenticationForZendeskEntity
import retrofit2.Response

object JsonResponseToUserAuthenticationForZendesk :
    DefaultApiResponseMapper<UserAuthenticationForZendeskEntity>() {

    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<UserAuthenticationForZendeskEntity> {
        // When "data" is missing, the failure keeps the response's HTTP status code and uses a
        // fixed message.
        return if (body.containsJsonObject("data")) {
            // A new Gson is built on each call. LOWER_CASE_WITH_UNDERSCORES maps snake_case JSON
            // keys to camelCase fields, so a key such as "user_token" fills a field named
            // userToken.
            Result.Success(GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create().fromJson(body.getAsJsonObject("data"), object :
                TypeToken<UserAuthenticationForZendeskEntity>() {}.type))
        } else Result.Failure(Error.ServerError(response.code(), "Bad response!"))
    }
}
