/*
 * Converts ResolveResponseError to and from a JSON object whose two keys, statusCode and message,
 * are both required. Moshi's Int and String adapters are looked up once, when the adapter is
 * built. Reading gathers each key into a nullable local and builds the result only after the
 * object is closed. A key that is absent fails with missingProperty, and a key present as JSON
 * null fails with unexpectedNull.
 */
package com.pellatix.temptationsdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResolveResponseErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResolveResponseError>() {

  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "statusCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ResolveResponseError").append(')')
  }

  override fun fromJson(reader: JsonReader): ResolveResponseError {
    var statusCode: Int? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options (0 for statusCode, 1 for message), or -1 for
      // any other key, which is then skipped together with its value.
      when (reader.selectName(options)) {
        0 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value replaces the earlier one, because the locals are
    // only read here.
    return ResolveResponseError(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResolveResponseError?) {
    // A null value is refused rather than written as JSON null; wrapping the adapter with
    // nullSafe() is what handles null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    intAdapter.toJson(writer, value_.statusCode)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
