/*
 * Reads a JSON string as a StopType constant, upper-casing it first so "dropoff" matches DROPOFF;
 * a name with no matching constant falls back to DROPOFF.
 */
package com.brarilia.brarilia.data.loadboard.datasource.remote.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.brarilia.brarilia.domain.loadboard.entity.StopType
import java.lang.reflect.Type

object StopTypeJsonDeserializer : JsonDeserializer<StopType> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): StopType {
        // This read sits outside the try, so an object or array throws instead of falling back.
        val stopType: String = json.asString
        return try {
            StopType.valueOf(stopType.uppercase())
        } catch (e: Exception) {
            StopType.DROPOFF // Default
        }
    }
}
