package com.brarilia.brarilia.data.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.Duration

/**
 * Reads a duration sent as a number of seconds, or as an ISO-8601 text such as "PT2H30M".
 */
object DurationDeserializer : JsonDeserializer<Duration> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Duration {
        val value = json.asJsonPrimitive
        return if (value.isNumber) Duration.ofMillis((value.asDouble * 1000).toLong()) else Duration.parse(value.asString)
    }
}
