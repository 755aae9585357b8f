/*
 * Reads and writes UpdateStatusRequest as a JSON object with the keys "eventType" and "data",
 * using Moshi's reader and writer. fromJson walks the keys through a select-name table and passes
 * each value to a String adapter or to a nullable ExtractedStepUpData adapter. A bit mask records
 * whether "data" appeared. If it did, the primary constructor runs; if not, a reflective defaults
 * constructor, cached after its first lookup, applies the class's own default for data. toJson
 * always writes both keys, in a fixed order.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UpdateStatusRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateStatusRequest>() {

    /**
     * The index order here matches the when branches in fromJson: 0 is eventType and 1 is data.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("eventType", "data")

    private val stringAdapter =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "eventType",
        )

    private val nullableExtractedStepUpDataAdapter =
        moshi.adapter<ExtractedStepUpData?>(
            ExtractedStepUpData::class.java,
            emptySet(),
            "data",
        )

    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(").append("UpdateStatusRequest").append(')') }

    // Cached defaults constructor, used when "data" is absent from the JSON.
    @Volatile private var constructorRef: Constructor<UpdateStatusRequest>? = null

    override fun fromJson(reader: JsonReader): UpdateStatusRequest {
        var eventType: String? = null
        var data: ExtractedStepUpData? = null
        // Bit 1 stays set while "data" is unread, which tells the defaults constructor to use
        // data's default; all other bits stay set.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for eventType fails here, while a missing key fails later with
                // missingProperty; if the key repeats, its last value wins.
                0 -> eventType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eventType",
                    "eventType",
                    reader,
                )

                1 -> {
                    data = nullableExtractedStepUpDataAdapter.fromJson(reader)
                    // This clears bit 1 even when the JSON value is null, so an explicit null is
                    // passed through instead of the default; for example, -1 and -3 gives -3.
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // -3 means "data" was present, so the ordinary constructor suffices and no reflection is
        // needed.
        if (mask0 == -3) {
            return UpdateStatusRequest(
                eventType = eventType ?: throw Util.missingProperty(
                    "eventType",
                    "eventType",
                    reader,
                ),
                data = data,
            )
        } else {
            // Kotlin's synthetic constructor takes the normal arguments plus an int mask and a
            // marker; with mask -1, bit 1 makes it replace the passed null data with the declared
            // default.
            val localConstructor: Constructor<UpdateStatusRequest> =
                this.constructorRef
                    ?: UpdateStatusRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        ExtractedStepUpData::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                eventType ?: throw Util.missingProperty("eventType", "eventType", reader),
                data,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer:
        JsonWriter,
        value_: UpdateStatusRequest?,
    ) {
        // Null values are rejected; callers that need nullable output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("eventType")
        stringAdapter.toJson(writer, value_.eventType)
        writer.name("data")
        nullableExtractedStepUpDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
