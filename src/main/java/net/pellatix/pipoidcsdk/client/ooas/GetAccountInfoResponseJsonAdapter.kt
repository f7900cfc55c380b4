/*
 * Reads and writes an account info body as a JSON object whose one required string field is email.
 * fromJson walks the object's names, keeps the email value and skips any other name, then builds
 * the response. toJson writes only email.
 */
package net.pellatix.pipoidcsdk.client.ooas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetAccountInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetAccountInfoResponse>() {
  /**
   * selectName returns 0 for email and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetAccountInfoResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetAccountInfoResponse {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here, while a missing email fails after endObject. For example,
        // {"email":"a","id":2} yields email "a" and skips id.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetAccountInfoResponse(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetAccountInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
