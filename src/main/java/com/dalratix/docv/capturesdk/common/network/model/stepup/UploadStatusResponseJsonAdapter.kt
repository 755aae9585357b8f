/*
 * Converts UploadStatusResponse to and from a JSON object with two required keys, "data" and
 * "status", using Moshi. Reading matches each key against a fixed option list, hands its value to
 * the UploadStatusData or String adapter, and rejects null or absent values. Writing emits both
 * keys through the same adapters.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("PrivatePropertyName")
class UploadStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UploadStatusResponse>() {

    /**
     * selectName returns each key's index here, 0 for "data" and 1 for "status", and the when
     * branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status")

    private val uploadStatusDataAdapter: JsonAdapter<UploadStatusData> =
        moshi.adapter(UploadStatusData::class.java, emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),
            "status")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UploadStatusResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UploadStatusResponse {
        var data_: UploadStatusData? = null
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, so an extra field like
            // "x": 5 is ignored.
            when (reader.selectName(options)) {
                0 -> {
                    data_ = uploadStatusDataAdapter.fromJson(reader)
                    // A key that is present with an explicit JSON null fails here, inside the
                    // loop.
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }

                1 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so it reports a key that never appeared at all.
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        return UploadStatusResponse(data_, status)
    }

    override fun toJson(writer: JsonWriter, value_: UploadStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        uploadStatusDataAdapter.toJson(writer, value_.data)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
