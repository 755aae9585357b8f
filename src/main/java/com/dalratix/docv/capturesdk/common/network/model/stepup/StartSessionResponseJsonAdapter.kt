/*
 * Converts StartSessionResponse to and from JSON through Moshi, handing the nested payload to the
 * Data adapter and the status to the String adapter. Reading makes one pass over the object's
 * keys, keeps the last value seen for each known key and skips any others. The response is built
 * only if both keys were present. Writing always emits data first, then status.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StartSessionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StartSessionResponse>() {
  /**
   * selectName returns 0 for "data" and 1 for "status", so the order here has to match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java,
      emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(StartSessionResponse)"

  override fun fromJson(reader: JsonReader): StartSessionResponse {
    var data: Data? = null
    var status: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key throws at once instead of counting as absent.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails here with its property name, so {"status":"ok"} throws for data.
    return StartSessionResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StartSessionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
