/*
 * Converts SelectivesTokenResponse to and from JSON with Moshi, handing each field to a String
 * adapter taken from the given Moshi instance. Reading gathers fields into locals in any order and
 * builds the object only after the JSON object closes. Writing always emits the three names in a
 * fixed order.
 */
package nl.pellatix.edition.domain.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectivesTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelectivesTokenResponse>() {
  /**
   * selectName returns an index into this list, so the when branches 0, 1 and 2 depend on this
   * exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "emailAddress",
      "jwtToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "emailAddress")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SelectivesTokenResponse").append(')') }

  override fun fromJson(reader: JsonReader): SelectivesTokenResponse {
    var userId: String? = null
    var emailAddress: String? = null
    var jwtToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
     // An explicit null for userId or jwtToken throws as soon as it is read; a repeated name
     // simply overwrites the earlier value.
     when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        // emailAddress stays null whether the key is absent or given as null.
        1 -> emailAddress = nullableStringAdapter.fromJson(reader)
        2 -> jwtToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwtToken",
           "jwtToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws here, e.g. {"userId":"a"} fails on jwtToken.
    return SelectivesTokenResponse(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        emailAddress = emailAddress,
        jwtToken = jwtToken ?: throw Util.missingProperty("jwtToken", "jwtToken", reader)
    )
  }

  /**
   * A null value throws; callers that need nulls use the nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: SelectivesTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("emailAddress")
    nullableStringAdapter.toJson(writer, value_.emailAddress)
    writer.name("jwtToken")
    stringAdapter.toJson(writer, value_.jwtToken)
    writer.endObject()
  }
}
