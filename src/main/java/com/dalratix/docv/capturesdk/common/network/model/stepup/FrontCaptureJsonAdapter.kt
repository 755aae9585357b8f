/*
 * Converts between a JSON object and a FrontCapture whose five fields are all Label values, each
 * handled by one shared Label adapter from the supplied Moshi. Reading stores each known key in a
 * local, skips unknown keys, and builds the object only after the closing brace. It fails if any
 * field is still unset at that point. Writing always emits all five keys in a fixed order.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FrontCaptureJsonAdapter(moshi: Moshi) : JsonAdapter<FrontCapture>() {
    /**
     * The order of these names sets the indices 0 to 4 that fromJson matches on, so adding or
     * reordering a name means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header",
            "keepSteadyText",
            "errorMessageSecondaryText",
            "manualCapturePrimaryText",
            "manualCaptureSecondaryText")

    /**
     * Looked up once in the constructor and reused for every field in both directions, so the JSON
     * shape of a Label is left entirely to it.
     */
    private val labelAdapter: JsonAdapter<Label> = moshi.adapter(Label::class.java,
            emptySet(), "header")

    override fun toString(): String = "GeneratedJsonAdapter(${"FrontCapture"})"

    override fun fromJson(reader: JsonReader): FrontCapture {
        var header: Label? = null
        var keepSteadyText: Label? = null
        var errorMessageSecondaryText: Label? = null
        var manualCapturePrimaryText: Label? = null
        var manualCaptureSecondaryText: Label? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a listed name, or -1 for any other; if a key appears
            // twice, the later value overwrites the earlier.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, which is a different failure from a
                    // missing key; a missing key is caught only after the loop.
                    header = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_",
                            "header", reader)
                }
                1 -> {
                    keepSteadyText = labelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("keepSteadyText", "keepSteadyText", reader)
                }
                2 -> {
                    errorMessageSecondaryText = labelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("errorMessageSecondaryText",
                                    "errorMessageSecondaryText", reader)
                }
                3 -> {
                    manualCapturePrimaryText = labelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("manualCapturePrimaryText",
                                    "manualCapturePrimaryText", reader)
                }
                4 -> {
                    manualCaptureSecondaryText = labelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("manualCaptureSecondaryText",
                                    "manualCaptureSecondaryText", reader)
                }
                -1 -> {
                    // On -1 the name has not been consumed, so the name is skipped and then its
                    // value; unknown keys are ignored rather than treated as errors.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a JSON object holds only header and keepSteadyText, this fails on
        // errorMessageSecondaryText, the first field in argument order that is still null.
        return FrontCapture(
                header = header ?: throw Util.missingProperty("header_", "header", reader),
                keepSteadyText = keepSteadyText
                        ?: throw Util.missingProperty("keepSteadyText", "keepSteadyText", reader),
                errorMessageSecondaryText = errorMessageSecondaryText
                        ?: throw Util.missingProperty("errorMessageSecondaryText",
                                "errorMessageSecondaryText", reader),
                manualCapturePrimaryText = manualCapturePrimaryText
                        ?: throw Util.missingProperty("manualCapturePrimaryText",
                                "manualCapturePrimaryText", reader),
                manualCaptureSecondaryText = manualCaptureSecondaryText
                        ?: throw Util.missingProperty("manualCaptureSecondaryText",
                                "manualCaptureSecondaryText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FrontCapture?) {
        // A null value cannot be written; callers that need null output wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        labelAdapter.toJson(writer, value_.header)
        writer.name("keepSteadyText")
        labelAdapter.toJson(writer, value_.keepSteadyText)
        writer.name("errorMessageSecondaryText")
        labelAdapter.toJson(writer, value_.errorMessageSecondaryText)
        writer.name("manualCapturePrimaryText")
        labelAdapter.toJson(writer, value_.manualCapturePrimaryText)
        writer.name("manualCaptureSecondaryText")
        labelAdapter.toJson(writer, value_.manualCaptureSecondaryText)
        writer.endObject()
    }
}
