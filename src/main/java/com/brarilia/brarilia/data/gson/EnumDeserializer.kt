/*
 * Gson deserializer that maps a JSON string to the constant of the given enum whose name matches
 * ignoring case, yielding null for unknown names instead of throwing.
 */
package com.brarilia.brarilia.data.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class EnumDeserializer<E : Enum<E>> constructor(private val enumClass: Class<E>) :
    JsonDeserializer<E?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): E? {
        // asString throws for JSON objects and arrays, so only primitive values reach the lookup.
        val value = json.asString
        return value.enumValueOfOrNull(enumClass)
    }

    private fun <T : Enum<T>> String.enumValueOfOrNull(enumClass: Class<T>): T? {
        enumClass.enumConstants?.forEach { const ->
            if (const.name.equals(this, true)) return const
        }
        return null
    }
}
