/*
 * Converts an API response body into a list of payment method entities by having Gson deserialize
 * the array under "data" into PaymentMethodEntity objects. When containsJsonArray reports no such
 * array, it returns a ServerError failure that carries the HTTP status code and the whole body
 * text.
 */
package com.brarilia.brarilia.data.payment.methods.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.containsJsonArray
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import retrofit2.Response

object JsonResponseToPaymentMethods : DefaultApiResponseMapper<List<PaymentMethodEntity>>() {
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<List<PaymentMethodEntity>> {
        return if (body.containsJsonArray("data")) {

            // LOWER_CASE_WITH_UNDERSCORES makes Gson read a field named like createdAt from the
            // JSON key created_at.
            val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            val jsonArray = body.getAsJsonArray("data")
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds PaymentMethodEntity items.
            val itemType = object : TypeToken<List<PaymentMethodEntity>>() {}.type
            val data = gson.fromJson<List<PaymentMethodEntity>>(jsonArray, itemType)

            Result.Success(data)
        } else {
            Result.Failure(Error.ServerError(response.code(), "Bad response!: $body"))
        }
    }
}
