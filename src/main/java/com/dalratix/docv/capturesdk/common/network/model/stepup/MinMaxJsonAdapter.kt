/*
 * Converts MinMax to and from a JSON object that holds two integers, min and max. Reading matches
 * each name against a two-entry table, rejects null for either field and skips unknown names.
 * After the object closes, both fields must be present. Writing always emits min, then max.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MinMaxJsonAdapter(moshi: Moshi) : JsonAdapter<MinMax>() {
    /**
     * selectName returns 0 for min and 1 for max, which matches the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")
    /**
     * One Int adapter is shared by min and max.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "min")
    override fun fromJson(reader: JsonReader): MinMax {
        var min: Int? = null
        var max: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "min",
                    "min", reader
                )
                1 -> max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "max",
                    "max", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Key order does not matter: {"max": 5, "min": 1} gives MinMax(1, 5), while {"min": 1}
        // fails on max.
        return MinMax(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MinMax?) {
        // A null MinMax is refused here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        intAdapter.toJson(writer, value_.min)
        writer.name("max")
        intAdapter.toJson(writer, value_.max)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(")
        append("MinMax")
        append(')')
    }
}
