/*
 * Builds a CardEntity from one card JSON object. Gson first binds snake_case keys to the entity's
 * camelCase fields, so "expiration_date" fills expirationDate. Then both status fields are read
 * again from their raw strings: each is upper-cased, matched to an enum name, and overwrites
 * whatever Gson bound.
 */
package com.brarilia.brarilia.data.card.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.common.extensions.json.NullStringToEmptyAdapterFactory
import com.brarilia.brarilia.data.extension.getOrNull
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.entity.ShipmentStatus
import com.brarilia.brarilia.domain.card.entity.VerificationStatus

object JsonObjectToCard : Mapper<JsonObject, CardEntity> {
    override fun mapFrom(obj: JsonObject): CardEntity {
        // The Gson instance and its adapter factory are built anew on every call.
        val card = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory())
            .create()
            .fromJson<CardEntity>(obj, object : TypeToken<CardEntity>() {}.type)

        card.verificationStatus = obj.getOrNull("verification_status")
            ?.asString
            ?.let {
                try {
                    // uppercase() does not depend on the device locale, so "pending" becomes
                    // "PENDING" on every device. A name with no matching constant makes valueOf
                    // throw, and the field becomes null.
                    VerificationStatus.valueOf(it.uppercase())
                } catch (e: Exception) { null }
            }

        card.shipmentStatus = obj.getOrNull("shipment_status")
            ?.asString
            ?.let {
                try {
                    ShipmentStatus.valueOf(it.uppercase())
                } catch (e: Exception) { null }
            }

        return card
    }

}
