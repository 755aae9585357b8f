/*
 * Once registered with Gson, the factory hands out a String-only adapter. The adapter's read side
 * turns a JSON null into "". Its write side still emits null as JSON null, so a null does not
 * survive a write and read round trip unchanged.
 */
package com.brarilia.brarilia.common.extensions.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * When parsing JSON, reads a null string as an empty string.
 */
class NullStringToEmptyAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        if (rawType != String::class.java) {
            // Returning null tells Gson this factory does not handle the type, so Gson tries its
            // other adapters.
            return null
        }
        return StringAdapter() as TypeAdapter<T>
    }

    class StringAdapter : TypeAdapter<String>() {
        @Throws(IOException::class)
        override fun write(writer: JsonWriter, value: String?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.value(value)
        }

        @Throws(IOException::class)
        override fun read(reader: JsonReader): String {
            if (reader.peek() == JsonToken.NULL) {
                // The null token must still be consumed before returning, or the reader would stay
                // stuck on it.
                reader.nextNull()
                return ""
            }
            return reader.nextString()
        }
    }
}
