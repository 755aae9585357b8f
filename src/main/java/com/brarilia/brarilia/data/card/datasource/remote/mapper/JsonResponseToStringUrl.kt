/*
 * Extracts the url string from a response's data object. It fails with a ServerError when the
 * object or the key is missing, or when the body does not pass hasNoErrorMessage.
 */
package com.brarilia.brarilia.data.card.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.hasNoErrorMessage
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import retrofit2.Response

private const val PARAM_URM = "url"

/**
 * Mapper for responses that should produce a [String] taken from the "url" field of the "data" object
 */
internal class JsonResponseToStringUrl : DefaultApiResponseMapper<String>() {
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<String> {
        val dataObject = body.getAsJsonObject("data")

        return if (dataObject != null && body.hasNoErrorMessage() && dataObject.has(PARAM_URM)) {
            // asString turns a numeric value such as 5 into "5". A JSON null under url makes it
            // throw instead of returning a Failure.
            return Result.Success(dataObject.get(PARAM_URM).asString)
        } else {
            Result.Failure(
                Error.ServerError(code = response.code(), message = "Bad response")
            )
        }
    }
}
