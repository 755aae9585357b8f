/*
 * Extracts a uuid string from data.uuid. A missing data object, an error message in the body or a
 * missing uuid key gives a ServerError with the status code; a uuid that is JSON null, or that u.S
 * does not accept, gives an InternalError instead.
 */
package com.brarilia.brarilia.data.msa.remote.mapper

import com.facebook.appevents.iap.u
import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.hasNoErrorMessage
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import retrofit2.Response

private const val PARAM_UUID = "uuid"

object JsonResponseToStringUuId: DefaultApiResponseMapper<String>() {
    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<String> {
        val dataObject = body.getAsJsonObject("data")

        // The null check comes first, so has is never called on a null dataObject.
        if (dataObject == null || !body.hasNoErrorMessage() || !dataObject.has(
                PARAM_UUID
            )) {
            return Result.Failure(
                Error.ServerError(
                    code = response.code(), message = "Bad response"
                )
            )
        }

        // A JSON null uuid yields null; asString throws if uuid is an object or an array.
        val stringUuId = dataObject[PARAM_UUID].takeUnless { it.isJsonNull }?.asString

        if (stringUuId != null && u.S(stringUuId)) {
            return Result.Success(stringUuId)
        }

        // Unlike the shape failures above, this failure carries no HTTP code.
        return Result.Failure(
            Error.InternalError(
                message = "UUId is unavailable"
            )
        )
    }
}
