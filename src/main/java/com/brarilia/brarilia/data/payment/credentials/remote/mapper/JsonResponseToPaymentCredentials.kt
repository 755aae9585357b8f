/*
 * Converts the response body into a PaymentCredentialsEntity through Gson reflection and always
 * reports Success. Fields absent from the JSON are left at whatever Gson assigns, so no required
 * field is checked here.
 */
package com.brarilia.brarilia.data.payment.credentials.remote.mapper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity

import retrofit2.Response

object JsonResponseToPaymentCredentials : DefaultApiResponseMapper<PaymentCredentialsEntity>() {
    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<PaymentCredentialsEntity> {
        // A JSON value whose type does not match a field makes Gson throw here instead of
        // producing a Failure.
        val data = Gson().fromJson<PaymentCredentialsEntity>(
            body.asJsonObject, object : TypeToken<PaymentCredentialsEntity>() {}.type
        )
        return Result.Success(data)
    }
}
