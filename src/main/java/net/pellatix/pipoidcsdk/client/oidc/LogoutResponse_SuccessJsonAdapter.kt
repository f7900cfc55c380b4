/*
 * Reads and writes LogoutResponse.Success, which has no fields. Any JSON object is accepted and
 * its contents are thrown away, and the output is always an empty object {}.
 */
package net.pellatix.pipoidcsdk.client.oidc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LogoutResponse_SuccessJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogoutResponse.Success>() {
  /**
   * With no names listed, selectName returns -1 for every key, so the loop skips each name and
   * value until the object ends.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(LogoutResponse.Success)"

  override fun fromJson(reader: JsonReader): LogoutResponse.Success = reader.run {
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // A new instance is returned on every parse because Success holds no state.
    return LogoutResponse.Success()
  }

  override fun toJson(writer: JsonWriter, value_: LogoutResponse.Success?): Unit = writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    beginObject()
    endObject()
  }
}
