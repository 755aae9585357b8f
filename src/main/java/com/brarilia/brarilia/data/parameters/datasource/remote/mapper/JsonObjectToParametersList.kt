/*
 * Converts a parameters API response into a result: an array under "data" is deserialized into
 * parameter entities, and any other body is reported as a server failure carrying the HTTP status
 * code.
 */
package com.brarilia.brarilia.data.parameters.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.containsJsonArray
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.parameters.entity.ParameterEntity
import retrofit2.Response

object JsonObjectToParametersList : DefaultApiResponseMapper<List<ParameterEntity>>() {
    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<List<ParameterEntity>> {
        return if (body.containsJsonArray("data")) {
            // A new Gson is built on each call, and the underscore policy maps a JSON key such as
            // "parameter_code" onto a field named parameterCode.
            val mappedList = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
                .fromJson<List<ParameterEntity>>(
                    body.getAsJsonArray("data"),
                    object : TypeToken<List<ParameterEntity>>() {}.type
                )

            Result.Success(data = mappedList)
        } else {
            Result.Failure(
                error = Error.ServerError(
                    code = response.code(),
                    message = "Bad response!"
                )
            )
        }
    }
}
