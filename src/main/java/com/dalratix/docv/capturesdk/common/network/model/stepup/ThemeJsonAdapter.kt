/*
 * Converts Theme to and from JSON through Moshi, with a single required "primary" object that is
 * handed to the Primary adapter. Reading skips unknown keys, keeps the last "primary" seen and
 * fails if it is null or absent. Writing emits just that one key.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ThemeJsonAdapter(moshi: Moshi) : JsonAdapter<Theme>() {
  private val options: JsonReader.Options = JsonReader.Options.of("primary")

  private val primaryAdapter: JsonAdapter<Primary> = moshi.adapter(Primary::class.java,
      emptySet(), "primary")

  override fun toString(): String = "GeneratedJsonAdapter(Theme)"

  override fun fromJson(reader: JsonReader): Theme {
    var primary: Primary? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "primary": null is rejected here rather than left unset.
        0 -> primary = primaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primary",
            "primary", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "primary", such as {}, throws a missing-property error here.
    return Theme(
        primary = primary ?: throw Util.missingProperty("primary", "primary", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Theme?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primary")
    primaryAdapter.toJson(writer, value_.primary)
    writer.endObject()
  }
}
