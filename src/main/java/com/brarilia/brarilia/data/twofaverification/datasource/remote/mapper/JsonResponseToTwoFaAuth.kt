/*
 * Turns the parsed body of the auth-requirements call into a Result. The call succeeds only when
 * the body holds a "data" object and carries no error message. In that case the data object alone
 * goes to the injected mapper. Otherwise the failure reports the HTTP status code with a fixed
 * message.
 */
package com.brarilia.brarilia.data.twofaverification.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.hasNoErrorMessage
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error.ServerError
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.twofaverification.entity.AuthRequirementsEntity
import retrofit2.Response

class JsonResponseToTwoFaAuth(
    private val authMapper: Mapper<JsonObject, AuthRequirementsEntity> = JsonObjectToTwoFaAuth
) : DefaultApiResponseMapper<AuthRequirementsEntity>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<AuthRequirementsEntity> {
        // Gson returns null when "data" is absent and throws ClassCastException when it is present
        // but not an object.
        val responseData: JsonObject? = body.getAsJsonObject("data")
        return if (responseData != null && body.hasNoErrorMessage()) {
            Result.Success(authMapper.mapFrom(responseData))
        } else {
            // The status is kept as received, so a 200 with no data becomes ServerError(200, "Bad
            // response").
            Result.Failure(
                ServerError(
                    response.code(),
                    "Bad response"
                )
            )
        }
    }
}
