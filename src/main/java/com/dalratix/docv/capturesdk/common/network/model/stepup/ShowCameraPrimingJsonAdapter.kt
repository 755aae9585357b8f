/*
 * Converts ShowCameraPriming to and from a JSON object with one boolean "value" key. It hands the
 * boolean itself to an adapter that it gets from Moshi.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ShowCameraPrimingJsonAdapter(moshi: Moshi) : JsonAdapter<ShowCameraPriming>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): ShowCameraPriming {
    var value__: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "value" and -1 for any other key. Unknown keys and their values
      // are skipped, so extra fields do not make parsing fail.
      when (reader.selectName(options)) {
        0 -> value__ = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("value__", "value", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null for value fails when it is read. An absent key fails only here, after the object
    // is closed. If the key repeats, the last value wins.
    return ShowCameraPriming(
        value = value__ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ShowCameraPriming?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    booleanAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ShowCameraPriming)"
}
