/*
 * Parses the whole response body into an AuthenticationCredentialsEntity, using Gson's snake_case
 * field naming. Any exception during parsing is caught and reported as a ServerError carrying the
 * response's status code, so callers get a Failure instead of a crash.
 */
package com.brarilia.brarilia.data.account.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import retrofit2.Response

class JsonResponseToAuthenticationCredentials: DefaultApiResponseMapper<AuthenticationCredentialsEntity>() {

    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<AuthenticationCredentialsEntity>  {
        // Gson does not require keys, so keys absent from the body leave the matching fields at
        // their defaults instead of failing.
        return try {
            val type = object : TypeToken<AuthenticationCredentialsEntity>() {}.type
            val credentialsEntity: AuthenticationCredentialsEntity = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
                .fromJson(body, type)
            Result.Success(credentialsEntity)
        } catch (e: Exception) {
            Result.Failure(Error.ServerError(response.code(), "Bad mapping logic at: JsonResponseToAuthenticationCredentials"))
        }
    }
}
