/*
 * Reads and writes UploadEndEnvironment as a JSON object with the required keys "name" and "id",
 * using Moshi. fromJson matches each key through a select-name table and hands the value to a
 * String or Int adapter. It skips unknown keys together with their values. Neither field has a
 * default, so the constructor is called directly once the object ends. toJson writes both keys in
 * a fixed order.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UploadEndEnvironmentJsonAdapter(moshi: Moshi) : JsonAdapter<UploadEndEnvironment>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "id")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name",
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "id",
    )

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("UploadEndEnvironment").append(')') }
    override fun fromJson(reader: JsonReader): UploadEndEnvironment {
        var name: String? = null
        var id: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for names not in options, and otherwise their index: 0 for
            // name, 1 for id.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null is rejected at once; if a key repeats, its last value wins.
                0 -> name =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )

                1 -> id =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
            }
        }
        reader.endObject()
        // A missing key is only detected here, after the whole object has been consumed, and is
        // reported through missingProperty.
        return UploadEndEnvironment(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    override fun toJson(
        writer:
        JsonWriter,
        value_: UploadEndEnvironment?,
    ) {
        // Null values are rejected; callers that need nullable output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
