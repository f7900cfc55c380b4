/*
 * Converts AccessTokenValidatorResponse to and from a JSON object with one "accessToken" field.
 * Reading walks the object's names, stores the token and skips any other member. It fails when the
 * token is null or absent.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class AccessTokenValidatorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccessTokenValidatorResponse>() {
  /**
   * Index 0 in selectName below matches this single name, and any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AccessTokenValidatorResponse").append(')') }

  override fun fromJson(reader: JsonReader): AccessTokenValidatorResponse {
    var accessToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for the token is rejected here rather than stored.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "accessToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves accessToken null after the loop, which throws instead of building the
    // object.
    return AccessTokenValidatorResponse(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccessTokenValidatorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.endObject()
  }
}
