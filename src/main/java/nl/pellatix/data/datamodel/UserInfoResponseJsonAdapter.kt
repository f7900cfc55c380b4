/*
 * Reads and writes the user-info JSON object, mapping the key "sub" to userId and "email" to
 * userEmailAddress. fromJson walks the object once, keeps the last value seen for each key and
 * skips unknown keys. It fails when either field is absent or explicitly null. toJson writes both
 * keys in a fixed order.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserInfoResponse>() {
  /**
   * The index order must match the when branches in fromJson: 0 is "sub" and 1 is "email", and any
   * other name selects -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sub", "email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * A capacity of 38 is the exact length: 21 characters of prefix, 16 of class name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserInfoResponse").append(')') }

  public override fun fromJson(reader: JsonReader): UserInfoResponse {
    var userId: String? = null
    var userEmailAddress: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "sub",
              reader)
        }
        1 -> {
          userEmailAddress = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userEmailAddress", "email", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (userId == null) {
      throw Util.missingProperty("userId", "sub", reader)
    }
    if (userEmailAddress == null) {
      throw Util.missingProperty("userEmailAddress", "email", reader)
    }
    return UserInfoResponse(
      userId = userId,
      userEmailAddress = userEmailAddress
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: UserInfoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sub")
    stringAdapter.toJson(writer, value.userId)
    writer.name("email")
    stringAdapter.toJson(writer, value.userEmailAddress)
    writer.endObject()
  }
}
