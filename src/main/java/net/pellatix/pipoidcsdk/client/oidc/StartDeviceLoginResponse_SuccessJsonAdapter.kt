/*
 * Converts StartDeviceLoginResponse.Success to and from a JSON object with six fields: four
 * strings plus the integers interval and expires_in. fromJson reads names in any order and maps
 * each to an index through the options table. It decodes values with two Moshi adapters, one for
 * strings and one for primitive ints, and skips unknown names together with their values. After
 * the object closes, all six fields must have been set, or a missing-property error names both the
 * Kotlin property and the JSON key. toJson writes the fields in declared order and throws on a
 * null value unless the adapter is wrapped with nullSafe.
 */
package net.pellatix.pipoidcsdk.client.oidc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartDeviceLoginResponse_SuccessJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StartDeviceLoginResponse.Success>() {
  /**
   * The position in this list is the index selectName returns: 0 to 3 are the string fields, 4 is
   * interval and 5 is expires_in. Reordering it without changing the when branches would store
   * values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("verification_uri_complete",
      "verification_uri", "user_code", "device_code", "interval", "expires_in")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "verificationUriComplete")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "interval")

  /**
   * 54 is only the builder's starting capacity; a longer string still fits.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("StartDeviceLoginResponse.Success").append(')') }

  override fun fromJson(reader: JsonReader): StartDeviceLoginResponse.Success = reader.run {
    var verificationUriComplete: String? = null
    var verificationUri: String? = null
    var userCode: String? = null
    var deviceCode: String? = null
    var interval: Int? = null
    var expiresIn: Int? = null

    beginObject()
    // Each pass consumes exactly one name and its value. A duplicate key overwrites the earlier
    // value, so the last occurrence wins.
    while (hasNext()) {
      when (selectName(options)) {
        0 -> verificationUriComplete = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("verificationUriComplete", "verification_uri_complete",
                reader)

        1 -> verificationUri = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("verificationUri", "verification_uri", reader)

        2 -> userCode = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userCode", "user_code", reader)

        3 -> deviceCode = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("deviceCode", "device_code", reader)

        4 -> interval = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("interval", "interval", reader)

        5 -> expiresIn = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("expiresIn", "expires_in", reader)

        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Any field absent from the JSON is still null here. For example, a body without device_code
    // throws missingProperty for deviceCode even when the other five parse.
    StartDeviceLoginResponse.Success(
        verificationUriComplete = verificationUriComplete ?: throw
            Util.missingProperty("verificationUriComplete", "verification_uri_complete", reader),
        verificationUri = verificationUri ?: throw Util.missingProperty("verificationUri",
            "verification_uri", reader),
        userCode = userCode ?: throw Util.missingProperty("userCode", "user_code", reader),
        deviceCode = deviceCode ?: throw Util.missingProperty("deviceCode", "device_code", reader),
        interval = interval ?: throw Util.missingProperty("interval", "interval", reader),
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader)
    )
  }

  /**
   * Key order in the output follows the statements below, not the order read. Unknown keys skipped
   * by fromJson are not written back, so a round trip can reorder and drop keys.
   */
  override fun toJson(writer: JsonWriter, value_: StartDeviceLoginResponse.Success?): Unit =
      writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("verification_uri_complete")
    stringAdapter.toJson(writer, value_.verificationUriComplete)
    name("verification_uri")
    stringAdapter.toJson(writer, value_.verificationUri)
    name("user_code")
    stringAdapter.toJson(writer, value_.userCode)
    name("device_code")
    stringAdapter.toJson(writer, value_.deviceCode)
    name("interval")
    intAdapter.toJson(writer, value_.interval)
    name("expires_in")
    intAdapter.toJson(writer, value_.expiresIn)
    endObject()
  }
}
