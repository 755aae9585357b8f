/*
 * Reads and writes StartConfig as a JSON object with one "language" string key. It uses a String
 * adapter from Moshi.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StartConfigJsonAdapter(moshi: Moshi) : JsonAdapter<StartConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("language")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "language")

  override fun fromJson(reader: JsonReader): StartConfig {
    var language: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 matches "language". An index of -1 means the key did not match, and both its name
      // and its value are skipped.
      when (reader.selectName(options)) {
        0 -> language = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("language", "language", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing language raises a missing-property error, and a JSON null raises an
    // unexpected-null error. For example, {"language":"en","x":1} yields StartConfig("en").
    return StartConfig(
        language = language ?: throw Util.missingProperty("language", "language", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StartConfig?) {
    // A null input is rejected, not written as JSON null. Callers that need nulls must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(StartConfig)"
}
