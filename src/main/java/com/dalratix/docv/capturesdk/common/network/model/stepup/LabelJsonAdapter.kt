/*
 * Converts between a JSON object and a Label, using Moshi's String adapter for the single label
 * key. Other keys are skipped, and the object is built only once the closing brace has been read.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LabelJsonAdapter(moshi: Moshi) : JsonAdapter<Label>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "label")

    override fun toString(): String = "GeneratedJsonAdapter(${"Label"})"

    override fun fromJson(reader: JsonReader): Label {
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null label value is rejected here, while an absent label is rejected after
                    // the loop; a label given twice keeps its last value.
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                            "label", reader)
                }
                -1 -> {
                    // The unknown name is skipped before its value because selectName did not
                    // consume it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Label(
                label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Label?) {
        // Writing null fails here unless the adapter is wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
