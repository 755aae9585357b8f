/*
 * Reads a JSON string as an Equipment constant by upper-casing it. Any value the enum does not
 * name becomes OTHER rather than failing the parse.
 */
package com.brarilia.brarilia.data.loadboard.datasource.remote.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.brarilia.brarilia.domain.loadboard.entity.Equipment
import java.lang.reflect.Type

object EquipmentJsonDeserializer : JsonDeserializer<Equipment> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): Equipment {
        // The string read sits outside the try, so its failures are not turned into OTHER.
        val value = json.asString!!
        return try {
            Equipment.valueOf(value.uppercase())
        } catch (e: Exception) {
            Equipment.OTHER
        }
    }
}
