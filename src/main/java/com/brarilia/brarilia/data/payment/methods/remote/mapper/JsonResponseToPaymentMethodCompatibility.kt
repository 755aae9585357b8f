/*
 * Parses the whole response body, not a data member, into PaymentMethodCompatibilityEntity using
 * snake_case field naming. Any exception thrown while parsing becomes an InternalError with that
 * exception as its cause.
 */
package com.brarilia.brarilia.data.payment.methods.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodCompatibilityEntity
import retrofit2.Response

object JsonResponseToPaymentMethodCompatibility:
    DefaultApiResponseMapper<PaymentMethodCompatibilityEntity>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<PaymentMethodCompatibilityEntity> {
        // The HTTP status is never checked, so an error body still parses if its shape fits. Only
        // a thrown exception produces a failure, and this mapper never returns a ServerError.
        return try {
            val gson: Gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
            val type2 = object: TypeToken<PaymentMethodCompatibilityEntity>() {}.type
            val compat: PaymentMethodCompatibilityEntity = gson.fromJson(body, type2)
            Result.Success(compat)
        } catch (ex: Exception) {
            Result.Failure(Error.InternalError(
                message = "Bad mapping logic at: JsonResponseToPaymentMethodCompatibility",
                cause = ex
            ))
        }
    }

}
