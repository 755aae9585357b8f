/*
 * Reads a JSON string as an AllowedActions constant by upper-casing it, so "book" gives BOOK. Any
 * unmatched name also falls back to BOOK.
 */
package com.brarilia.brarilia.data.loadboard.datasource.remote.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.brarilia.brarilia.domain.loadboard.entity.AllowedActions
import java.lang.reflect.Type

object AllowableActionsJsonDeserializer : JsonDeserializer<AllowedActions> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): AllowedActions {
        // This read sits outside the try, so a failure to read a string is not caught here.
        val value = json.asString!!
        return try {
            AllowedActions.valueOf(value.uppercase())
        } catch (e: Exception) {
            AllowedActions.BOOK
        }
    }
}
