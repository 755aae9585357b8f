/*
 * Converts between a JSON object and a FrontId by reading and writing only the header key, which
 * it passes to a shared Label adapter. Any other key is skipped when reading.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FrontIdJsonAdapter(moshi: Moshi) : JsonAdapter<FrontId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("header")

    private val labelAdapter: JsonAdapter<Label> = moshi.adapter(Label::class.java,
            emptySet(), "header")

    override fun toString(): String = "GeneratedJsonAdapter(${"FrontId"})"

    override fun fromJson(reader: JsonReader): FrontId {
        var header: Label? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Both an explicit null and, after the loop, a missing header end parsing with
                    // an exception; a repeated header keeps the last value.
                    header = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_",
                            "header", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The closing brace has to be consumed before this check, so the whole object has been
        // scanned.
        return FrontId(
                header = header ?: throw Util.missingProperty("header_", "header", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FrontId?) {
        // Writing null fails here unless the adapter is wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        labelAdapter.toJson(writer, value_.header)
        writer.endObject()
    }
}
