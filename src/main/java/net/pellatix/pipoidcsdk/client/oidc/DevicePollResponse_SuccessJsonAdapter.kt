/*
 * Converts the JSON body of a successful device poll to and from DevicePollResponse.Success, using
 * the four snake_case token keys. fromJson reads the object once and matches each key to an index
 * in options. It checks that every token was seen only after the object closes. toJson writes the
 * same four keys in a fixed order. Both directions share one String adapter, taken from the Moshi
 * instance at construction.
 */
package net.pellatix.pipoidcsdk.client.oidc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DevicePollResponse_SuccessJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DevicePollResponse.Success>() {
  /**
   * The position of each name here is the branch number in fromJson's when, so reordering this
   * list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
      "userinfo_token", "id_token")
  /**
   * One String adapter is reused for all four token fields in both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  override fun toString(): String = "GeneratedJsonAdapter(DevicePollResponse.Success)"

  /**
   * Each local starts as null so that, after the loop, a key that never appeared can be told apart
   * from one that did.
   */
  override fun fromJson(reader: JsonReader): DevicePollResponse.Success = reader.run {
    beginObject()
    var accessToken: String? = null
    var refreshToken: String? = null
    var userinfoToken: String? = null
    var idToken: String? = null
    while (hasNext()) {
      when (selectName(options)) {
        // A key present with a JSON null value fails at once through unexpectedNull, while an
        // absent key fails later through missingProperty. A repeated key overwrites the earlier
        // value.
        0 -> accessToken = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("accessToken",
            "access_token", this)
        1 -> refreshToken = stringAdapter.fromJson(this) ?: throw
            Util.unexpectedNull("refreshToken", "refresh_token", this)
        2 -> userinfoToken = stringAdapter.fromJson(this) ?: throw
            Util.unexpectedNull("userinfoToken", "userinfo_token", this)
        3 -> idToken = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("idToken", "id_token",
            this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // Skipping the whole value, including any nested object or array, leaves the reader on
          // the next key.
          skipValue()
        }
      }
    }
    endObject()
    // The checks run in argument order, so if both access_token and id_token are missing, the
    // error names accessToken.
    return DevicePollResponse.Success(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken",
            "access_token", this),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
            "refresh_token", this),
        userinfoToken = userinfoToken ?: throw Util.missingProperty("userinfoToken",
            "userinfo_token", this),
        idToken = idToken ?: throw Util.missingProperty("idToken", "id_token", this)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DevicePollResponse.Success?): Unit = writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in the same order as options, e.g.
    // {"access_token":"a","refresh_token":"r","userinfo_token":"u","id_token":"i"}.
    beginObject()
    name("access_token")
    stringAdapter.toJson(this, value_.accessToken)
    name("refresh_token")
    stringAdapter.toJson(this, value_.refreshToken)
    name("userinfo_token")
    stringAdapter.toJson(this, value_.userinfoToken)
    name("id_token")
    stringAdapter.toJson(this, value_.idToken)
    endObject()
  }
}
