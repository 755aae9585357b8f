/*
 * Builds a payment method from stored JSON by reading its "type" string as a PaymentSource. For
 * CARD or BANK_ACCOUNT, Gson fills a PaymentMethodEntity from the whole object, and other sources
 * give null.
 */
package com.brarilia.brarilia.data.session.datasource.local.mapper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentSource

object JsonObjectToPaymentMethod : Mapper<JsonObject, PaymentMethodEntity?> {

    override fun mapFrom(obj: JsonObject): PaymentMethodEntity? =
        when (PaymentSource.valueOf(obj["type"].asString)) {
            PaymentSource.CARD -> Gson().fromJson<PaymentMethodEntity>(
                obj,
                PaymentMethodEntity::class.java
            )
            PaymentSource.BANK_ACCOUNT -> Gson().fromJson<PaymentMethodEntity>(
                obj,
                PaymentMethodEntity::class.java
            )
            else -> null
        }
}
