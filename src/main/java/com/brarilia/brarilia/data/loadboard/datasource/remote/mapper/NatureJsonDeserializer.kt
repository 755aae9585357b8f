/*
 * Reads a JSON string as a Nature constant, upper-casing it first so "booking" matches BOOKING; a
 * name with no matching constant falls back to BOOKING.
 */
package com.brarilia.brarilia.data.loadboard.datasource.remote.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.brarilia.brarilia.domain.loadboard.repository.Nature
import java.lang.reflect.Type

object NatureJsonDeserializer : JsonDeserializer<Nature> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): Nature {
        // This read sits outside the try, so an object or array throws instead of falling back.
        val nature: String = json.asString
        return try {
            Nature.valueOf(nature.uppercase())
        } catch (e: Exception) {
            Nature.BOOKING // Default return
        }
    }
}
