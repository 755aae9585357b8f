/*
 * Turns the parsed body of the challenge-start call into a Result. Success needs both a "data"
 * object and no error message in the body. The data object then goes to the injected mapper, which
 * defaults to JsonObjectToTwoFaInitiate. Any other body becomes a ServerError that carries the
 * HTTP status code.
 */
package com.brarilia.brarilia.data.twofaverification.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.hasNoErrorMessage
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error.ServerError
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.twofaverification.entity.InitiateTwoFaEntity
import retrofit2.Response

class JsonResponseToTwoFaInitiate(
    private val twoFaInitiateMapper: Mapper<JsonObject, InitiateTwoFaEntity> = JsonObjectToTwoFaInitiate
) : DefaultApiResponseMapper<InitiateTwoFaEntity>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<InitiateTwoFaEntity> {
        // This gives null for a missing "data" key and throws ClassCastException if the value is
        // not a JSON object.
        val responseData: JsonObject? = body.getAsJsonObject("data")
        return if (responseData != null && body.hasNoErrorMessage()) {
            Result.Success(twoFaInitiateMapper.mapFrom(responseData))
        } else {
            // The message is fixed, so callers can tell failures apart only by the status code,
            // for example ServerError(200, "Bad response").
            Result.Failure(
                ServerError(
                    response.code(),
                    "Bad response"
                )
            )
        }
    }
}
