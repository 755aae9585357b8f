/*
 * Maps a response to a Boolean by HTTP status alone. A successful status gives Success(true), and
 * any other status gives a ServerError carrying the status code, with the body rendered into its
 * message.
 */
package com.brarilia.brarilia.data.payment.methods.remote.mapper

import com.facebook.appevents.internal.d
import com.google.gson.JsonObject
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import retrofit2.Response

object JsonBooleanResponseMapper : DefaultApiResponseMapper<Boolean>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<Boolean> {
        return if (response.isSuccessful) {
            // The body is not read on this branch, so an error payload sent with a 2xx status
            // still maps to true.
            Result.Success(true)
        } else {
            Result.Failure(
                Error.ServerError(
                    response.code(),
                    "Bad response!: ${d.g0(body)}"
                )
            )
        }
    }
}
