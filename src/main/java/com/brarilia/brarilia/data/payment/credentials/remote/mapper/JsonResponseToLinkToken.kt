/*
 * Extracts the link_token string from a response body and returns it as Success only when it is
 * present, not JSON null, and accepted by u.S. Every other case yields an InternalError whose
 * message appends the string from d.g0(body).
 */
package com.brarilia.brarilia.data.payment.credentials.remote.mapper

import com.facebook.appevents.iap.u
import com.facebook.appevents.internal.d
import com.google.gson.JsonObject
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result

import retrofit2.Response

object JsonResponseToLinkToken : DefaultApiResponseMapper<String>() {
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<String> {
        return if (body.isJsonObject) {
            // asString throws on a JsonNull, so null values are filtered out first; a missing key
            // or a JSON null returns the failure early.
            val linkToken = body.get("link_token")?.takeIf { !it.isJsonNull }?.asString
                ?: return Result.Failure(getBadResponseError(d.g0(body)))

            if (u.S(linkToken)) {
                Result.Success(linkToken)
            } else {
                Result.Failure(getBadResponseError(d.g0(body)))
            }
        } else {
            Result.Failure(getBadResponseError(d.g0(body)))
        }
    }

    private fun getBadResponseError(json: String): Error {
        return Error.InternalError(message = "Cause: Bad response. Response: " + json)
    }
}
