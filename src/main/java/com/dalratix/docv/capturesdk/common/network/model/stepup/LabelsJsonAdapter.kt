/*
 * Converts between a JSON object and a Labels, reading and writing only the poweredBy key as a
 * Label through a shared adapter. Other keys are ignored when reading.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LabelsJsonAdapter(moshi: Moshi) : JsonAdapter<Labels>() {
    private val options: JsonReader.Options = JsonReader.Options.of("poweredBy")

    private val labelAdapter: JsonAdapter<Label> = moshi.adapter(Label::class.java,
            emptySet(), "poweredBy")

    override fun toString(): String = "GeneratedJsonAdapter(${"Labels"})"

    override fun fromJson(reader: JsonReader): Labels {
        var poweredBy: Label? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null poweredBy value fails here, and a missing one fails after the loop,
                    // so poweredBy must be present and non-null.
                    poweredBy = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poweredBy",
                            "poweredBy", reader)
                }
                -1 -> {
                    // The unknown name is skipped and then its value, since selectName left the
                    // name unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Labels(
                poweredBy = poweredBy ?: throw Util.missingProperty("poweredBy", "poweredBy", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Labels?) {
        // Writing null fails here; callers that allow null wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("poweredBy")
        labelAdapter.toJson(writer, value_.poweredBy)
        writer.endObject()
    }
}
