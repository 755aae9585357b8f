/*
 * Converts between JSON objects and UploadEndResponse for Moshi, passing the "data" value to the
 * UploadEndData adapter and "status" to the String adapter. Reading accepts the keys in any order,
 * ignores unknown keys, and fails if either field is absent or null; writing always emits "data"
 * and then "status".
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UploadEndResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UploadEndResponse>() {

    /**
     * selectName returns a position in this list, so in fromJson 0 means "data" and 1 means
     * "status".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status")

    private val uploadEndDataAdapter: JsonAdapter<UploadEndData> = moshi.adapter(UploadEndData::class.java, emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(UploadEndResponse)"

    override fun fromJson(reader: JsonReader): UploadEndResponse {
        var data: UploadEndData? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = uploadEndDataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
                }

                1 -> {
                    status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
                }

                -1 -> {
                    // An unrecognized key such as "extra" is dropped together with its whole
                    // value, even when that value is nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the object closes, so a missing key fails here rather
        // than inside the loop.
        return UploadEndResponse(data = data ?: throw missingProperty("data_", "data", reader), status = status ?: throw missingProperty("status", "status", reader))
    }

    override fun toJson(writer: JsonWriter, value: UploadEndResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        uploadEndDataAdapter.toJson(writer, value.data)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

}
