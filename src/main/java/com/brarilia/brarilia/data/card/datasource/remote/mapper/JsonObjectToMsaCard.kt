/*
 * Uses the same Gson binding as JsonObjectToCard, matching snake_case keys to camelCase fields.
 * Afterwards only verificationStatus is read again from its upper-cased raw string. shipmentStatus
 * keeps whatever Gson bound.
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
import com.brarilia.brarilia.domain.card.entity.VerificationStatus

object JsonObjectToMsaCard : Mapper<JsonObject, CardEntity> {
    override fun mapFrom(obj: JsonObject): CardEntity {
        val card = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory())
            .create()
            .fromJson<CardEntity>(obj, object : TypeToken<CardEntity>() {}.type)

        card.verificationStatus = obj.getOrNull("verification_status")
            ?.asString
            ?.let {
                try {
                    // A value that names no VerificationStatus constant makes valueOf throw. The
                    // exception is swallowed and the field is left null.
                    VerificationStatus.valueOf(it.uppercase())
                } catch (e: Exception) { null }
            }

        return card
    }

}
