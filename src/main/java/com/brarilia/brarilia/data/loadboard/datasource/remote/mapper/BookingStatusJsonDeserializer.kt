/*
 * Reads a JSON string as a BookingStatus constant by upper-casing it before the name lookup. A
 * name that matches no constant gives UNKNOWN instead of an error.
 */
package com.brarilia.brarilia.data.loadboard.datasource.remote.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.brarilia.brarilia.domain.loadboard.entity.BookingStatus
import java.lang.reflect.Type

object BookingStatusJsonDeserializer : JsonDeserializer<BookingStatus> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): BookingStatus {
        // Only the lookup is guarded; a failure reading the string itself escapes.
        val value = json.asString!!
        return try {
            BookingStatus.valueOf(value.uppercase())
        } catch (e: Exception) {
            BookingStatus.UNKNOWN
        }
    }
}
