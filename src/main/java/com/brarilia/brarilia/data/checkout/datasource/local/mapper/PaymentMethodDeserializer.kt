/*
 * Gson deserializer for PaymentMethodEntity. It reads the element as a JSON object with a new
 * default Gson and ignores the outer context and its registered adapters.
 */
package com.brarilia.brarilia.data.checkout.datasource.local.mapper

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import java.lang.reflect.Type

object PaymentMethodDeserializer : JsonDeserializer<PaymentMethodEntity> {
    /**
     * A null element yields null, and an element that is not an object makes asJsonObject throw.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PaymentMethodEntity? = Gson().fromJson(json?.asJsonObject, PaymentMethodEntity::class.java)
}
