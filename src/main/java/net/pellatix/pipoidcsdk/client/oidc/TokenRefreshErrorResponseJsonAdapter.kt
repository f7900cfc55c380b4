/*
 * Reads and writes a token refresh error body as a JSON object whose one required string field is
 * error. fromJson walks the object's names, keeps the error value it finds and skips any other
 * name, then builds the response. toJson writes that single field back out.
 */
package net.pellatix.pipoidcsdk.client.oidc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TokenRefreshErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TokenRefreshErrorResponse>() {
  /**
   * selectName returns 0 for error and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TokenRefreshErrorResponse").append(')') }

  override fun fromJson(reader: JsonReader): TokenRefreshErrorResponse {
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once, while a missing error field fails only after the loop,
        // at construction. For example, {"error":"x","other":1} yields error "x" and skips the
        // other entry.
        0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TokenRefreshErrorResponse(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TokenRefreshErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
