/*
 * Reads and writes RefreshResponse.Success as a JSON object with access_token, userinfo_token and
 * refresh_token. fromJson walks the object's names in any order and matches each against a
 * prebuilt options table by index. It decodes every value with one shared String adapter and skips
 * unknown names with their values. After the object closes, any field still unset raises a
 * missing-property error. toJson writes the three fields in a fixed order and rejects a null
 * value.
 */
package net.pellatix.pipoidcsdk.client.oidc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshResponse_SuccessJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefreshResponse.Success>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is access_token, 1
   * userinfo_token, 2 refresh_token.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "userinfo_token",
      "refresh_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RefreshResponse.Success").append(')') }

  override fun fromJson(reader: JsonReader): RefreshResponse.Success = reader.run {
    var accessToken: String? = null
    var userinfoToken: String? = null
    var refreshToken: String? = null

    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        // An explicit JSON null throws at once rather than leaving the field unset. A repeated
        // name overwrites the earlier value, so the last one wins.
        0 -> accessToken = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("accessToken", "access_token", reader)

        1 -> userinfoToken = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userinfoToken", "userinfo_token", reader)

        2 -> refreshToken = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)

        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // A name never seen leaves its variable null and throws missingProperty, so a body lacking
    // refresh_token fails even when the other two are present.
    RefreshResponse.Success(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader),
        userinfoToken = userinfoToken ?: throw Util.missingProperty("userinfoToken",
            "userinfo_token", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefreshResponse.Success?): Unit = writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    name("userinfo_token")
    stringAdapter.toJson(writer, value_.userinfoToken)
    name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    endObject()
  }
}
