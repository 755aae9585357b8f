/*
 * Reads and writes a Selfie as a JSON object holding a single Label under the "header" key,
 * ignoring any other keys. Reading fails if the header is missing or null, and writing rejects a
 * null Selfie.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelfieJsonAdapter(moshi: Moshi) : JsonAdapter<Selfie>() {
    private val options: JsonReader.Options = JsonReader.Options.of("header")

    private val labelAdapter = AdapterFactory.create(moshi, Label::class.java, "header", "moshi.adapter(Label::cla…ptySet(),\n      \"header\")")

    override fun fromJson(reader: JsonReader): Selfie? {
        var header_: Label? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // -1 means a key other than "header", whose name and value are then skipped.
            val _sel = reader.selectName(options)
            when (_sel) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    header_ = labelAdapter.fromJson(reader)
                    if (header_ == null) {
                        throw Util.unexpectedNull(
                            "header_", "header", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // This is reached after endObject, so a header absent from the whole object fails here,
        // while an explicit null has already failed inside the loop.
        if (header_ == null) {
            throw Util.missingProperty(
                "header_", "header", reader
            )
        }
        return Selfie(
            header_
        )
    }

    override fun toJson(writer: JsonWriter, value_: Selfie?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap " + "in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        labelAdapter.toJson(
            writer, value_.header
        )
        writer.endObject()
    }

    /**
     * 28 is the exact length: 21 for "GeneratedJsonAdapter(", 6 for "Selfie" and 1 for ")".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Selfie").append(')')
    }
}
