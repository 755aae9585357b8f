/*
 * Extracts the default payment method id from invoice_settings.default_payment_method. A
 * successful response without one still succeeds with an empty string, so callers must test for ""
 * rather than for failure.
 */
package com.brarilia.brarilia.data.checkout.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.getOrNull
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import retrofit2.Response

object JsonResponseToPaymentMethodId : Mapper<Response<JsonObject>, Result<String>> {
    override fun mapFrom(obj: Response<JsonObject>): Result<String> =
        if (obj.isSuccessful) {
            // Because of the null-safe chain, a missing body or invoice_settings also ends in the
            // empty-string success.
            val paymentMethodId = obj.body()
                ?.getAsJsonObject("invoice_settings")
                ?.getOrNull("default_payment_method")
                ?.asString

            if (paymentMethodId.isNullOrBlank()) {
                Result.Success("") // No payment added
            }
            else Result.Success(paymentMethodId)
        } else Result.Failure(Error.InternalError())
}
