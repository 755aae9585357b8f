/*
 * Converts a SelfieCapture to and from a JSON object whose five keys each hold a Label. Reading
 * walks the object key by key, matching each name against the options table. Only after the object
 * closes does it check that all five were seen and build the result. Writing emits the five keys
 * in a fixed order. An explicit JSON null and a missing key both fail, with different errors, so
 * every field of the result is non-null.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelfieCaptureJsonAdapter(moshi: Moshi) : JsonAdapter<SelfieCapture>() {
    /**
     * The position of each name here is the branch number selectName returns below, so reordering
     * these names would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header", "errorTextSecondary", "manualCapturePrimaryText", "manualCaptureSecondaryText", "photoAlignmentText")

    /**
     * One Label adapter serves all five keys, since every value has the same type.
     */
    private val labelAdapter = AdapterFactory.create(moshi, Label::class.java, "header", "moshi.adapter(Label::cla…ptySet(),\n      \"header\")")

    override fun fromJson(reader: JsonReader): SelfieCapture? {
        var header_: Label? = null
        var errorTextSecondary: Label? = null
        var manualCapturePrimaryText: Label? = null
        var manualCaptureSecondaryText: Label? = null
        var photoAlignmentText: Label? = null
        // Locals start null so the checks after the loop can tell which keys never appeared.
        reader.beginObject()

        while (reader.hasNext()) {
            // Yields the key's position in options, or -1 for any key not listed there.
            val _sel = reader.selectName(options)
            when (_sel) {
                -1 -> {
                    // Unknown keys are dropped by skipping both the name and its whole value, so
                    // extra fields in the JSON do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one.
                    header_ = labelAdapter.fromJson(reader)
                    // An explicit JSON null fails at once with an unexpected-null error naming
                    // both the Kotlin field and the JSON key.
                    if (header_ == null) {
                        throw Util.unexpectedNull("header_", "header", reader)
                    }
                }
                1 -> {
                    errorTextSecondary = labelAdapter.fromJson(reader)
                    if (errorTextSecondary == null) {
                        throw Util.unexpectedNull("errorTextSecondary",
                            "errorTextSecondary", reader)
                    }
                }
                2 -> {
                    manualCapturePrimaryText = labelAdapter.fromJson(reader)
                    if (manualCapturePrimaryText == null) {
                        throw Util.unexpectedNull("manualCapturePrimaryText",
                            "manualCapturePrimaryText", reader)
                    }
                }
                3 -> {
                    manualCaptureSecondaryText = labelAdapter.fromJson(reader)
                    if (manualCaptureSecondaryText == null) {
                        throw Util.unexpectedNull("manualCaptureSecondaryText",
                            "manualCaptureSecondaryText", reader)
                    }
                }
                4 -> {
                    photoAlignmentText = labelAdapter.fromJson(reader)
                    if (photoAlignmentText == null) {
                        throw Util.unexpectedNull("photoAlignmentText", "photoAlignmentText",
                            reader)
                    }
                }
            }
        }
        reader.endObject()
        // This runs only after the whole object is consumed, so a key that never appeared leaves
        // its local null and fails as a missing property.
        if (header_ == null) {
            throw Util.missingProperty("header_", "header", reader)
        }
        if (errorTextSecondary == null) {
            throw Util.missingProperty("errorTextSecondary",
                "errorTextSecondary", reader)
        }
        if (manualCapturePrimaryText == null) {
            throw Util.missingProperty("manualCapturePrimaryText", "manualCapturePrimaryText",
                reader)
        }
        if (manualCaptureSecondaryText == null) {
            throw Util.missingProperty("manualCaptureSecondaryText", "manualCaptureSecondaryText", reader)
        }
        if (photoAlignmentText == null) {
            throw Util.missingProperty("photoAlignmentText",
                "photoAlignmentText", reader)
        }
        return SelfieCapture(
            header_, errorTextSecondary, manualCapturePrimaryText,
            manualCaptureSecondaryText, photoAlignmentText
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelfieCapture?) {
        // A null value is rejected rather than written as JSON null, so callers must wrap this
        // adapter with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap " + "in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        labelAdapter.toJson(
            writer, value_.header
        )
        writer.name("errorTextSecondary")
        labelAdapter.toJson(
            writer, value_.errorTextSecondary
        )
        writer.name("manualCapturePrimaryText")
        labelAdapter.toJson(
            writer, value_.manualCapturePrimaryText
        )
        writer.name("manualCaptureSecondaryText")
        labelAdapter.toJson(writer, value_.manualCaptureSecondaryText)
        writer.name("photoAlignmentText")
        labelAdapter.toJson(
            writer, value_.photoAlignmentText
        )
        writer.endObject()
    }

    /**
     * The capacity 35 fits the output exactly: 21 characters for "GeneratedJsonAdapter(", 13 for
     * "SelfieCapture" and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SelfieCapture").append(')')
    }
}
