/*
 * Converts ConsentPostResponse to and from JSON with Moshi. fromJson walks the object's keys
 * against a fixed options table, hands each known value to the ConsentData or String adapter, and
 * skips any other key. Both fields must be present and non-null, or parsing throws. toJson writes
 * both keys in a fixed order and rejects a null value.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentPostResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsentPostResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is data and 1 is status.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "status")

    private val consentDataAdapter: JsonAdapter<ConsentData> =
        moshi.adapter(
            ConsentData::class.java,
            emptySet(),
            "data",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status",
        )

    override fun fromJson(reader: JsonReader): ConsentPostResponse {
        var data_ = null as ConsentData?
        var status = null as String?
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value are skipped, so extra fields leave the reader
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once instead of being treated as an
                    // absent key.
                    data_ =
                        consentDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader,
                        )
                }
                1 -> {
                    status =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader,
                        )
                }
            }
        }
        reader.endObject()

        // Absent keys are reported here. A repeated key keeps its last value: two status entries
        // "a" then "b" yield "b".
        return ConsentPostResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ConsentPostResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // The output is always data then status, whatever order the input had.
        writer.beginObject()
        writer.name("data")
        consentDataAdapter.toJson(
            writer,
            value_.data,
        )
        writer.name("status")
        stringAdapter.toJson(
            writer,
            value_.status,
        )
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ConsentPostResponse)"
}
