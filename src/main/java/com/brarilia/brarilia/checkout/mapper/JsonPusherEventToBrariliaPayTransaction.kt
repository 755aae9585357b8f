/*
 * Converts a realtime event payload into a transaction entity by unwrapping its message and
 * reusing the JSON-to-transaction mapper.
 */
package com.brarilia.brarilia.checkout.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.brarilia.brarilia.data.checkout.datasource.remote.mapper.JsonObjectToFuelTransaction
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity

/**
 * Mapper used to convert [String] Json object containing transaction information into one.
 */
object JsonPusherEventToBrariliaPayTransaction : Mapper<String, TransactionEntity> {

    override fun mapFrom(obj: String): TransactionEntity {
        val gson = GsonBuilder().setFieldNamingPolicy(
            FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES
        ).create()

        // The "message" field holds the transaction as a JSON string, so it is read as text and
        // parsed a second time. A payload without that field throws here.
        val newString = gson.fromJson(obj, JsonObject::class.java).get("message").asString
        val jsonElement = gson.fromJson(newString, JsonObject::class.java)

        return JsonObjectToFuelTransaction().mapFrom(jsonElement)
    }
}
