/*
 * Maps a card-creation response to a PaymentMethodEntity of type CARD. It reads the top-level "id"
 * and the "brand" and "last4" values nested in "card". An unsuccessful HTTP response gives
 * InternalError with no detail.
 */
package com.brarilia.brarilia.data.checkout.datasource.remote.mapper

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType
import com.google.gson.JsonObject
import retrofit2.Response

object JsonResponseToCreditCard : Mapper<Response<JsonObject>, Result<PaymentMethodEntity>> {
    override fun mapFrom(obj: Response<JsonObject>) =
        if (obj.isSuccessful) {
            val id = obj.body()?.get("id")?.asString
            // getAsJsonObject casts whatever sits under "card", so a missing key gives null here
            // and brand and lastFour then become null too.
            val cardObject = obj.body()?.getAsJsonObject("card")
            val brand = cardObject?.get("brand")?.asString
            val lastFour = cardObject?.get("last4")?.asString

            // All three values must be non-blank; for example, a card with "last4": "" fails the
            // whole mapping with InternalError.
            if (id.isNullOrBlank() || brand.isNullOrBlank() || lastFour.isNullOrBlank()) {
                Result.Failure(Error.InternalError())
            } else {
                Result.Success(
                    // A card payment method; the brand is the name it is shown by.
                    PaymentMethodEntity(
                        paymentMethodId = id,
                        type = PaymentMethodType.CARD,
                        displayName = brand,
                        last4 = lastFour
                    )

                )
            }
        } else Result.Failure(Error.InternalError())
}
