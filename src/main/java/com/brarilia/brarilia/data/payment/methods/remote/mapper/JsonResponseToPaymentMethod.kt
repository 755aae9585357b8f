/*
 * Parses a response's data object into one PaymentMethodEntity with a plain snake_case Gson that
 * has no custom enum deserializers. A missing or JSON-null data member becomes a ServerError
 * holding the status code and the body.
 */
package com.brarilia.brarilia.data.payment.methods.remote.mapper

import com.facebook.appevents.internal.d
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.containsJsonObject
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import retrofit2.Response

object JsonResponseToPaymentMethod:
    DefaultApiResponseMapper<PaymentMethodEntity>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<PaymentMethodEntity> {
        // Both checks must pass, so a data member holding JSON null is rejected here and
        // getAsJsonObject below only runs on real objects.
        return if (body.containsJsonObject("data") && body.get("data").isJsonNull.not()) {
            val data = body.getAsJsonObject("data")
            val gson: Gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()

            val type2 = object: TypeToken<PaymentMethodEntity>() {}.type
            // Enum fields use Gson's default exact name matching here, unlike
            // JsonResponseToBankAccount, whose deserializers uppercase the value first.
            val paymentMethod: PaymentMethodEntity = gson.fromJson(data, type2)
            Result.Success(paymentMethod)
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
