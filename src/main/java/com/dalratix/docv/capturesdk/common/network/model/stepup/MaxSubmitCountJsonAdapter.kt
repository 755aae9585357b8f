/*
 * Converts MaxSubmitCount to and from a JSON object with one integer field named value. Reading
 * walks the object's names, keeps the last value seen, skips unknown names, and fails if value is
 * null or absent. Writing emits exactly that one field.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MaxSubmitCountJsonAdapter(moshi: Moshi) : JsonAdapter<MaxSubmitCount>() {
    /**
     * selectName returns 0 for value and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "value"
    )
    override fun fromJson(reader: JsonReader): MaxSubmitCount {
        var value_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here instead of being kept, so it is not confused with a
                    // missing key.
                    value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__",
                        "value", reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This check runs only after endObject, so a missing key fails here. For example, {}
        // throws, while {"value": 3, "x": 1} yields MaxSubmitCount(3).
        return MaxSubmitCount(
            value = value_ ?: throw Util.missingProperty(
                "value__", "value",
                reader
            )
        )
    }


    override fun toJson(writer: JsonWriter, value_: MaxSubmitCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("MaxSubmitCount")
        append(')')
    }
}
