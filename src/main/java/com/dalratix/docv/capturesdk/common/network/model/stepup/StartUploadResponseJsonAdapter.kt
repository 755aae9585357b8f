/*
 * Converts StartUploadResponse to and from JSON through Moshi, handing the status to the String
 * adapter and the payload to the StartUploadData adapter. Reading makes one pass over the keys,
 * keeps the last value for "status" or "data" and skips any others. The response is built only
 * when both were found. Writing emits status first, then data.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StartUploadResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartUploadResponse>() {
  /**
   * Index 0 is "status" and 1 is "data", which is the reverse of the session adapter, so the when
   * branches follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val startUploadDataAdapter: JsonAdapter<StartUploadData> =
      moshi.adapter(StartUploadData::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(StartUploadResponse)"

  override fun fromJson(reader: JsonReader): StartUploadResponse {
    var status: String? = null
    var data: StartUploadData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        // A data value of null throws at once, even though StartUploadData itself can default to
        // an empty list.
        1 -> data = startUploadDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required key that never appeared throws here, so {"data":{}} fails because status is
    // missing.
    return StartUploadResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StartUploadResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    startUploadDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
